/*
 * Holds the pitch readout's position and text colour as shared static fields, and reads and writes
 * them as five newline-separated integers in a text file in the loader's config directory. The
 * client initializer calls load once at start, the screens change the fields directly and call
 * save, and every draw of the readout turns r, g and b into one colour through getColor.
 */
package com.welleno.ilkmod.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class HudConfig {
    public static int x = 30;
    public static int y = 10;

    // Varsayılan renk değerleri (Beyaz)
    public static int r = 255;
    public static int g = 255;
    public static int b = 255;

    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "ilk-modum-hud.txt");

    // Tamsayı değerlerinden Minecraft'ın kullandığı ARGB (int) formatına çeviren yardımcı metot
    public static int getColor() {
        // Alpha is forced to fully opaque and each component is shifted into its own byte, so
        // r=255, g=128, b=0 gives 0xFFFF8000.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(CONFIG_FILE))) {
                // Lines are read in the order save writes them: x, y, r, g, b. A missing or
                // non-numeric x or y line throws, the catch only logs, and any field already
                // parsed keeps its new value.
                x = Integer.parseInt(reader.readLine());
                y = Integer.parseInt(reader.readLine());
                
                // Satır sonlarında renk bilgisi varsa oku, yoksa varsayılan (255) kalsın diye kontrol ediyoruz
                String rLine = reader.readLine(); if (rLine != null) r = Integer.parseInt(rLine);
                String gLine = reader.readLine(); if (gLine != null) g = Integer.parseInt(gLine);
                String bLine = reader.readLine(); if (bLine != null) b = Integer.parseInt(bLine);
            } catch (Exception e) {
                System.err.println("HUD konfigürasyonu yüklenemedi!");
                e.printStackTrace();
            }
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            writer.write(x + "\n");
            writer.write(y + "\n");
            writer.write(r + "\n");
            writer.write(g + "\n");
            writer.write(b + "\n");
        } catch (Exception e) {
            System.err.println("HUD konfigürasyonu kaydedilemedi!");
            e.printStackTrace();
        }
    }
}
