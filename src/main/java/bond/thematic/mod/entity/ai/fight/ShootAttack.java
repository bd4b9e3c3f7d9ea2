package bond.thematic.mod.entity.ai.fight;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.SentinelEntity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3419;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessAttack;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * Sentinel's laser attack behaviour
 */
public class ShootAttack<T extends class_1308 & GeoEntity> extends ConditionlessAttack<T> {
    /**
     * Two worker threads shared by every ShootAttack instance; the beam steps and their stop tasks
     * all queue here. They only time the steps, which they hand to the server thread, and are
     * daemons so that they do not keep the process alive once the server has stopped.
     */
    protected static final ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(2, task -> {
                Thread thread = new Thread(task);
                thread.setDaemon(true);
                return thread;
            });

    /**
     * delayTicks is handed unchanged to the base attack as its delay.
     */
    public ShootAttack(int delayTicks) {
        super(delayTicks);
    }

    @Override
    protected void start(T entity) {
        // The beam animation flag is set at once and cleared only by the stop task scheduled
        // below.
        entity.setAnimData(ThematicEntities.BEAM, true);
        AtomicInteger timeElapsed = new AtomicInteger(0);
        // Only Sentinels play the extra line, and only on roughly one start in five (nextFloat
        // above 0.8).
        if (entity instanceof SentinelEntity && Thematic.random().nextFloat() > 0.8f) {
            entity.method_37908().method_8396(null, entity.method_24515(),
                    ThematicSounds.SENTINEL_DESTROY, class_3419.field_15251, 1.0f, 1.0f);
        }
        // The first sweep runs immediately and then every 50 ms, about one game tick, so six
        // seconds gives roughly 120 calls; the counter counts them from 1. Each sweep and the stop
        // run on the server thread (method_40000), between its ticks, as the entities they change
        // are ticked there.
        ScheduledFuture<?> beamTask = scheduler.scheduleWithFixedDelay(() -> entity.method_5682().method_40000(() -> createSweepingLaser(entity, timeElapsed.incrementAndGet())),
                0, 50, TimeUnit.MILLISECONDS);
        // cancel(false) lets a sweep already running finish; the animation flag is cleared in the
        // same task so both end together.
        scheduler.schedule(() -> {beamTask.cancel(false); entity.method_5682().method_40000(() -> entity.setAnimData(ThematicEntities.BEAM, false));},
                6, TimeUnit.SECONDS);
        entity.method_37908().method_8396(null, entity.method_24515(), ThematicSounds.BEAM, class_3419.field_15251, 1.0f, 1.0f);
    }

    /**
     * beamTicks is accepted but not read here.
     */
    public void createSweepingLaser(class_1309 sentinel, int beamTicks) {
        // Damage is dealt only on the logical server, and each call hits with about a 20% chance,
        // so about 24 of the roughly 120 sweeps land.
        if (!sentinel.method_37908().field_9236 && Thematic.random.nextFloat() > 0.8f) {
            ThematicAbility.aoeTargets(sentinel, 8).forEach(entity -> {
                // The area query can return the attacker itself, which must not be damaged.
                if (entity.equals(sentinel)) return;
                entity.method_5643(entity.method_48923().method_48812(sentinel), 2.5f);
                // Both flags are set after the damage so the pushed state is sent to clients.
                entity.field_6007 = true;
                entity.field_6037 = true;
            });
        }
    }

}
