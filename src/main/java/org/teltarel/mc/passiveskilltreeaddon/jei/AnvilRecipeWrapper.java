/*
 * Holds the four values JEI asks of an anvil entry and returns them unchanged. The constructor
 * stores the three item lists and the uid, and each getter returns the stored reference. The lists
 * are kept by reference, so a caller who changes a list after construction changes what the entry
 * reports.
 */
package org.teltarel.mc.passiveskilltreeaddon.jei;

import java.util.List;

import mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * A display-only anvil entry for JEI: left and right inputs, the outputs and the entry's uid.
 */
public class AnvilRecipeWrapper implements IJeiAnvilRecipe {

    private final List<ItemStack> leftInputs;
    private final List<ItemStack> rightInputs;
    private final List<ItemStack> outputs;
    private final ResourceLocation uid;

    /**
     * Nothing is copied or checked here, so a null argument comes back from the matching getter.
     */
    public AnvilRecipeWrapper(List<ItemStack> leftInputs, List<ItemStack> rightInputs, List<ItemStack> outputs, ResourceLocation uid) {
        this.leftInputs = leftInputs;
        this.rightInputs = rightInputs;
        this.outputs = outputs;
        this.uid = uid;
    }

    @Override
    public List<ItemStack> getLeftInputs() {
        return leftInputs;
    }

    @Override
    public List<ItemStack> getRightInputs() {
        return rightInputs;
    }

    @Override
    public List<ItemStack> getOutputs() {
        return outputs;
    }

    @Override
    public ResourceLocation getUid() {
        return uid;
    }
}
