// Stand-in for Cardinal Components' ScoreboardComponentFactoryRegistry, not the library's code: hands scoreboard factories to their keys.
package dev.onyxstudios.cca.api.v3.scoreboard;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import net.minecraft.class_269;

/** The game makes one and passes it to every ScoreboardComponentInitializer. */
public final class ScoreboardComponentFactoryRegistry {
    public <C extends Component> void registerScoreboardComponent(ComponentKey<? super C> key, ScoreboardComponentFactory<C> factory) {
        key.addFactory(class_269.class, factory::createForScoreboard);
    }
}
