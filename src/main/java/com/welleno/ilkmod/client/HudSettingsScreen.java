/*
 * Offers sliders for the readout's red, green and blue, a live preview of the resulting colour,
 * and buttons to open the position editor, reset every setting, or save and leave. The sliders
 * write into HudConfig as they move, so the preview drawn each frame already shows the new colour,
 * while the file is written only when the screen closes or on reset. The screen it was opened from
 * is kept as parent, and closing saves and then returns there.
 */
package com.welleno.ilkmod.client;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HudSettingsScreen extends class_437 {

    private final class_437 parent;

    public HudSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Pitch Display Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Widgets are stacked from a quarter of the screen height downward, each 200 wide and
        // centred by starting 100 left of the middle.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;

        // Renk bileşenleri için kaydırıcılar
        this.method_37063(new ColorSlider(centerX - 100, startY, 200, 20, "Red", HudConfig.r, val -> HudConfig.r = val));
        this.method_37063(new ColorSlider(centerX - 100, startY + 24, 200, 20, "Green", HudConfig.g, val -> HudConfig.g = val));
        this.method_37063(new ColorSlider(centerX - 100, startY + 48, 200, 20, "Blue", HudConfig.b, val -> HudConfig.b = val));

        // HUD Editörünü aç
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Set HUD Position"), button -> {
            if (this.field_22787 != null) {
                // Passing this screen as parent makes the editor's close return here rather than
                // to the game.
                this.field_22787.method_1507(new HudEditScreen(this)); 
            }
        }).method_46434(centerX - 100, startY + 80, 200, 20).method_46431());
        
        // Ayarları Varsayılana Döndür Butonu
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset to Defaults"), button -> {
            // 1. Değişkenleri sıfırla
            // These defaults repeat the field initialisers in HudConfig and must be kept equal to
            // them.
            HudConfig.x = 30;
            HudConfig.y = 10;
            HudConfig.r = 255;
            HudConfig.g = 255;
            HudConfig.b = 255;
            
            // 2. Sıfırlanmış değerleri dosyaya kaydet
            HudConfig.save();
            
            // 3. Kaydırıcıların yeni değerleri göstermesi için ekranı yeniden aç
            if (this.field_22787 != null) {
                // Rebuilding the screen is how the sliders pick up 255 again; the same parent is
                // handed on so going back still reaches the original screen.
                this.field_22787.method_1507(new HudSettingsScreen(this.parent));
            }
        }).method_46434(centerX - 100, startY + 110, 200, 20).method_46431());

        // Kaydet ve Geri Dön Butonu (önceki ekrana döner)
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save and Go Back"), button -> {
            // Goes through the close override, which both saves and returns to the parent.
            this.method_25419();
        }).method_46434(centerX - 100, startY + 140, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Canlı önizleme başlığı
        context.method_27534(this.field_22793, class_2561.method_43470("Color Preview:"), this.field_22789 / 2, this.field_22790 / 4 - 40, 0xFFFFFFFF);
        // Canlı önizlemede rengi uygulayan yazı
        context.method_27534(this.field_22793, class_2561.method_43470("[ 40° ]"), this.field_22789 / 2, this.field_22790 / 4 - 25, HudConfig.getColor());
    }

    @Override
    public void method_25419() {
        HudConfig.save(); // Değerleri dosyaya kaydet
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent); // Önceki ekrana dön
        }
    }

    // 0-255 arası bir renk bileşenini ayarlayan kaydırıcı
    @Environment(EnvType.CLIENT)
    private static class ColorSlider extends class_357 {
        private final String prefix;
        private final Consumer<Integer> onChange;

        /**
         * Maps a 0 to 255 component to the slider's 0.0 to 1.0 value by dividing by 255, and back
         * by multiplying by 255 and truncating; 255 becomes 1.0 and returns as 255.
         */
        public ColorSlider(int x, int y, int width, int height, String prefix, int initialValue, Consumer<Integer> onChange) {
            // Başlangıç değerini 0.0 ile 1.0 arasına ölçekliyoruz
            super(x, y, width, height, class_2561.method_43470(prefix + ": " + initialValue), initialValue / 255.0);
            this.prefix = prefix;
            this.onChange = onChange;
        }

        @Override
        protected void method_25346() {
            // Relabels the slider with the prefix and the whole-number component it currently
            // stands for.
            this.method_25355(class_2561.method_43470(this.prefix + ": " + (int)(this.field_22753 * 255)));
        }

        @Override
        protected void method_25344() {
            // Hands the same truncated component to the setter given in the constructor.
            this.onChange.accept((int)(this.field_22753 * 255));
        }
    }
}
