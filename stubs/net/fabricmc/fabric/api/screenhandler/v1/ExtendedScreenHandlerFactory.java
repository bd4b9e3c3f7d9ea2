// Stand-in for Fabric API's ExtendedScreenHandlerFactory, not the library's code: a screen factory that writes the opening data the client's handler is made from.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

public interface ExtendedScreenHandlerFactory extends class_3908 {
    void writeScreenOpeningData(class_3222 player, class_2540 buf);
}
