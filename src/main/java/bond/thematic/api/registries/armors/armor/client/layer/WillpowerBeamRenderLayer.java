package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerBeam;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1921;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Рендер-слой для способностей лучей корпусов.
 * Определяет тип корпуса по способности или abilityID и рендерит соответствующую текстуру.
 * 
 * Наследуется от рендер-слоя перчаток (HandBeamRenderLayer).
 *
 */
public class WillpowerBeamRenderLayer<T extends GeoAnimatable> extends HandBeamRenderLayer<T> {
    public WillpowerBeamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    /**
     * Переопределяем метод для динамического определения типа корпуса
     * и создания правильного RenderType на основе текстуры корпуса.
     */
    @Override
    protected class_1921 createBeaconBeamLayer(String texturePath) {
        // Определяем тип корпуса из abilityID
        CorpsType corpsType = getCorpsTypeFromAbilityID();
        
        // A known corps always replaces the passed texture. For example, prefix x gives
        // textures/armor/x_beam.png.
        if (corpsType != null) {
            // Используем текстуру корпуса вместо переданного texturePath
            String corpsTexture = "textures/armor/" + corpsType.getPrefix() + "_beam.png";
            return super.createBeaconBeamLayer(corpsTexture);
        }
        
        // Если тип корпуса не определен, используем переданный texturePath
        return super.createBeaconBeamLayer(texturePath);
    }
    
    /**
     * Определяет тип корпуса из abilityID.
     * Пытается получить из ability, если недоступен - парсит из abilityID.
     * 
     * @return тип корпуса или null, если не удалось определить
     */
    @Nullable
    private CorpsType getCorpsTypeFromAbilityID() {
        // Пытаемся получить из текущего игрока
        if (this.armorRenderer.getCurrentEntity() instanceof class_1657 player) {
            ThematicArmor armor = ThematicHelper.getArmor(player);
            // With no armor, the abilityID prefix parsing below is also skipped, and the passed
            // texture is used.
            if (armor == null) {
                return null;
            }
            
            ThematicAbility ability = armor.getAbility(abilityID);
            // The corps type declared by a PowerBeam ability takes priority over prefix parsing.
            if (ability instanceof PowerBeam powerBeam) {
                return powerBeam.getCorpsType();
            }
            
            // Если не удалось получить из ability, парсим из abilityID
            for (CorpsType type : CorpsType.values()) {
                String prefix = type.getPrefix();
                // The first constant whose prefix plus an underscore starts abilityID wins, so
                // enum order decides between overlapping prefixes.
                if (abilityID.startsWith(prefix + "_")) {
                    return type;
                }
            }
        }
        
        // Entities that are not players always end here, so they fall back to the passed texture.
        return null;
    }
}
