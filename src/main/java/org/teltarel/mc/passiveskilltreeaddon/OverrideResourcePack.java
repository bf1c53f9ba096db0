/*
 * Client-only handler on the mod bus that, during client resource pack discovery, offers one extra
 * pack read from the resourcepacks/simplybuttons_override folder inside this mod's own file. The
 * pack is placed at the top of the pack order, so its assets take precedence over packs below it.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.locating.IModFile;

/**
 * Injects the bundled SimplyButtons icon override resource pack on top of the client resources.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OverrideResourcePack {

    @SubscribeEvent
    public static void addPack(AddPackFindersEvent event) {
        // This event fires for server data packs as well; only the client resource pass adds the
        // pack.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;

        IModFileInfo modFileInfo = ModList.get().getModFileById(PassiveSkillTreeAddon.MODID);
        // If the mod's own file can't be looked up, the pack is skipped quietly instead of failing
        // the load.
        if (modFileInfo == null) return;

        IModFile modFile = modFileInfo.getFile();
        // The path is resolved once here and captured by the lambda below, so every resources
        // supplier it creates opens the same folder.
        Path packPath = modFile.findResource("resourcepacks/simplybuttons_override");

        event.addRepositorySource((consumer) -> {
            Pack pack = Pack.m_245429_(
                "simplybuttons_override",
                Component.m_237113_("SimplyButtons Icon Override"),
                true,
                (id) -> new PathPackResources(id, packPath, false),
                PackType.CLIENT_RESOURCES,
                Pack.Position.TOP,
                PackSource.f_10528_
            );
            // A null result means no pack could be built, so nothing is handed to the consumer
            // rather than passing null on.
            if (pack != null) {
                consumer.accept(pack);
            }
        });
    }
}
