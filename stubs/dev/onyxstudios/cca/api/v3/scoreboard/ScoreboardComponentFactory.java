// Stand-in for Cardinal Components' ScoreboardComponentFactory, not the library's code: makes a scoreboard's component.
package dev.onyxstudios.cca.api.v3.scoreboard;

import dev.onyxstudios.cca.api.v3.component.Component;
import net.minecraft.class_269;

@FunctionalInterface
public interface ScoreboardComponentFactory<C extends Component> {
    C createForScoreboard(class_269 scoreboard);
}
