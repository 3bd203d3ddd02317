/*
 * Checks the edge cases behind the jobs, each through a fresh Run with no settings file: a short
 * or broken settings file, the pitch bands, when the HUD is drawn, the editor's hit test, and the
 * parent, reset and save of the settings screen.
 */
package com.welleno.ilkmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: the settings file, the pitch text, when the HUD shows, the editor and the settings. */
class RulesTest {
    @BeforeEach
    void noSavedSettings() throws Exception {
        // The folder must exist before Files.write can put a settings file in it.
        Files.createDirectories(Run.CONFIG.getParent());
        Files.deleteIfExists(Run.CONFIG);
    }

    @Test
    void settingsFileOfOnlyPositionOrBrokenKeepsWhatWasRead() throws Exception {
        Files.write(Run.CONFIG, List.of("100", "50"));
        assertTrue(new Run().play("pitch 12").startsWith("text \"12°\" at 91,50 colour ffffffff "));
        // The x of 100 is read before "top" throws, so x stays 100 and y keeps its default 10, and
        // the text starts at 100 - 9 = 91.
        Files.write(Run.CONFIG, List.of("100", "top", "0"));
        // The one-slot array lets the lambda hand back the Run it builds.
        Run[] run = new Run[1];
        assertTrue(Run.stderr(() -> run[0] = new Run()).contains("NumberFormatException"));
        assertTrue(run[0].play("pitch 12").startsWith("text \"12°\" at 91,10 colour ffffffff "));
    }

    @Test
    void pitchTextIsBracketedWithinBothBandsAfterRounding() throws Exception {
        Run run = new Run();
        // Brackets appear when the rounded pitch lies in -80 to -70 or in 35 to 45: -80.6 rounds
        // to -81, which is outside, and 34.5 rounds to 35, which is inside.
        String[] pitchAndText = {"-80.4", "[ -80° ]", "-80.6", "-81°", "-70", "[ -70° ]", "-69.4", "-69°",
                "34.5", "[ 35° ]", "34.4", "34°", "45", "[ 45° ]", "46", "46°"};
        for (int i = 0; i < pitchAndText.length; i += 2) {
            assertTrue(run.play("pitch " + pitchAndText[i]).startsWith("text \"" + pitchAndText[i + 1] + "\""), pitchAndText[i]);
        }
    }

    @Test
    void hudIsNotDrawnWithoutPlayerOrWithF1AndTwoTogglesInOneTickCancel() throws Exception {
        Run run = new Run();
        assertEquals("screen: none", run.play("key X"));
        assertEquals("screen: none", run.play("pitch 12", "key F1"));
        assertTrue(run.play("key F1").startsWith("text"));
        // Both J presses are queued before one tick, so the HUD is toggled twice and stays shown.
        assertTrue(run.play("key J J").startsWith("text"));
    }

    @Test
    void editorIgnoresPressOffTheTextAndReturnsToTheSettingsThatOpenedIt() throws Exception {
        Run run = new Run();
        // The text covers x 9 to 51, so a press at 60 misses it, and nothing moves or is saved.
        assertTrue(run.play("pitch 40", "key H", "mouse 60 14", "down 60 14", "mouse 200 120", "up 200 120")
                .startsWith("text \"[ 40° ]\" at 9,10 "));
        assertFalse(Files.exists(Run.CONFIG));
        run.play("esc", "modmenu");
        // The press at 200,150 hits the editor button.
        assertTrue(run.play("down 200 150").endsWith("screen: Edit HUD Position"));
        assertTrue(run.play("esc").endsWith("screen: Pitch Display Settings (game paused)"));
    }

    @Test
    void settingsSliderEndsAtFullResetKeepsParentAndSaveGoesBack() throws Exception {
        Run run = new Run();
        // With the slider at x 100, (299 - 100) / 199 is 1, which gives the full 255.
        String full = run.play("modmenu", "down 100 70", "down 299 70");
        assertTrue(full.contains("centred text \"Red: 255\"") && full.contains("colour ffffffff\nscreen"));
        // The press at 200,210 hits the save button, which writes the file and leaves the screen.
        run.play("down 200 210");
        assertEquals(List.of("30", "10", "255", "255", "255"), Files.readAllLines(Run.CONFIG));

        run.play("pitch 12", "key H", "mouse 21 14", "down 21 14", "mouse 100 54", "up 100 54", "modmenu", "down 100 70");
        assertTrue(run.play("down 200 180").contains("centred text \"Red: 255\""));
        assertEquals(List.of("30", "10", "255", "255", "255"), Files.readAllLines(Run.CONFIG));
        String back = run.play("esc");
        assertTrue(back.startsWith("text \"12°\" at 21,10 colour ffffffff ") && back.endsWith("screen: Edit HUD Position"));
    }
}
