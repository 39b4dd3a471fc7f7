/*
 * Walks the tutorial that the first play runs with the word cat. After the word is announced, each
 * stage asks for one letter by voice or waits for a tap, drawing a cover picture over the part
 * being taught. The helper brings a fresh game to the first stage, which asks for C.
 */
package com.telvavia.spellingbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first play teaches the game with the word "cat". */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private Game start() throws Exception {
        Game game = Game.atMenu();
        game.tapPlay();
        // The prompt shows right away, before the word is spoken two seconds later.
        assertTrue(game.screen().contains("LISTEN FOR YOUR WORD"));
        game.after(2000);
        assertEquals("Your word is cat", game.spoken());
        assertTrue(game.screen().contains("YOUR WORD IS: \n CAT"));
        game.tap();
        game.after(200);
        String sayC = game.screen();
        assertTrue(sayC.contains("SAY 'C' OUT LOUD") && sayC.contains("drawable/covera"));
        assertTrue(sayC.contains("drawable/ready"));
        return game;
    }

    @Test
    public void spokenLettersAndTapsLeadThroughEveryStageToARealGame() throws Exception {
        Game game = start();
        // A wrong letter is ignored without adding to the word; each right letter moves to the
        // next stage after a short pause.
        game.say("B");
        game.after(800);
        assertEquals("", game.player().getPlayerWord());
        game.say("C");
        game.after(800);
        assertTrue(game.screen().contains("SAY 'A' OUT LOUD"));
        game.say("A");
        game.after(800);
        String sayT = game.screen();
        assertTrue(sayT.contains("NOW SAY 'T' OUT LOUD") && sayT.contains("drawable/coverc"));
        assertTrue(sayT.contains("drawable/lettera") && sayT.contains("drawable/letterc"));
        // The hypothesis tea is accepted as the letter t and finishes the word, crediting 25
        // points.
        game.say("tea");
        game.after(800);
        assertEquals(25, game.player().getPoints());
        String honey = game.screen();
        assertTrue(honey.contains("HERE IS YOUR HONEY") && honey.contains("drawable/coverpoints"));
        game.tap();
        game.after(200);
        assertTrue(game.screen().contains("YOU GET 25 IF YOU SPELL A WORD CORRECTLY"));
        game.tap();
        game.after(200);
        String definition = game.screen();
        assertTrue(definition.contains("HERE, YOU WILL FIND THE DEFINITION"));
        assertTrue(definition.contains("drawable/coverdefinition"));
        game.tap();
        game.after(200);
        String ready = game.screen();
        assertTrue(ready.contains("YOU ARE READY TO START SPELLING") && ready.contains("TAP TO PLAY"));
        assertEquals("true", game.player().getShowTutorial());
        // The last tap, not the earlier stages, clears the tutorial flag and starts a word other
        // than cat with the repeat button drawn.
        game.tap();
        game.after(200);
        assertEquals("false", game.player().getShowTutorial());
        assertNotEquals("cat", game.player().getWord());
        assertEquals("Your word is " + game.player().getWord(), game.spoken());
        assertTrue(game.screen().contains("drawable/repeat"));
    }

    @Test
    public void twoMissesAtTheVowelFillItInAndTurnSpokenVowelsOff() throws Exception {
        Game game = start();
        game.say("C");
        game.after(800);
        // Two no-match results at the vowel fill in a, switch vowels off for later play and
        // explain why. A tap then resumes at t.
        game.fail(SpeechRecognizer.ERROR_NO_MATCH);
        game.after(800);
        assertTrue(game.screen().contains("SAY 'A' OUT LOUD"));
        game.fail(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("ca", game.player().getPlayerWord());
        assertEquals("false", game.player().getPlayVowels());
        String vowels = game.screen();
        assertTrue(vowels.contains("SOME PHONES DON'T UNDERSTAND VOWELS"));
        assertTrue(vowels.contains("drawable/coverb"));
        game.tap();
        game.after(200);
        game.say("tee");
        game.after(800);
        assertEquals("cat", game.player().getPlayerWord());
        assertEquals(25, game.player().getPoints());
    }
}
