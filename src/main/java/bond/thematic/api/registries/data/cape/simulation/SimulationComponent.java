package bond.thematic.api.registries.data.cape.simulation;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.util.ThematicHelper;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2487;

/**
 * The cape and glider cloth of one entity. The client steps it once a tick (ClientHandler) from the
 * entity's motion; Cape reads the points when drawing.
 */
public class SimulationComponent implements Component {
    private final class_1309 entity;
    private final Simulation capeSimulation = new CapeSimulation();
    private final Simulation gliderSimulation = new GliderSimulation();

    public SimulationComponent(class_1309 entity) {
        this.entity = entity;
    }

    public Simulation capeSimulation() {
        return capeSimulation;
    }

    public Simulation gliderSimulation() {
        return gliderSimulation;
    }

    /** One step of both cloths for the suit the entity wears now; an entity without one has none. */
    public void tick() {
        ThematicArmor armor = ThematicHelper.getArmor(entity);
        // Without a suit both cloths keep their last state.
        if (armor == null) return;
        step(capeSimulation, armor.getCape());
        step(gliderSimulation, armor.getGlider());
    }

    private void step(Simulation simulation, Cape cape) {
        if (cape == null) return;
        // Rebuilds only when the part count differs, so calling it every tick keeps the cloth.
        simulation.init(cape.partCount());
        // Motion in the wearer's frame, one cloth unit per part: forward is along the body yaw.
        class_243 velocity = entity.method_18798();
        double yaw = Math.toRadians(entity.field_6283);
        // Velocity along the body's facing: at yaw 0 forward is +z, at yaw 90 degrees it is -x.
        float forward = (float) (velocity.field_1350 * Math.cos(yaw) - velocity.field_1352 * Math.sin(yaw));
        // Blocks to cloth units: 8 parts over a height of 2 give 4 units per block.
        float scale = cape.partCount() / cape.height();
        simulation.setSneaking(entity.method_5715());
        // Sideways motion is dropped; the cloth lives in the forward-up plane.
        simulation.applyMovement(new Vector3(forward * scale, (float) velocity.field_1351 * scale, 0));
        simulation.simulate();
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        if (tag.method_10545("cape")) capeSimulation.readSimulation(tag.method_10562("cape"));
        if (tag.method_10545("glider")) gliderSimulation.readSimulation(tag.method_10562("glider"));
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        capeSimulation.writeSimulation(tag, "cape");
        gliderSimulation.writeSimulation(tag, "glider");
    }
}
