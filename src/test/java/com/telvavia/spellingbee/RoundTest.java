/*
 * Tests rules that apply inside a round: filled-in vowels, the paid repeat, the five-second idle
 * prompt and pausing by touching a screen edge. Counting TextToSpeech requests tells whether the
 * word was said again.
 */
package com.telvavia.spellingbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Vowels off, repeating the word, the idle check and pausing while a word is played. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    private static int said() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().size();
    }

    @Test
    public void withVowelsOffVowelsAreFilledInAndASpokenVowelIsNotTaken() throws Exception {
        Game game = PlayTest.playing("false!0!0!false", "orange");
        // With vowels off, the o of orange is filled in at once and a spoken E is refused with the
        // try-again picture. Spelling r then brings in the following a, giving ora.
        assertEquals("o", game.player().getPlayerWord());
        game.say("E");
        assertTrue(game.screen().contains("drawable/tryagain"));
        game.after(1000);
        game.spell("r");
        assertEquals("ora", game.player().getPlayerWord());
        assertTrue(game.listening());
        game.spell("ng");
        assertEquals("orange", game.player().getPlayerWord());
        game.after(2000);
        assertTrue(game.screen().contains("GOOD JOB"));
        assertEquals(25, game.player().getPoints());
        game.tap();
        game.after(2400);
        // On the next orange, a no-match with partial ar is taken as r, so the filled a follows
        // again and listening goes on.
        game.fail(SpeechRecognizer.ERROR_NO_MATCH, "ar");
        assertEquals("ora", game.player().getPlayerWord());
        assertTrue(game.listening());
    }

    @Test
    public void repeatCostsTenPointsAndSaysTheWordButIsRefusedBelowTen() throws Exception {
        Game game = PlayTest.playing("false!19!0!true", "cat");
        int before = said();
        // A tap near the bottom takes 10 points, 19 to 9, and says the word alone. The second tap,
        // at 9 points, is refused and says nothing.
        game.tap(0.5f, 0.9f);
        assertEquals(9, game.player().getPoints());
        assertTrue(game.screen().contains("drawable/subtract10"));
        game.after(650);
        assertFalse(game.screen().contains("drawable/subtract10"));
        assertEquals(before + 1, said());
        assertEquals("cat", game.spoken());

        game.tap(0.5f, 0.9f);
        game.after(650);
        assertEquals(9, game.player().getPoints());
        assertEquals(before + 1, said());
    }

    @Test
    public void fiveSilentSecondsAskIfThePlayerIsStillThereAndATapGoesOn() throws Exception {
        Game game = PlayTest.playing("false!0!0!true", "cat");
        game.recognizer().triggerOnReadyForSpeech(new Bundle());
        // The prompt comes five seconds after the recogniser reports ready with no result, and it
        // stops listening until a tap re-announces the word.
        game.after(4900);
        assertFalse(game.screen().contains("ARE YOU STILL THERE?"));
        game.after(100);
        String waiting = game.screen();
        assertTrue(waiting.contains("ARE YOU STILL THERE?") && waiting.contains("drawable/cover "));
        assertFalse(game.listening());
        int before = said();
        game.tap();
        game.after(200);
        assertEquals(before + 1, said());
        assertEquals("Your word is cat", game.spoken());
        game.after(1800);
        assertTrue(game.listening());
        assertFalse(game.screen().contains("ARE YOU STILL THERE?"));
    }

    @Test
    public void touchAtTheTopOrBottomEdgePausesListeningForThreeSeconds() throws Exception {
        Game game = PlayTest.playing("false!0!0!true", "cat");
        // A touch 3% from the top stops listening for three seconds. A second bottom-edge touch
        // one second into such a pause leaves listening off three seconds after it.
        game.tap(0.5f, 0.03f);
        assertFalse(game.listening());
        game.after(2900);
        assertFalse(game.listening());
        game.after(100);
        assertTrue(game.listening());

        game.tap(0.5f, 0.97f);
        game.after(1000);
        game.tap(0.5f, 0.97f);
        game.after(3000);
        assertFalse(game.listening());
    }
}
