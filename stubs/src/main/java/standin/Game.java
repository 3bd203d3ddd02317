// Stand-in for the game, Fabric Loader and Mod Menu together: loads the mods on the class path through their fabric.mod.json,
// then plays the player's keys and mouse from typed commands, one a line, and prints what each frame draws.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_11909;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Game {
    private final class_310 client = class_310.method_1551();
    private final Map<String, String> names = new HashMap<>();
    private final List<Object> modMenuEntrypoints;
    private int mouseX, mouseY;

    public Game() throws Exception {
        ClassLoader loader = Game.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL json : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(json.openStream(), UTF_8)) {
                JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                mods.add(mod);
                URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (lang != null) try (Reader names = new InputStreamReader(lang.openStream(), UTF_8)) {
                    JsonParser.parseReader(names).getAsJsonObject().entrySet().forEach(e -> this.names.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        for (Object main : entrypoints(mods, "main")) ((ModInitializer) main).onInitialize();
        for (Object client : entrypoints(mods, "client")) ((ClientModInitializer) client).onInitializeClient();
        modMenuEntrypoints = entrypoints(mods, "modmenu");
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws Exception {
        List<Object> made = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entry must be a plain class name, built with its no-argument constructor.
                // Fabric Loader also accepts objects with an adapter and a value, and
                // Class::member references.
                made.add(Class.forName(name.getAsString(), true, Game.class.getClassLoader()).getDeclaredConstructor().newInstance());
            }
        }
        return made;
    }

    /** Plays one command, then one client tick and one frame; gives back what was printed, a line each. */
    public List<String> run(String command) {
        List<String> out = new ArrayList<>();
        String[] word = command.trim().split("\\s+");
        class_437 screen = client.screen;
        try {
            switch (word[0]) {
                case "pitch" -> {
                    if (client.field_1724 == null) client.field_1724 = new class_746();
                    client.field_1724.pitch = Float.parseFloat(word[1]);
                }
                case "key" -> {
                    for (int i = 1; i < word.length; i++) press(word[i].toUpperCase());
                }
                case "mouse" -> moveMouse(word);
                case "down" -> {
                    moveMouse(word);
                    if (screen != null) screen.method_25402(new class_11909(mouseX, mouseY, 0), false);
                }
                case "up" -> {
                    moveMouse(word);
                    if (screen != null) screen.method_25406(new class_11909(mouseX, mouseY, 0));
                }
                case "esc" -> {
                    if (screen != null) screen.method_25419();
                }
                case "modmenu" -> {
                    // Opens each mod's config screen in turn with the current screen as parent, so
                    // the last one stays open. Mod Menu passes its own mod list screen as the
                    // parent.
                    for (Object api : modMenuEntrypoints) client.method_1507(((ModMenuApi) api).getModConfigScreenFactory().create(screen));
                }
                case "keys" -> {
                    for (class_304 key : client.field_1690.keys) {
                        class_2960 category = key.category.id();
                        out.add(name(key.translationKey) + ": " + (char) key.code + " in "
                                + name("key.category." + category.namespace() + "." + category.path()));
                    }
                }
                default -> out.add("unknown command: " + command);
            }
        } catch (RuntimeException e) {
            out.add("could not do: " + command + " (" + e + ")");
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        screen = client.screen;
        if (screen != null) screen.method_25394(context, mouseX, mouseY, 0);
        out.addAll(context.calls);
        out.add(screen == null ? "screen: none" : "screen: " + screen.title.string() + (screen.method_25421() ? " (game paused)" : ""));
        return out;
    }

    private void press(String key) {
        if (key.equals("F1")) {
            client.field_1690.field_1842 = !client.field_1690.field_1842;
            return;
        }
        if (key.length() != 1) throw new IllegalArgumentException("no such key: " + key);
        for (class_304 binding : client.field_1690.keys) {
            if (binding.code == key.charAt(0)) binding.queuedPresses++;
        }
    }

    private void moveMouse(String[] word) {
        mouseX = Integer.parseInt(word[1]);
        mouseY = Integer.parseInt(word[2]);
    }

    private String name(String translationKey) {
        return names.getOrDefault(translationKey, translationKey);
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8);
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) game.run(line).forEach(out::println);
        }
    }
}
