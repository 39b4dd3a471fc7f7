package com.telvavia.spellingbee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Plays Main the way a player would: started from the launcher intent, touched on the layout it
 * puts on screen, spoken to through Robolectric's SpeechRecognizer and heard through its
 * TextToSpeech. A screen is seen by drawing one frame of MainView into a bitmap.
 */
class Game {

    final ActivityController<? extends Activity> controller;
    final Main main;

    Game() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvavia.spellingbee");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(launcher, intent).setup();
        main = (Main) controller.get();
    }

    /** Writes the player's save line that the next launch reads. */
    static void save(String line) throws Exception {
        RuntimeEnvironment.getApplication().openFileOutput("player.sav", Context.MODE_PRIVATE)
                .write(line.getBytes());
    }

    /** Waits for the worker threads that copy the word list and decode the art. */
    Game loaded() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!(Boolean) get(main, "doneLoading") || get(main, "myDb") == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not loaded");
            Thread.sleep(20);
        }
        return this;
    }

    /** Started and waited out to the menu. */
    static Game atMenu() throws Exception {
        Game game = new Game().loaded();
        game.after(6000);
        return game;
    }

    /** Hypotheses that the letter tables in Main.listener read as a, b, c, ... z. */
    static final String[] SPOKEN = {"A", "B", "C", "dee", "E", "if", "gee", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "ar", "az", "tee", "U", "V", "W", "X", "Y", "Z"};

    /** Makes every row of the copied word list this word, so the next game plays it. */
    void words(String word) throws Exception {
        ((SQLiteDatabase) get(main, "myDb")).execSQL("UPDATE main SET word = ?, definition = ?",
                new Object[] {word, "the " + word});
    }

    /** Says each letter in turn, as the game listens for it. */
    void spell(String letters) {
        for (char letter : letters.toCharArray()) {
            say(SPOKEN[letter - 'a']);
            after(400);
        }
    }

    void after(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    View layout() {
        return ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    void touch(int action, float fx, float fy) {
        View layout = layout();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                fx * layout.getWidth(), fy * layout.getHeight(), 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A press and release at the same point, given as fractions of the layout's size. */
    void tap(float fx, float fy) {
        touch(MotionEvent.ACTION_DOWN, fx, fy);
        touch(MotionEvent.ACTION_UP, fx, fy);
        after(0);
    }

    void tap() {
        tap(0.5f, 0.5f);
    }

    /** Height of the middle of the menu's play button, as a fraction of the layout. */
    static final float PLAY_Y = 0.5f + 7f / 40;

    void tapPlay() {
        tap(0.5f, PLAY_Y);
    }

    ShadowSpeechRecognizer recognizer() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    static Bundle hypotheses(String... words) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList(words)));
        return bundle;
    }

    /** One listening session that ends with these hypotheses. */
    void say(String... words) {
        recognizer().triggerOnReadyForSpeech(new Bundle());
        recognizer().triggerOnEndOfSpeech();
        recognizer().triggerOnResults(hypotheses(words));
        after(0);
    }

    /** One listening session that ends in a recogniser error, after these partial results. */
    void fail(int error, String... partial) {
        recognizer().triggerOnReadyForSpeech(new Bundle());
        if (partial.length > 0) recognizer().triggerOnPartialResults(hypotheses(partial));
        recognizer().triggerOnEndOfSpeech();
        recognizer().triggerOnError(error);
        after(0);
    }

    /** What TextToSpeech was last asked to say. */
    String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    Player player() throws Exception {
        return (Player) get(main, "player");
    }

    boolean listening() throws Exception {
        return (Boolean) get(main, "isListening");
    }

    /** Draws one frame of the current screen and tells what it drew. */
    String screen() throws Exception {
        MainView view = (MainView) get(main, "mainView");
        Thread drawing = (Thread) get(view, "drawThread");
        if (drawing != null) drawing.join();
        Object given = get(view, "holder");
        Canvas canvas = new Canvas(Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888));
        set(view, "holder", new FrameHolder(view, canvas));
        set(view, "isRunning", true);
        view.run();
        set(view, "holder", given);
        StringBuilder seen = new StringBuilder(shadowOf(canvas).getDescription());
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            seen.append('\n').append(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return seen.toString();
    }

    static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** A surface backed by a bitmap that stops the draw loop after one frame. */
    private static class FrameHolder implements SurfaceHolder {
        private final MainView view;
        private final Canvas canvas;

        FrameHolder(MainView view, Canvas canvas) {
            this.view = view;
            this.canvas = canvas;
        }

        @Override public Surface getSurface() {
            return new Surface() {
                @Override public boolean isValid() {
                    return true;
                }
            };
        }
        @Override public Canvas lockCanvas() {
            return canvas;
        }
        @Override public void unlockCanvasAndPost(Canvas c) {
            try {
                set(view, "isRunning", false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        @Override public Canvas lockCanvas(Rect dirty) {
            return canvas;
        }
        @Override public void addCallback(Callback callback) {}
        @Override public void removeCallback(Callback callback) {}
        @Override public boolean isCreating() {
            return false;
        }
        @Override public void setType(int type) {}
        @Override public void setFixedSize(int width, int height) {}
        @Override public void setSizeFromLayout() {}
        @Override public void setFormat(int format) {}
        @Override public void setKeepScreenOn(boolean screenOn) {}
        @Override public Rect getSurfaceFrame() {
            return new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        }
    }
}
