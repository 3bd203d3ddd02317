/*
 * Sets up the client side: loads the saved HUD settings, registers two key bindings under one
 * category, polls them every client tick, and draws the pitch readout each HUD frame. H opens the
 * position editor with no parent screen, and J flips a visibility flag that lives only in memory
 * and starts as true on each launch. The readout uses the same text format and anchor as
 * HudEditScreen, so a position set there lines up here.
 */
package com.welleno.ilkmod.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class IlkmodumClient implements ClientModInitializer {

    private static class_304 editHudKey;
    private static class_304 toggleHudKey;
    private static boolean isHudVisible = true;

    // Tuşları Ayarlar -> Kontroller -> Tuşları Ayarla menüsünde özel bir kategoride gösterecek
    private static final class_304.class_11900 PITCH_DISPLAY_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("ilk-modum", "pitch_display"));

    @Override
    public void onInitializeClient() {
        // Loaded before any drawing or key handling is registered, so the first frame already uses
        // the saved position and colour.
        HudConfig.load(); // Oyun açılırken konfigürasyonu yükle

        editHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.ilk-modum.edit_hud",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_H,
            PITCH_DISPLAY_CATEGORY
        ));

        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.ilk-modum.toggle_hud", // Çeviri dosyasındaki anahtar
                class_3675.class_307.field_1668, 
                GLFW.GLFW_KEY_J, // J tuşu
                PITCH_DISPLAY_CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // H tuşuna basılınca HUD Editörünü aç
            while (editHudKey.method_1436()) {
                client.method_1507(new HudEditScreen());
            }

            // J tuşuna basılınca HUD'u aç/kapat
            while (toggleHudKey.method_1436()) {
                isHudVisible = !isHudVisible;
            }
        });

        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            class_310 client = class_310.method_1551();
            // Nothing is drawn without a player, while the client option flag checked here is set,
            // or when hidden with J.
            if (client.field_1724 == null || client.field_1690.field_1842 || !isHudVisible) return; 
            
            int pitch = Math.round(client.field_1724.method_36455());
            boolean isCrosshair = (pitch >= -80 && pitch <= -70) || (pitch >= 35 && pitch <= 45);
            String pitchText = isCrosshair ? "[ " + pitch + "° ]" : pitch + "°";
            int textWidth = client.field_1772.method_1727(pitchText);
            
            // Subtracting half the width centres the text on HudConfig.x, while y is its top edge.
            drawContext.method_51433(client.field_1772, pitchText, HudConfig.x - textWidth / 2, HudConfig.y, HudConfig.getColor(), true);
        });
    }
}
