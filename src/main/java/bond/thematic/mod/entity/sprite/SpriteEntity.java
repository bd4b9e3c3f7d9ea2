package bond.thematic.mod.entity.sprite;

import java.util.Random;

import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * A picture drawn on the HUD at a random place for a short while, drifting up as it ages; the
 * HUD mixin draws every live one each frame and a sprite removes itself once its time is over.
 */
public abstract class SpriteEntity {
    private static final Random RANDOM = new Random();
    private static final int SIZE = 32;
    /**
     * One second on screen, measured by wall clock rather than game ticks.
     */
    private static final long LIFE_MILLIS = 1000;

    private final class_2960 texture;
    /** Position as a share of the screen, so it stays put when the window is resized. */
    private final float x = RANDOM.nextFloat();
    private final float y = RANDOM.nextFloat();
    private final long born = System.currentTimeMillis();

    protected SpriteEntity(class_2960 texture) {
        this.texture = texture;
    }

    /** Puts the sprite on the screen (client side). */
    public static void spawnEntity(SpriteEntity sprite) {
        SpriteManager.getEntities().add(sprite);
    }

    public void render(class_332 context, class_327 textRenderer, int scaledWidth, int scaledHeight) {
        long age = System.currentTimeMillis() - born;
        // Expired sprites remove themselves on the next frame that draws them.
        if (age > LIFE_MILLIS) {
            SpriteManager.getEntities().remove(this);
            return;
        }
        // Rises one sprite height over its life. At 500 ms it is 500 * 32 / 1000 = 16 px up.
        int rise = (int) (age * SIZE / LIFE_MILLIS);
        // x and y lie in [0, 1), so subtracting SIZE keeps the whole 32 px picture inside the
        // screen.
        int left = (int) (x * (scaledWidth - SIZE));
        int top = (int) (y * (scaledHeight - SIZE)) - rise;
        // The full 32x32 texture is drawn at 1:1.
        context.method_25290(texture, left, top, 0, 0, SIZE, SIZE, SIZE, SIZE);
    }
}
