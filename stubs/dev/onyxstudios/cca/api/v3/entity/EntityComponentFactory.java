// Stand-in for Cardinal Components' EntityComponentFactory, not the library's code: makes an entity's component.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import net.minecraft.class_1297;

@FunctionalInterface
public interface EntityComponentFactory<C extends Component, E extends class_1297> {
    C createComponent(E entity);
}
