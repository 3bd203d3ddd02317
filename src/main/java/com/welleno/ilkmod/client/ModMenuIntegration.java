/*
 * Gives the Mod Menu mod a factory that opens the colour and position settings screen, passing in
 * the screen it was opened from.
 */
package com.welleno.ilkmod.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new HudSettingsScreen(parent);
    }
}
