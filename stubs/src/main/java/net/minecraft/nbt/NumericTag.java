// Stand-in for Minecraft's NumericTag: byte, int and long tags.
package net.minecraft.nbt;

public record NumericTag(byte type, long value) implements Tag {
    @Override
    public byte m_7060_() {
        return type;
    }

    @Override
    public String m_7916_() {
        return Long.toString(value);
    }

    @Override
    public Tag m_6426_() {
        return this;
    }
}
