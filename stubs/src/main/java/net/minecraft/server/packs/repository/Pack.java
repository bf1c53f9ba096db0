// Stand-in for Minecraft's Pack: a resource pack offered to the repository.
package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;

public class Pack {
    private final String id;
    private final Component title;
    private final ResourcesSupplier resources;
    private final PackType type;
    private final Position position;

    private Pack(String id, Component title, ResourcesSupplier resources, PackType type, Position position) {
        this.id = id;
        this.title = title;
        this.resources = resources;
        this.type = type;
        this.position = position;
    }

    /** readMetaAndCreate: null when the pack has no readable pack.mcmeta. */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        // Only checks that pack.mcmeta exists, without parsing it, and ignores the required and
        // source arguments; Minecraft reads the pack metadata and returns null when it cannot.
        try (InputStream meta = resources.m_247679_(id).getRootResource("pack.mcmeta")) {
            return meta == null ? null : new Pack(id, title, resources, type, position);
        } catch (IOException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public Component getTitle() {
        return title;
    }

    public PackType getType() {
        return type;
    }

    public Position getDefaultPosition() {
        return position;
    }

    public PathPackResources open() {
        return resources.m_247679_(id);
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        /** open */
        PathPackResources m_247679_(String id);
    }

    public enum Position {
        TOP, BOTTOM
    }
}
