/*
 * Presses the menu's play button and vowel toggle at fixed fractions of the layout and reads the
 * effect from drawn frames and Player fields.
 */
package com.telvavia.spellingbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's play button and vowel toggle. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void playButtonIsDrawnPressedAndStartsOnlyWhenReleasedInside() throws Exception {
        Game game = Game.atMenu();
        String up = playButton(game);
        game.touch(MotionEvent.ACTION_DOWN, 0.5f, Game.PLAY_Y);
        // A press redraws the play button differently and releasing outside restores it. A press
        // that starts outside and ends inside does not start play either.
        assertNotEquals(up, playButton(game));
        game.touch(MotionEvent.ACTION_UP, 0.9f, Game.PLAY_Y);
        assertEquals(up, playButton(game));

        game.touch(MotionEvent.ACTION_DOWN, 0.9f, Game.PLAY_Y);
        game.touch(MotionEvent.ACTION_UP, 0.5f, Game.PLAY_Y);
        game.after(2000);
        assertTrue(game.screen().contains("drawable/title"));

        game.tapPlay();
        game.after(2000);
        assertEquals("Your word is cat", game.spoken());
    }

    private static String playButton(Game game) throws Exception {
        String screen = game.screen();
        // The trailing space keeps longer drawable names that begin with play from matching; the
        // returned text is that draw's line of the canvas description.
        int at = screen.indexOf("drawable/play ");
        return screen.substring(at, screen.indexOf('\n', at));
    }

    @Test
    public void vowelToggleWorksOnlyOnceTheTutorialIsDone() throws Exception {
        Game game = Game.atMenu();
        // Before the tutorial is done the toggle is not drawn, and tapping its spot leaves vowels
        // on. With a save marking the tutorial done, each tap flips the setting and its picture.
        game.tap(0.5f, 0.8125f);
        assertEquals("true", game.player().getPlayVowels());
        assertFalse(game.screen().contains("drawable/vowels"));

        Game.save("false!0!0!true");
        game = Game.atMenu();
        assertTrue(game.screen().contains("drawable/vowelson"));
        game.tap(0.5f, 0.8125f);
        assertEquals("false", game.player().getPlayVowels());
        assertTrue(game.screen().contains("drawable/vowelsoff"));
        game.tap(0.5f, 0.8125f);
        assertEquals("true", game.player().getPlayVowels());
    }
}
