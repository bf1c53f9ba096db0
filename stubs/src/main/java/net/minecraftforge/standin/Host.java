// Stand-in for FML's mod loading (client with its integrated server), plus the game's ticks and logouts.
package net.minecraftforge.standin;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe;
import mezz.jei.standin.StandInRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    /** A loaded mod: its id, its own MOD bus (in its context) and the directory or jar root holding it. */
    public record ModFile(ModLoadingContext context, Path root) implements IModFileInfo, IModFile {
        @Override
        public IModFile getFile() {
            return this;
        }

        @Override
        public Path findResource(String... path) {
            return root.resolve(String.join("/", path));
        }
    }

    private static final List<ModFile> MODS = new ArrayList<>();
    private static final Map<ResourceLocation, BakedModel> BAKED = new LinkedHashMap<>();
    private static final Map<PackType, List<Pack>> PACKS = new EnumMap<>(PackType.class);
    private static final List<Path> CONFIGS = new ArrayList<>();
    private static final StandInRecipeRegistration JEI = new StandInRecipeRegistration();
    private static boolean started;

    public static synchronized void start() {
        if (started) return;
        started = true;
        try {
            load();
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static void load() throws Exception {
        OtherMods.register();
        ClassLoader loader = Host.class.getClassLoader();
        List<String[]> subscribers = new ArrayList<>(), modClasses = new ArrayList<>(), jeiPlugins = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            String spec = url.toString();
            Path root = spec.startsWith("jar:")
                ? FileSystems.newFileSystem(Path.of(URI.create(spec.substring(4, spec.indexOf("!/"))))).getPath("/")
                : Path.of(url.toURI()).getParent().getParent();
            List<Config> mods = new TomlParser().parse(url).get("mods");
            for (Config mod : mods) {
                String id = mod.get("modId");
                ModFile file = new ModFile(new ModLoadingContext(id, new StandInEventBus()), root);
                MODS.add(file);
                ModList.get().add(id, file);
                Language.load(id);
            }
            String rootMod = mods.get(0).get("modId");
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE);
                    String name = node.name.replace('/', '.');
                    for (AnnotationNode a : annotations(node)) {
                        switch (a.desc) {
                            case "Lnet/minecraftforge/fml/common/Mod;" -> modClasses.add(new String[] {name, (String) value(a, "value")});
                            case "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;" -> {
                                Object dists = value(a, "value"), modid = value(a, "modid"), bus = value(a, "bus");
                                if (dists == null || ((List<?>) dists).stream().anyMatch(d -> ((String[]) d)[1].equals("CLIENT"))) {
                                    subscribers.add(new String[] {name, modid == null ? rootMod : (String) modid,
                                        bus == null ? "FORGE" : ((String[]) bus)[1]});
                                }
                            }
                            case "Lmezz/jei/api/JeiPlugin;" -> jeiPlugins.add(new String[] {name});
                            default -> { }
                        }
                    }
                }
            }
        }

        for (String[] m : modClasses) {
            ModLoadingContext.setActive(mod(m[1]).context());
            try {
                Class.forName(m[0], true, loader).getDeclaredConstructor().newInstance();
            } finally {
                ModLoadingContext.setActive(null);
            }
        }
        for (String[] s : subscribers) {
            Class<?> type = Class.forName(s[0], true, loader);
            (s[2].equals("MOD") ? mod(s[1]).context().getModBus() : MinecraftForge.EVENT_BUS).register(type);
        }

        for (MappedRegistry<?> registry : List.copyOf(BuiltInRegistries.ROOT.values())) {
            postMod(new RegisterEvent(registry.key()));
        }
        for (ModFile mod : MODS) {
            for (ModConfig config : mod.context().getConfigs()) {
                // Every config is loaded at once from config/<fileName>, whatever its type; FML
                // reads a SERVER config from the world's serverconfig folder, and only when that
                // world starts.
                Path file = Path.of("config", config.fileName());
                config.spec().load(file);
                CONFIGS.add(file);
            }
        }

        ModelEvent.RegisterAdditional additional = new ModelEvent.RegisterAdditional();
        postMod(additional);
        // Item model files are only located here, never read or baked:
        // assets/foo/models/item/bar.json gives the key foo:bar#inventory and a SimpleBakedModel
        // for foo:item/bar, where the game parses and bakes every model.
        for (Path root : MODS.stream().map(ModFile::root).distinct().toList()) {
            Path assets = root.resolve("assets");
            if (!Files.isDirectory(assets)) continue;
            try (Stream<Path> files = Files.walk(assets)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    String[] parts = assets.relativize(p).toString().split("/", 4);
                    if (parts.length == 4 && parts[1].equals("models") && parts[2].equals("item") && parts[3].endsWith(".json")) {
                        String path = parts[3].substring(0, parts[3].length() - 5);
                        BAKED.put(new ModelResourceLocation(new ResourceLocation(parts[0], path), "inventory"),
                            new SimpleBakedModel(new ResourceLocation(parts[0], "item/" + path)));
                    }
                }
            }
        }
        // A requested additional model is kept only when its JSON is on the class path, and its
        // contents are not read.
        for (ResourceLocation id : additional.getModels()) {
            if (loader.getResource("assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json") != null) {
                BAKED.put(id, new SimpleBakedModel(id));
            }
        }
        postMod(new ModelEvent.ModifyBakingResult(BAKED));

        for (PackType type : PackType.values()) {
            AddPackFindersEvent event = new AddPackFindersEvent(type);
            postMod(event);
            PACKS.put(type, event.packs());
        }
        Minecraft.setInstance(new Minecraft(320, 240));
        // Only registerRecipes is called here, at load time; JEI also calls a plugin's other
        // registration methods, such as registerCategories, before registerRecipes.
        for (String[] j : jeiPlugins) {
            ((IModPlugin) Class.forName(j[0], true, loader).getDeclaredConstructor().newInstance()).registerRecipes(JEI);
        }
    }

    private static List<AnnotationNode> annotations(ClassNode node) {
        List<AnnotationNode> all = new ArrayList<>();
        if (node.visibleAnnotations != null) all.addAll(node.visibleAnnotations);
        if (node.invisibleAnnotations != null) all.addAll(node.invisibleAnnotations);
        return all;
    }

    private static Object value(AnnotationNode a, String name) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) {
            if (a.values.get(i).equals(name)) return a.values.get(i + 1);
        }
        return null;
    }

    private static ModFile mod(String id) {
        return MODS.stream().filter(m -> m.context().getModId().equals(id)).findFirst()
            .orElseThrow(() -> new IllegalStateException("No loaded mod " + id));
    }

    /**
     * Each event reaches the mods' buses in the order their mods.toml files were found, with none
     * of FML's sorting by dependency.
     */
    private static void postMod(Event event) {
        MODS.forEach(m -> m.context().getModBus().post(event));
    }

    public static Map<ResourceLocation, BakedModel> bakedModels() {
        return BAKED;
    }

    public static List<Pack> packs(PackType type) {
        return PACKS.getOrDefault(type, List.of());
    }

    public static StandInRecipeRegistration jeiRecipes() {
        return JEI;
    }

    /** One server tick: the server's and each player's START and END, in every level, then each level's game time moves on. */
    public static void tickServer(MinecraftServer server) {
        // Level game time here moves after the END event; in the game, each level advances its
        // time during its own tick, before ServerTickEvent END is posted.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        for (Player player : server.m_6846_().m_11314_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        server.m_129785_().forEach(level -> level.setGameTime(level.m_46467_() + 1));
    }

    /**
     * Only the event is posted here; the player is not removed from the server as it is on a real
     * logout.
     */
    public static void logout(Player player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }

    public static void main(String[] args) {
        try {
            start();
            for (ModFile mod : MODS) {
                String ns = mod.context().getModId();
                System.out.println("Mod " + ns + " from " + mod.root().toUri());
                System.out.println("Items: " + ids(BuiltInRegistries.ITEM, ns));
                BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> {
                    if (id.getNamespace().equals(ns)) {
                        System.out.println("Creative tab " + id + " \"" + tab.getDisplayName().getString() + "\": "
                            + items(tab.getDisplayItems()));
                    }
                });
            }
            MappedRegistry<?> bonuses = BuiltInRegistries.ROOT.get(new ResourceLocation("skilltree", "skill_bonuses"));
            System.out.println("Skill bonus serializers: " + (bonuses == null ? "no registry" : bonuses.entries().keySet()));
            int cost = daripher.skilltree.config.ServerConfig.getSkillPointCost(0);
            System.out.println("Mixin configs: " + MixinEnvironment.getCurrentEnvironment().getMixinConfigs()
                + "; ServerConfig.getSkillPointCost(0) = " + cost + (cost == 30 ? " (ServerConfigMixin applies)" : " (mixin NOT applied)"));
            for (PackType type : PackType.values()) {
                System.out.println("Packs for " + type + ": " + packs(type).stream().map(p -> p.getId() + " at "
                    + p.getDefaultPosition() + " (" + p.getTitle().getString() + ")").toList());
            }
            for (IJeiAnvilRecipe r : JEI.recipes(RecipeTypes.ANVIL)) {
                System.out.println("JEI anvil recipe " + r.getUid() + ": " + items(r.getLeftInputs()) + " + "
                    + items(r.getRightInputs()) + " -> " + items(r.getOutputs()));
            }
            for (Path file : CONFIGS) {
                System.out.println("Config " + file.toAbsolutePath() + ":\n" + Files.readString(file).strip());
            }
        } catch (Throwable t) {
            System.out.println("Host failed: " + t);
            t.printStackTrace(System.out);
        }
    }

    private static List<ResourceLocation> items(List<ItemStack> stacks) {
        return stacks.stream().map(s -> BuiltInRegistries.ITEM.m_7981_(s.m_41720_())).toList();
    }

    private static List<ResourceLocation> ids(MappedRegistry<?> registry, String ns) {
        return registry.entries().keySet().stream().filter(id -> id.getNamespace().equals(ns)).toList();
    }
}
