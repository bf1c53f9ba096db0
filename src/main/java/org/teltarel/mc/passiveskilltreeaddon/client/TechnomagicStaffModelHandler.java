/*
 * On the client mod bus, asks the model loader to bake three extra standalone models and, once
 * baking finishes, swaps the staff's inventory model entry for a wrapper built from them. Both
 * handlers rely on the same three ResourceLocations, so the second one finds in the baked map only
 * the models the first one registered. If any of the three failed to bake, the staff keeps its
 * original model and a console line reports which ones were missing.
 */
package org.teltarel.mc.passiveskilltreeaddon.client;

import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = org.teltarel.mc.passiveskilltreeaddon.PassiveSkillTreeAddon.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TechnomagicStaffModelHandler {

    /**
     * The key under which the staff item's inventory model is stored in the baked map; it must
     * match the item's registry name technomagic_staff so the swap replaces the right entry.
     */
    private static final ModelResourceLocation STAFF_MODEL =
        new ModelResourceLocation(new ResourceLocation("passiveskilltreeaddon", "technomagic_staff"), "inventory");

    private static final ResourceLocation MODEL_3D =
        new ResourceLocation("passiveskilltreeaddon", "item/technomagic_staff_3d");
    private static final ResourceLocation MODEL_ICON =
        new ResourceLocation("passiveskilltreeaddon", "item/technomagic_staff_icon_base");
    private static final ResourceLocation MODEL_ICON_EMPOWERED =
        new ResourceLocation("passiveskilltreeaddon", "item/technomagic_staff_icon_empowered");

    @SubscribeEvent
    public static void onRegisterAdditional(ModelEvent.RegisterAdditional event) {
        // Without these calls the three models would be neither loaded nor baked, because no item
        // refers to them directly, and the lookups in onModifyBakingResult would return null.
        event.register(MODEL_3D);
        event.register(MODEL_ICON);
        event.register(MODEL_ICON_EMPOWERED);
    }

    @SubscribeEvent
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        Map<ResourceLocation, BakedModel> models = event.getModels();

        BakedModel model3D = models.get(MODEL_3D);
        BakedModel modelIcon = models.get(MODEL_ICON);
        BakedModel modelIconEmpowered = models.get(MODEL_ICON_EMPOWERED);

        // All three models are needed; for example, if only the empowered icon is missing, the
        // warning reads 3d=true, icon=true, empowered=false and no wrapper is installed.
        if (model3D != null && modelIcon != null && modelIconEmpowered != null) {
            TechnomagicStaffBakedModelWrapper wrapper = new TechnomagicStaffBakedModelWrapper(
                model3D, modelIcon, modelIconEmpowered
            );
            models.put(STAFF_MODEL, wrapper);
            System.out.println("[PassiveSkillTreeAddon] Technomagic Staff model wrapper installed!");
        } else {
            System.out.println("[PassiveSkillTreeAddon] WARNING: Staff models not found! 3d=" +
                (model3D != null) + ", icon=" + (modelIcon != null) + ", empowered=" + (modelIconEmpowered != null));
        }
    }
}
