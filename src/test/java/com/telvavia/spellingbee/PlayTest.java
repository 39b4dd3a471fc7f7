/*
 * Plays whole words after the tutorial. Letters spoken one per listening session fill the word,
 * and once the two-second ending is over a right word credits 25 and a wrong one 5. A tap on the
 * end screen starts the next word. Recogniser results that hold no letter, or that end in no
 * match, are handled as the tests below pin down.
 */
package com.telvavia.spellingbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A word from the list is spelled letter by letter, scored, and followed by the next. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /** A game past the tutorial, listening for the first letter of the word. */
    static Game playing(String save, String word) throws Exception {
        // The save line is written before launch so Main reads it, and a non-null word overwrites
        // every row of the copied list so the game must play it.
        Game.save(save);
        Game game = Game.atMenu();
        if (word != null) game.words(word);
        game.tapPlay();
        game.after(2000);
        assertTrue(game.listening());
        return game;
    }

    @Test
    public void wordFromTheListSpelledRightEndsWithTwentyFive() throws Exception {
        Game game = playing("false!0!0!true", null);
        String word = game.player().getWord();
        assertTrue(word.matches("[a-z]+") && !game.player().getDefinition().isEmpty());
        assertEquals("Your word is " + word, game.spoken());
        assertTrue(game.screen().contains("drawable/emptyletter"));
        game.spell(word.substring(0, 1));
        assertTrue(game.screen().contains("drawable/letter" + word.charAt(0)));
        game.spell(word.substring(1));
        String ending = game.screen();
        assertTrue(ending.contains("drawable/add25") && !ending.contains("drawable/redletter"));
        // Points are still 0 while the ending shows +25; they are credited only after the 2
        // seconds.
        assertEquals(0, game.player().getPoints());
        game.after(2000);
        String end = game.screen();
        assertTrue(end.contains("GOOD JOB") && end.contains("drawable/endoverlay"));
        assertTrue(end.contains("drawable/greenletter" + word.charAt(0)));
        assertEquals(25, game.player().getPoints());
    }

    @Test
    public void wrongLetterEndsWithFiveAndShowsThePlayersLetterRed() throws Exception {
        Game game = playing("false!0!0!true", "cat");
        // For cat spelled cot, the wrong o is drawn red, the end screen shows the right a in its
        // place, and 5 points are given.
        game.spell("cot");
        String ending = game.screen();
        assertTrue(ending.contains("drawable/redlettero") && ending.contains("drawable/add5"));
        game.after(2000);
        String end = game.screen();
        assertTrue(end.contains("TRY AGAIN") && end.contains("drawable/lettera"));
        assertTrue(end.contains("drawable/redlettero") && !end.contains("drawable/redlettera"));
        assertEquals(5, game.player().getPoints());
    }

    @Test
    public void nothingRecognisedShowsTryAgainAndListensAgain() throws Exception {
        Game game = playing("false!0!0!true", "cat");
        game.say("hello there");
        assertTrue(game.screen().contains("drawable/tryagain"));
        assertEquals("", game.player().getPlayerWord());
        game.after(1000);
        assertFalse(game.screen().contains("drawable/tryagain"));
        assertTrue(game.listening());
    }

    @Test
    public void noMatchTakesTheLastPartialLetterOrE() throws Exception {
        Game game = playing("false!0!0!true", "cat");
        // A no-match error takes the last partial result, so B gives b. With no partial it takes
        // e, so the word becomes be.
        game.fail(SpeechRecognizer.ERROR_NO_MATCH, "B");
        game.fail(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("be", game.player().getPlayerWord());
    }

    @Test
    public void tapOnTheEndScreenStartsTheNextWordAndEveryFourthShowsTheAdFirst() throws Exception {
        Game game = playing("false!0!0!true", "cat");
        for (int words = 1; words <= 4; words++) {
            game.spell("cat");
            game.after(2000);
            assertEquals(words, game.player().getAdCount());
            game.tap();
            // For the first three words the frame after the tap records a drawColor with this
            // value. On the fourth, the ad count goes back to 0 instead of reaching 4.
            if (words < 4) assertTrue(game.screen().contains("draw color -16777216"));
            game.after(400);
            assertEquals(words < 4 ? words : 0, game.player().getAdCount());
            assertEquals("", game.player().getPlayerWord());
            assertEquals("Your word is cat", game.spoken());
            game.after(2000);
            assertTrue(game.listening());
        }
    }
}
