/*
 * Lets the player drag the pitch readout to a new spot while the world stays visible behind it.
 * Each frame the draw method records the mouse position and, while a drag is active, moves
 * HudConfig.x and y under the cursor with snapping to the screen centre lines; a press over the
 * text starts the drag and the release ends it and saves the file. HudConfig.x is the horizontal
 * centre of the text and y its top edge, and both the hit test and the drawing rely on that.
 */
package com.welleno.ilkmod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HudEditScreen extends class_437 {

    private boolean isDragging = false;
    /**
     * Distance from the grab point to the anchor (HudConfig.x, y), so the text does not jump to
     * the cursor when a drag starts.
     */
    private int offsetX = 0;
    private int offsetY = 0;

    /**
     * Mouse position from the most recent frame; the press handler hit-tests with these rather
     * than with the click itself.
     */
    private int currentMouseX = 0;
    private int currentMouseY = 0;
    
    // Geri tuşuna basınca nereye döneceğini bilmesi için hafızaya aldık
    private final class_437 parent; 

    // Önceki ekran olmadan açmak için yapıcı metot
    public HudEditScreen() {
        this(null);
    }

    public HudEditScreen(class_437 parent) {
        super(class_2561.method_43470("Edit HUD Position"));
        this.parent = parent;
    }

    /**
     * Left empty so no dimming is drawn and the readout can be placed against the live scene.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Arka plan karartmasını boş bırakıyoruz.
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float tickDelta) {
        super.method_25394(context, mouseX, mouseY, tickDelta);

        this.currentMouseX = mouseX;
        this.currentMouseY = mouseY;

        class_310 client = class_310.method_1551();
        
        if (client.field_1724 != null) {
            int pitch = Math.round(client.field_1724.method_36455());
            // Same rounding, brackets and ranges as the in-game HUD, so the text measured here is
            // as wide as what is shown in play; pitch 40 gives [ 40° ], pitch 30 gives 30°.
            boolean isCrosshair = (pitch >= -80 && pitch <= -70) || (pitch >= 35 && pitch <= 45);
            String pitchText = isCrosshair ? "[ " + pitch + "° ]" : pitch + "°";
            int textWidth = client.field_1772.method_1727(pitchText);
            int textHeight = client.field_1772.field_2000;

            if (isDragging) {
                int newX = mouseX - offsetX;
                int newY = mouseY - offsetY;

                // Ekranın ortasına 10 piksel yaklaşınca yazıyı merkeze yapıştır
                int textCenterY = newY + textHeight / 2;
                int screenCenterX = this.field_22789 / 2;
                int screenCenterY = this.field_22790 / 2;

                // Snap within 10 pixels: on a 400-wide screen the centre is 200, so a drag to
                // x=193 becomes 200. The vertical test uses the text's middle, and the snapped y
                // puts that middle exactly on the centre.
                if (Math.abs(newX - screenCenterX) <= 10) newX = screenCenterX;
                if (Math.abs(textCenterY - screenCenterY) <= 10) newY = screenCenterY - textHeight / 2;

                HudConfig.x = newX;
                HudConfig.y = newY;
            }

            // Renkli çizim: getColor() RGB değerlerini yazı rengine uygular.
            context.method_51433(client.field_1772, pitchText, HudConfig.x - textWidth / 2, HudConfig.y, HudConfig.getColor(), true);

            // A translucent green one-pixel guide appears only when a value equals the centre
            // exactly, which the snap above guarantees whenever it fired.
            if (isDragging) {
                int textCenterY = HudConfig.y + textHeight / 2;

                if (HudConfig.x == this.field_22789 / 2) {
                    context.method_25294(this.field_22789 / 2, 0, this.field_22789 / 2 + 1, this.field_22790, 0x5500FF00);
                }
                if (textCenterY == this.field_22790 / 2) {
                    context.method_25294(0, this.field_22790 / 2, this.field_22789, this.field_22790 / 2 + 1, 0x5500FF00);
                }
            }
        }

        context.method_27534(client.field_1772, class_2561.method_43470("Drag the text, press ESC to exit."), this.field_22789 / 2, 20, 0xFFFFFFFF);
    }

    // ESC tuşuna basınca önceki ekrana geri döner
    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            int pitch = Math.round(client.field_1724.method_36455());
            boolean isCrosshair = (pitch >= -80 && pitch <= -70) || (pitch >= 35 && pitch <= 45);
            String pitchText = isCrosshair ? "[ " + pitch + "° ]" : pitch + "°";
            
            int textWidth = client.field_1772.method_1727(pitchText);
            int textHeight = client.field_1772.field_2000;
            int hudLeft = HudConfig.x - textWidth / 2;

            // Hit box covers the drawn text: from x minus half the width across the full width,
            // and from y down by one font line height.
            if (currentMouseX >= hudLeft && currentMouseX <= hudLeft + textWidth && 
                currentMouseY >= HudConfig.y && currentMouseY <= HudConfig.y + textHeight) {
                isDragging = true;
                // Example: with x=30 and a press at 35 the offset is 5; moving the mouse to 100
                // later sets x to 95.
                offsetX = currentMouseX - HudConfig.x;
                offsetY = currentMouseY - HudConfig.y;
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25406(class_11909 click) { 
        // The file is written only here, once per drag, not on every frame of movement.
        if (this.isDragging) {
            this.isDragging = false; 
            HudConfig.save(); // Yeri bıraktığında koordinatları dosyaya işle!
            return true; 
        } 
        return super.method_25406(click); 
    }

    @Override public boolean method_25421() { return false; }
}
