// Stand-in for Minecraft's PlayerEntityRenderer (class_1007), not the game's code: renders players with a wide or slim model; draws nothing.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 ctx, boolean slim) {
        super(ctx, new class_591<>(ctx.method_32167(new class_5601(new class_2960(slim ? "player_slim" : "player"), "main")), slim), 0.5F);
    }

    private void method_4218(class_742 player) {
        this.field_4737.method_2805(!player.method_7325());
        this.field_4737.field_3400 = player.method_5715();
    }

    @Override
    public class_2960 method_3931(class_742 player) {
        return player.method_3117();
    }
}
