/*
 * Launches Main through Game and follows the load screen on to the menu. Screens are told apart by
 * the text and drawable names that one drawn frame records, and time passes by idling the main
 * looper. The save file, a tap and the network state each change how, or whether, the menu is
 * reached.
 */
package com.telvavia.spellingbee;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The load screen, the word list, the art and the way on to the menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void loadScreenCopiesWordsAndShowsMenuAfterSixSecondsWhileTutorialPending() throws Exception {
        Game game = new Game();
        assertTrue(game.screen().contains("WARNING"));
        game.loaded();
        assertTrue(game.main.getDatabasePath("words.sqlite").length() > 0);
        // With no save file the tutorial is pending, so the warning must still show at 5.9 seconds
        // and give way to the menu by 6.
        game.after(5900);
        assertTrue(game.screen().contains("WARNING"));
        game.after(100);
        String menu = game.screen();
        assertTrue(menu.contains("drawable/title") && menu.contains("drawable/play"));
    }

    @Test
    public void menuComesAfterThreeSecondsOnceTutorialIsDone() throws Exception {
        // A leading false marks the tutorial done, which shortens the wait to three seconds.
        Game.save("false!0!0!true");
        Game game = new Game().loaded();
        game.after(3000);
        assertTrue(game.screen().contains("drawable/title"));
    }

    @Test
    public void tapAfterArtHasLoadedCutsTheWaitShort() throws Exception {
        Game game = new Game().loaded();
        game.tap();
        game.after(500);
        assertTrue(game.screen().contains("drawable/title"));
    }

    @Test
    public void offlineScreenWaitsForNetworkAndTapTriesAgain() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the menu is never reached: taps retry, and even a tap on the play
        // button's spot leaves the title undrawn, until the original network info is put back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Game game = new Game().loaded();
        game.after(6000);
        String offline = game.screen();
        assertTrue(offline.contains("INTERNET\nCONNECTION\nFAILED"));
        assertTrue(offline.contains("TAP TO TRY AGAIN") && offline.contains("drawable/overlay"));
        game.tap();
        game.after(500);
        assertTrue(game.screen().contains("FAILED"));
        game.tapPlay();
        game.after(2000);
        assertFalse(game.screen().contains("drawable/title"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        game.tap();
        game.after(500);
        assertTrue(game.screen().contains("drawable/title"));
    }
}
