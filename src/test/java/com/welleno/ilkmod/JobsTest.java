package com.welleno.ilkmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test for each of the mod's jobs, played through the stand-in game. */
class JobsTest {
    @BeforeEach
    void noSavedSettings() throws Exception {
        // Deleting the file first keeps one test's saved settings from reaching the next.
        Files.deleteIfExists(Run.CONFIG);
    }

    @Test
    void mainInitLogsHello() throws Exception {
        // Building a Run runs the main entrypoint, which logs the greeting then.
        assertTrue(Run.stderr(Run::new).contains("INFO ilk-modum - Hello Fabric world!"));
    }

    @Test
    void clientInitRegistersNamedKeys() throws Exception {
        assertEquals("Edit HUD Position: H in Pitch Display\nToggle HUD: J in Pitch Display\nscreen: none", new Run().play("keys"));
    }

    @Test
    void pitchHudDrawsRoundedPitchCentredOnSavedX() throws Exception {
        Run run = new Run();
        // "[ 40° ]" is 7 characters, 42 px wide, so centring on x 30 starts it at 9; "12°" is 18
        // px wide and starts at 21.
        assertEquals("text \"[ 40° ]\" at 9,10 colour ffffffff with shadow\nscreen: none", run.play("pitch 40.2"));
        assertEquals("text \"12°\" at 21,10 colour ffffffff with shadow\nscreen: none", run.play("pitch 12"));
    }

    @Test
    void toggleKeyHidesAndShowsHud() throws Exception {
        Run run = new Run();
        run.play("pitch 12");
        assertEquals("screen: none", run.play("key J"));
        assertTrue(run.play("key J").startsWith("text \"12°\""));
    }

    @Test
    void editKeyOpensEditorThatLeavesToGame() throws Exception {
        Run run = new Run();
        assertTrue(run.play("key H").endsWith("screen: Edit HUD Position"));
        assertEquals("screen: none", run.play("esc"));
    }

    @Test
    void editorDragsSnapsToCentreAndSavesOnRelease() throws Exception {
        Run run = new Run();
        String editor = run.play("pitch 40", "key H");
        assertTrue(editor.contains("centred text \"Drag the text, press ESC to exit.\" at 200,20 colour ffffffff"));
        assertFalse(editor.contains("fill"));
        assertTrue(editor.endsWith("screen: Edit HUD Position"));
        // The press at 30,14 lands inside the text, which covers x 9 to 51 and y 10 to 19. The
        // drag keeps the 4 px grab offset, so y is 120 - 4 = 116, and x 205 snaps to the window
        // centre 200, so the text starts at 200 - 21 = 179.
        String dragged = run.play("mouse 30 14", "down 30 14", "mouse 205 120");
        assertTrue(dragged.contains("text \"[ 40° ]\" at 179,116 colour ffffffff with shadow\n"
                + "fill 200,0 to 201,240 colour 5500ff00\nfill 0,120 to 400,121 colour 5500ff00"));
        assertFalse(Files.exists(Run.CONFIG));
        run.play("up 205 120");
        assertEquals(List.of("200", "116", "255", "255", "255"), Files.readAllLines(Run.CONFIG));
    }

    @Test
    void settingsColourThePreviewAndSaveOnEsc() throws Exception {
        Run run = new Run();
        assertTrue(run.play("modmenu").endsWith("screen: Pitch Display Settings (game paused)"));
        // The red slider starts at x 100, so a press there sets red 0 and the preview turns
        // ff00ffff.
        String red0 = run.play("down 100 70");
        assertTrue(red0.contains("centred text \"Red: 0\""));
        assertTrue(red0.contains("centred text \"[ 40° ]\" at 200,35 colour ff00ffff"));
        assertEquals("screen: none", run.play("esc"));
        assertEquals(List.of("30", "10", "0", "255", "255"), Files.readAllLines(Run.CONFIG));
    }

    @Test
    void settingsFileSavedInOneRunIsLoadedInTheNext() throws Exception {
        // The sliders run from x 100 over 199 steps, so presses at 150, 200 and 250 give 50/199,
        // 100/199 and 150/199 of 255, about 64, 128 and 192 (hex 40, 80, c0). The drag sets the
        // centre to 100 and y to 54 - 4 = 50.
        new Run().play("pitch 12", "key H", "mouse 30 14", "down 30 14", "mouse 100 54", "up 100 54", "esc",
                "modmenu", "down 150 70", "down 200 94", "down 250 118", "esc");
        assertEquals(List.of("100", "50", "64", "128", "192"), Files.readAllLines(Run.CONFIG));
        // "12°" centred on 100 starts at 100 - 9 = 91.
        assertEquals("text \"12°\" at 91,50 colour ff4080c0 with shadow\nscreen: none", new Run().play("pitch 12"));
    }
}
