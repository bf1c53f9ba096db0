// Stand-in for Minecraft's SimpleBakedModel: the baked form of one model JSON, one quad per model.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleBakedModel implements BakedModel {
    private final ResourceLocation id;
    private final List<BakedQuad> quads = List.of(new BakedQuad());
    private final TextureAtlasSprite sprite = new TextureAtlasSprite();

    public SimpleBakedModel(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation id() {
        return id;
    }

    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction direction, RandomSource random) {
        // Returns the same single quad for every state, side and random, where Minecraft returns a
        // side's culled quads and, for null, the unculled ones.
        return quads;
    }

    @Override
    public boolean m_7541_() {
        return true;
    }

    @Override
    public boolean m_7539_() {
        return false;
    }

    @Override
    public boolean m_7547_() {
        return false;
    }

    @Override
    public boolean m_7521_() {
        return false;
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return sprite;
    }

    @Override
    public ItemOverrides m_7343_() {
        return ItemOverrides.f_111734_;
    }

    @Override
    public ItemTransforms m_7442_() {
        return ItemTransforms.f_111786_;
    }

    @Override
    public String toString() {
        return "SimpleBakedModel[" + id + "]";
    }
}
