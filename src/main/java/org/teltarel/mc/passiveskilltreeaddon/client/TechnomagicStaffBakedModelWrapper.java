/*
 * Stands in for the staff's inventory model and chooses among three baked models on each render.
 * GUI, ground and framed displays get a flat icon, which switches to the empowered variant if any
 * staff in the local player's inventory is empowered; every other context gets the 3D model.
 * applyTransform stores its choice in a thread-local that the next quad lookup on the same thread
 * reads, so the render path must call applyTransform before asking for quads. If nothing has been
 * chosen yet, quads come from the plain icon.
 */
package org.teltarel.mc.passiveskilltreeaddon.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.BakedModelWrapper;

import org.teltarel.mc.passiveskilltreeaddon.Init.ItemInit;
import org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items.TechnomagicStaffItem;

public class TechnomagicStaffBakedModelWrapper extends BakedModelWrapper<BakedModel> {

    private final BakedModel model3D;
    private final BakedModel modelIcon;
    private final BakedModel modelIconEmpowered;

    // Model chosen in applyTransform, used by the following quad lookup on the same thread
    private static final ThreadLocal<BakedModel> currentRenderModel = new ThreadLocal<>();

    public TechnomagicStaffBakedModelWrapper(BakedModel model3D, BakedModel modelIcon, BakedModel modelIconEmpowered) {
        super(modelIcon);
        this.model3D = model3D;
        this.modelIcon = modelIcon;
        this.modelIconEmpowered = modelIconEmpowered;
    }

    /**
     * Walks the stack list read from the local player's inventory and returns true at the first
     * staff whose isEmpowered check passes, so one empowered staff gives every staff icon the
     * empowered look. With no player loaded it returns false. The scan repeats on every GUI-type
     * render.
     */
    private boolean isPlayerEmpowered() {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player != null) {
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_150930_(ItemInit.TECHNOMAGIC_STAFF.get()) &&
                    TechnomagicStaffItem.isEmpowered(stack)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isGuiContext(ItemDisplayContext context) {
        return context == ItemDisplayContext.GUI ||
               context == ItemDisplayContext.GROUND ||
               context == ItemDisplayContext.FIXED;
    }

    private boolean isHandContext(ItemDisplayContext context) {
        return context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND ||
               context == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND ||
               context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND ||
               context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
    }

    @Override
    public BakedModel applyTransform(ItemDisplayContext transformType, PoseStack poseStack, boolean applyLeftHandTransform) {
        BakedModel modelToUse;

        // Example: a plain staff drawn in GUI context while another staff in the inventory is
        // empowered still gets modelIconEmpowered.
        if (isGuiContext(transformType)) {
            if (isPlayerEmpowered()) {
                modelToUse = modelIconEmpowered;
            } else {
                modelToUse = modelIcon;
            }
        } else if (isHandContext(transformType)) {
            modelToUse = model3D;
        } else {
            modelToUse = model3D;
        }

        currentRenderModel.set(modelToUse);

        // The chosen model applies its own display transform to poseStack, and that model, not
        // this wrapper, is returned to the caller.
        return modelToUse.applyTransform(transformType, poseStack, applyLeftHandTransform);
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction direction, RandomSource random) {
        // Reads whatever the latest applyTransform on this thread picked; a lookup that runs with
        // no earlier choice falls back to the plain icon's quads below.
        BakedModel model = currentRenderModel.get();
        if (model != null) {
            return model.m_213637_(state, direction, random);
        }
        return modelIcon.m_213637_(state, direction, random);
    }

    @Override
    public boolean m_7541_() { return false; }

    @Override
    public boolean m_7539_() { return false; }

    @Override
    public boolean m_7547_() { return false; }

    @Override
    public boolean m_7521_() { return false; }

    @Override
    public TextureAtlasSprite m_6160_() { return modelIcon.m_6160_(); }

    @Override
    public ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }

    @Override
    public ItemTransforms m_7442_() { return ItemTransforms.f_111786_; }
}
