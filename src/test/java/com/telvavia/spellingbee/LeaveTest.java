/*
 * Covers leaving play by back, by pausing the activity and by a busy recogniser, and checks what
 * player.sav holds afterwards and what the next launch reads from it. Save lines are fields split
 * by '!': tutorial flag, points, ad count and vowel setting, as the asserts on Player show.
 */
package com.telvavia.spellingbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Back, leaving and coming back, and a busy recogniser. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    private static String saved() throws Exception {
        return new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication()
                .openFileInput("player.sav"))).readLine();
    }

    @Test
    public void backLeavesPlayForTheMenuButNotDuringTheEnding() throws Exception {
        Game game = PlayTest.playing("false!30!0!true", "cat");
        game.spell("cat");
        // Back during the two-second ending is ignored, so the end screen still appears. Back
        // there returns to the menu and saves 30 + 25 points with an ad count of 1, and a third
        // back, at the menu, finishes the activity.
        game.main.onBackPressed();
        game.after(2000);
        assertTrue(game.screen().contains("GOOD JOB"));
        game.main.onBackPressed();
        assertTrue(game.screen().contains("drawable/title"));
        assertEquals("false!55!1!true", saved());
        assertFalse(game.main.isFinishing());
        game.main.onBackPressed();
        assertTrue(game.main.isFinishing());
    }

    @Test
    public void backAbandonsTheTutorialForTheMenu() throws Exception {
        Game game = Game.atMenu();
        game.tapPlay();
        game.after(2000);
        game.tap();
        game.after(200);
        // Back while the tutorial is under way leaves it unfinished: the word is cleared and the
        // next play starts the tutorial again with CAT.
        game.main.onBackPressed();
        game.after(3000);
        assertTrue(game.screen().contains("drawable/title"));
        assertEquals("", game.player().getWord());
        game.tapPlay();
        game.after(2000);
        assertTrue(game.screen().contains("YOUR WORD IS: \n CAT"));
    }

    @Test
    public void leavingSavesThePlayerAndPutsTheVolumeBackForTheNextLaunch() throws Exception {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // The test volume of 4 is raised to three quarters of the maximum while a word plays, and
        // pausing writes the save and puts 4 back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        Game game = PlayTest.playing("false!30!2!true", "cat");
        game.after(250);
        assertEquals(3 * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        game.spell("cat");
        game.after(2000);
        game.controller.pause();
        assertEquals("false!55!3!true", saved());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A fresh launch reads the save written on pause: 55 points, ad count 3, tutorial done.
        game = Game.atMenu();
        assertEquals(55, game.player().getPoints());
        assertEquals(3, game.player().getAdCount());
        assertEquals("false", game.player().getShowTutorial());
    }

    @Test
    public void aShorterSaveLineKeepsTheOtherSettingsAsTheyStart() throws Exception {
        // Only two fields are given, so the ad count starts at 0 and vowels stay on.
        Game.save("false!40");
        Game game = Game.atMenu();
        assertEquals(40, game.player().getPoints());
        assertEquals(0, game.player().getAdCount());
        assertTrue(game.screen().contains("drawable/vowelson"));
    }

    @Test
    public void comingBackMidWordAnnouncesItAgainAndListens() throws Exception {
        Game game = PlayTest.playing("false!0!0!true", "cat");
        game.spell("c");
        // Pausing stops listening. Resuming announces the word again within 100 ms, listens again
        // by 2 seconds and keeps the letter already spelled.
        game.controller.pause();
        assertFalse(game.listening());
        game.controller.resume();
        game.after(100);
        assertEquals("Your word is cat", game.spoken());
        game.after(1900);
        assertTrue(game.listening());
        assertEquals("c", game.player().getPlayerWord());
    }

    @Test
    public void leavingDuringTheEndingStillReachesTheEndScreen() throws Exception {
        Game game = PlayTest.playing("false!0!0!true", "cat");
        game.spell("cat");
        // The ending runs out while paused, yet the resumed activity shows the end screen with 25
        // points credited.
        game.controller.pause();
        game.after(2000);
        game.controller.resume();
        assertTrue(game.screen().contains("GOOD JOB"));
        assertEquals(25, game.player().getPoints());
    }

    @Test
    public void leavingMidTutorialReturnsToTheMenu() throws Exception {
        Game game = Game.atMenu();
        game.tapPlay();
        game.after(2000);
        game.controller.pause().resume();
        assertTrue(game.screen().contains("drawable/title"));
        assertEquals("true", game.player().getShowTutorial());
    }

    @Test
    public void busyRecogniserAbandonsTheWordForTheMenu() throws Exception {
        Game game = PlayTest.playing("false!0!0!true", "cat");
        game.spell("c");
        // A busy recogniser sends play straight back to the menu, and no listening restarts within
        // three seconds.
        game.fail(SpeechRecognizer.ERROR_RECOGNIZER_BUSY);
        assertTrue(game.screen().contains("drawable/title"));
        game.after(3000);
        assertFalse(game.listening());
    }
}
