// Stand-in for Minecraft's Scoreboard (class_269), not the game's code: teams by name and the team of each member.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamsByPlayer = new HashMap<>();

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("Team " + name + " already exists");
        class_268 team = new class_268(this, name);
        teams.put(name, team);
        return team;
    }

    public boolean method_1172(String player, class_268 team) {
        class_268 old = teamsByPlayer.put(player, team);
        if (old != null) old.method_1204().remove(player);
        team.method_1204().add(player);
        return true;
    }

    public class_268 method_1164(String player) {
        return teamsByPlayer.get(player);
    }
}
