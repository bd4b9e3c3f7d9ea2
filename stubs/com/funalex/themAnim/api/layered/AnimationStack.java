// Stand-in for themAnim's AnimationStack, not the library's code: a player's animation layers by priority.
package com.funalex.themAnim.api.layered;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnimationStack implements IAnimation {
    private final List<Map.Entry<Integer, IAnimation>> layers = new ArrayList<>();

    /** Higher priorities sit later, on top. */
    public void addAnimLayer(int priority, IAnimation layer) {
        layers.add(Map.entry(priority, layer));
        layers.sort(Map.Entry.comparingByKey());
    }

    public boolean removeLayer(int priority) {
        return layers.removeIf(layer -> layer.getKey() == priority);
    }

    @Override
    public boolean isActive() {
        return layers.stream().anyMatch(layer -> layer.getValue().isActive());
    }
}
