// Stand-in for Minecraft's TitleScreen (class_442), not the game's code: the main menu with its singleplayer and multiplayer buttons.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43471("narrator.screen.title"));
    }

    @Override
    protected void method_25426() {
        // Only singleplayer and multiplayer are added; the game's title screen builds more buttons
        // here.
        method_2249(this.field_22790 / 4 + 48, 24);
    }

    private void method_2249(int y, int spacingY) {
        method_37063(class_4185.method_46430(class_2561.method_43471("menu.singleplayer"), button -> this.field_22787.method_1507(new class_526(this)))
                .method_46434(this.field_22789 / 2 - 100, y, 200, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("menu.multiplayer"), button -> this.field_22787.method_1507(this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this)))
                .method_46434(this.field_22789 / 2 - 100, y + spacingY, 200, 20).method_46431());
    }
}
