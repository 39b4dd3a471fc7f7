/*
 * Runs a spoken spelling game in which text-to-speech reads a word drawn at random from a bundled
 * SQLite dictionary, and the speech recognizer then adds one spoken letter per session until the
 * spelled letters reach the word's length. Screen state is a set of boolean flags (load, online,
 * menu, play, tutorial, waiting, pause, ending, end), and each change is mirrored onto MainView
 * through a matching setter. Touches, recognizer callbacks and delayed runnables on one shared
 * Handler move the game between these states. Many paths clear every pending callback on that
 * Handler before scheduling new ones, so adding a step means checking which clears can cancel it.
 * The music stream is muted around each recognizer start and end, then restored from tempVolume.
 */
package com.telvavia.spellingbee;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class Main extends Activity implements View.OnTouchListener{

   /**
    * Shared by all game timing. A removeCallbacksAndMessages(null) on it drops every queued step
    * at once, including recognition restarts, tutorial advances and the 5 s listening cutoff.
    */
   private Handler handler;//used to add delays

   private AudioManager audioManager;
   /**
    * Separate from handler, so its pending volume restores outlive handler clears. Only onPause
    * and the tutorial back path empty it.
    */
   private Handler audioHandler;   //used to adjust volume

   private TextToSpeech tts;
   private SpeechRecognizer sr;

   private MainView mainView;
   private Player player;
   /**
    * Set when startRecognition calls startListening, and cleared by stopListening, onResults and
    * onError. startRecognition will not start while it is set.
    */
   private boolean isListening;
   /**
    * Set only by a down inside the play button at the menu. The matching up starts play only if
    * this is set and the up also lands inside the button.
    */
   private boolean playButtonDown;
   private boolean atLoad;
   /**
    * True after a connectivity check fails. It keeps the game on the load screen and blocks
    * play-button presses.
    */
   private boolean atOnline;
   private boolean atMenu;
   private boolean atPlay;
   /**
    * Set 5 s after the recognizer reports ready if no end of speech arrives first. Results and
    * errors are ignored while it is set, until a tap clears it.
    */
   private boolean atWaiting;
   private boolean atEnd;
   /**
    * True for the 2 s between the word being filled and the end screen plus points. Pauses and
    * non-tutorial back presses are refused during this window.
    */
   private boolean atEnding;
   /**
    * Set by a tap in the top or bottom strip to hold recognition for 3 s. Errors and results are
    * ignored while it is set.
    */
   private boolean atPause;
   private boolean atTutorial;
   /**
    * Records that the last down fell inside the middle band of the screen. Only then does the
    * following up do anything.
    */
   private boolean inTouch;
   /**
    * Set by the background bitmap-loading thread. A tap on the load screen can only skip the timed
    * wait once this is true.
    */
   private boolean doneLoading;

   /**
    * Stream volume read in onCreate. It is put back on pause, on destroy and when the tutorial is
    * left with back.
    */
   private int volume;
   /**
    * Last non-zero music volume seen before a mute. Each check for zero keeps a second mute from
    * overwriting it with 0, so the delayed restores bring back the user's level.
    */
   private int tempVolume;

   /**
    * Reset when a tap resumes from waiting, and included in the onError log line.
    */
   private int errorCount;
   /**
    * Counts no-match errors at tutorial stage 3. When it reaches 2, the stage advances with an "a"
    * entered for the player.
    */
   private int tutorialErrorCount;
   /**
    * Zero outside the tutorial. Timers, taps and recognized letters raise it from 1 to 9, and each
    * step is mirrored by mainView.nextTutorial.
    */
   private int tutorialStage;

   //sqlite used to store the dictionary words
   private SQLiteDatabase myDb;
   /**
    * Assigned on the background thread in onCreate, after the asset copy.
    */
   private DatabaseHelper myDBHelper;

   /**
    * Refreshed from the touched view on every touch event and read by the hit tests.
    */
   private int height;
   private int width;
   /**
    * One fortieth of the view height, the step used by the hit tests. For example, a height of
    * 1920 gives 48.
    */
   private int unit;

   /**
    * Shown at the end of a word once it is loaded and at least 4 words have finished since it last
    * closed. Its close handler starts the next word.
    */
   InterstitialAd mInterstitialAd;

   /**
    * Builds the view and loads Player before MainView, because MainView receives it. Every flag is
    * reset so the game starts on the load screen. It then starts TTS, the recognizer and ad
    * loading, plus a thread that creates the databases directory, copies the dictionary asset into
    * it and opens it. The directory must exist before the copy, because FileOutputStream will not
    * create missing parents. A failed copy is only logged, and the database is opened anyway.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      player = new Player(this);
      player.load();

      RelativeLayout layout = new RelativeLayout(this);
      setContentView(layout);
      // Create a new instance of mainView. Pass "this" so the mainView
      // has access to the Activity's methods if necessary.
      mainView = new MainView(this, player);
      setVisibility();

      playButtonDown = false;
      isListening = false;

      atPlay = false;
      atMenu = false;
      atOnline = false;
      atTutorial = false;
      atWaiting = false;
      atEnding = false;
      atEnd = false;
      atPause = false;
      inTouch = false;
      doneLoading = false;
      tutorialStage = 0;
      errorCount = 0;
      tutorialErrorCount = 0;

      // onResume reads this to schedule the move from the load screen to the menu.
      atLoad = true;
      mainView.setAtLoad(true);

      layout.addView(mainView);
      mainView.resume();

      audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
      // Captured before onResume's setVolume changes the level, so it holds the user's own volume.
      volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

      layout.setOnTouchListener(this);
      handler = new Handler();
      audioHandler = new Handler();

      // Initialization is asynchronous. The language is set only when init did not report an
      // error.
      tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
         @Override
         public void onInit(int status) {
            if(status != TextToSpeech.ERROR)
               tts.setLanguage(Locale.getDefault());
         }
      });

      // File copying runs off the main thread. myDb stays unassigned until this thread reaches
      // openDB, and startGame reads from it.
      new Thread(new Runnable() {
         @Override
         public void run() {
            makeDir();
            try{copyDatabase();}
            catch(IOException e){Log.i("database error" , "copy");}
            openDB();
         }
      }).start();

      // Hardware volume keys adjust the music stream, the same stream the mute and restore calls
      // change.
      setVolumeControlStream(AudioManager.STREAM_MUSIC);

      sr = SpeechRecognizer.createSpeechRecognizer(this);
      sr.setRecognitionListener(new listener());

      mInterstitialAd = new InterstitialAd(this);
      mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
      // After an ad closes, the counter resets and the next ad is requested. The end screen then
      // gives way to a 400 ms loading screen before a new word starts.
      mInterstitialAd.setAdListener(new AdListener() {
         @Override
         public void onAdClosed() {
            player.setAdCount(0);
            requestNewInterstitial();
            atEnd = false;
            mainView.setAtEnd(false);
            atMenu = false;
            mainView.setAtMenu(false);
            mainView.setAtLoading(true);
            handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  startGame();
                  atPlay = true;
                  mainView.setAtPlay(true);
                  mainView.setAtLoading(false);
               }
            }, 400);
         }
      });

      // First load, so an ad can be ready by the time four words have finished.
      requestNewInterstitial();
   }

   /**
    * Builds a request marked with a test device and loads it into mInterstitialAd. It is called at
    * startup and after each close, so the next ad loads ahead of need.
    */
   private void requestNewInterstitial() {
      AdRequest adRequest = new AdRequest.Builder()
              .addTestDevice("YOUR_TEST_DEVICE_ID")
              .build();
      mInterstitialAd.loadAd(adRequest);
   }

   /**
    * Saves the player, cancels pending volume restores and puts back the volume from onCreate. If
    * the tutorial is running, it is dropped back to the menu at stage 0. During normal play
    * outside the ending window, listening stops and pending steps are cleared, and onResume later
    * re-speaks the word and listens again.
    */
   @Override
   protected void onPause() {
      player.save();
      // onResume restarts listening on its own schedule, so a pending 3 s pause resume is not
      // relied on.
      atPause = false;
      audioHandler.removeCallbacksAndMessages(null);
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
      mainView.pause();
      if(tts.isSpeaking())
         tts.stop();
      if(atTutorial){
         atWaiting = false;
         if(isListening)
            stopListening();
         // Cleared after stopListening, so no queued tutorial step survives. showTutorial is still
         // "true", so the next play starts the tutorial from stage 1.
         handler.removeCallbacksAndMessages(null);
         tutorialStage = 0;
         mainView.reset();
         mainView.setTutorialStage(0);
         player.setWord("");
         player.setPlayerWord("");
         atTutorial = false;
         atPlay = false;
         atWaiting = false;
         mainView.setAtPlay(false);
         atMenu = true;
         mainView.setAtMenu(true);
      }
      // The 2 s ending is left pending, so the end screen and its points still follow.
      else if(atPlay && !atEnding){
         if(isListening)
            stopListening();
         handler.removeCallbacksAndMessages(null);
      }
      super.onPause();
   }

   /**
    * Sets the stream to three quarters of its maximum. On the load screen, it loads bitmaps on a
    * thread and after a delay checks connectivity: online goes to the menu, offline sets atOnline
    * and stays until a tap retries. During play, it clears waiting and, if letters remain, repeats
    * the word after 100 ms and listens after 2 s.
    */
   @Override
   protected void onResume() {
      super.onResume();
      setVolume();
      mainView.resume();
      if(atLoad){
         // showTutorial is a string setting, tested by substring. The wait is 6000 ms when the
         // tutorial is pending and 3000 ms otherwise.
         if(player.getShowTutorial().contains("true")){
            new Thread(new Runnable() {
               @Override
               public void run() {
                  mainView.loadBitmaps();
                  doneLoading = true;
               }
            }).start();
            handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  if(checkOnline()){
                     atOnline = false;
                     mainView.setAtOnline(false);
                     atLoad = false;
                     mainView.setAtLoad(false);
                     atMenu = true;
                     mainView.setAtMenu(true);
                  }
                  else{
                     atOnline = true;
                     mainView.setAtOnline(true);
                  }
               }
            }, 6000);
         }
         else{
            new Thread(new Runnable() {
               @Override
               public void run() {
                  mainView.loadBitmaps();
                  doneLoading = true;
               }
            }).start();
            handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  if(checkOnline()){
                     atOnline = false;
                     mainView.setAtOnline(false);
                     atLoad = false;
                     mainView.setAtLoad(false);
                     atMenu = true;
                     mainView.setAtMenu(true);
                  }
                  else{
                     atOnline = true;
                     mainView.setAtOnline(true);
                  }
               }
            }, 3000);
         }
      }
      else if(atPlay){
         if(atWaiting){
            atWaiting = false;
            mainView.setAtWaiting(false);
         }
         // A word that is already full is left to the ending timer, so nothing is spoken again.
         if(player.getPlayerWord().length() < player.getWord().length()){
            handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  tts.speak("Your word is " + player.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
               }
            }, 100);
            handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  startRecognition();
               }
            }, 2000);
         }
      }
   }

   /**
    * Restores the original volume and releases the view, database, TTS engine and recognizer.
    */
   @Override
   protected void onDestroy() {
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
      mainView.onDestroy();
      closeDB();
      tts.shutdown();
      if(sr!=null)
         sr.destroy();
      super.onDestroy();
   }

   /**
    * At the menu, the default back behaviour runs. During play, the tutorial is dropped to the
    * menu as in onPause, and a normal game saves and returns to the menu. On the load or offline
    * screens, back does nothing.
    */
   @Override
   public void onBackPressed(){
      if(atMenu) {
         try{Thread.sleep(50);}
         catch (InterruptedException e){e.printStackTrace();}
         super.onBackPressed();
      }
      else if(atPlay){
         if(atTutorial){
            audioHandler.removeCallbacksAndMessages(null);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            handler.removeCallbacksAndMessages(null);
            tutorialStage = 0;
            mainView.reset();
            mainView.setTutorialStage(0);
            player.setWord("");
            player.setPlayerWord("");
            atTutorial = false;
            atPlay = false;
            mainView.setAtPlay(false);
            atMenu = true;
            mainView.setAtMenu(true);
         }
         else{
            // Back is ignored during the 2 s ending window, so the end screen and points still
            // arrive. From the end screen atPlay is still true, so back returns to the menu.
            if(!atEnding){
               atEnd = false;
               mainView.setAtEnd(false);
               player.save();
               if(tts.isSpeaking())
                  tts.stop();
               if(isListening)
                  stopListening();
               handler.removeCallbacksAndMessages(null);
               atPlay = false;
               mainView.setAtPlay(false);
               atMenu = true;
               mainView.setAtMenu(true);
            }
         }
         // Runs on every play-state back press, including the ignored ending case.
         atPause = false;
         atWaiting = false;
         mainView.setAtWaiting(false);
      }
   }


   /**
    * Reapplies the full-screen flags whenever the window regains focus, for example after the ad
    * closes.
    */
   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      if (hasFocus) {
         setVisibility();
      }
   }

   /**
    * Handles the layout's touch events. A down records state, and an up performs the action for
    * the current screen. It always returns true, so the view keeps the gesture and receives the
    * matching up.
    */
   public boolean onTouch(View v, MotionEvent event) {
      final float x = event.getX();
      final float y = event.getY();
      width = v.getWidth();
      height = v.getHeight();
      unit = v.getHeight() / 40;

      switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // The band runs from 1/16 to 15/16 of the height. A down inside it arms the up and
            // handles menu presses. A down in the top or bottom strip skips all that and reaches
            // the pause branches below.
            if(y < (height * 15 / 16) && y > (height / 16)){
               inTouch = true;
               if(atMenu) {
                  // Presses are refused while the offline flag is set.
                  if(isInPlayButton(x,y) && !atOnline){
                     playButtonDown = true;
                     mainView.setPlayButtonDown(true);
                  }
                  else if(isInVowels(x,y)){
                     if(!player.getShowTutorial().contains("true")){
                        if (player.getPlayVowels().contains("true"))
                           player.setPlayVowels("false");
                        else
                           player.setPlayVowels("true");
                     }
                  }
               }
            }
            else if(atTutorial){
               //pause recognition for 3 seconds
               if(tutorialStage > 1){
                  // Only after stage 1. It stops listening, drops any queued tutorial step and
                  // restarts recognition 3 s later. A second strip tap in the tutorial just
                  // restarts the 3 s.
                  atPause = true;
                  handler.removeCallbacksAndMessages(null);
                  if (isListening)
                     stopListening();
                  handler.postDelayed(new Runnable() {
                     @Override
                     public void run() {
                        atPause = false;
                        startRecognition();
                     }
                  },3000);
               }
            }
            else if(atPause){
               // Reached only outside the tutorial. It cancels the queued restart, and recognition
               // stays off until a later strip tap schedules another.
               atPause = false;
               handler.removeCallbacksAndMessages(null);
            }
            else if(atPlay && !tts.isSpeaking() && !atEnding && !atEnd){
               //pause recognition for 3 seconds
               atPause = true;
               // Only while TTS is silent and the word is not ending or ended.
               handler.removeCallbacksAndMessages(null);
               if (isListening)
                  stopListening();
               handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     atPause = false;
                     startRecognition();
                  }
               }, 3000);
            }
            break;

         case MotionEvent.ACTION_UP:
            // Ups whose down fell in the top or bottom strip do nothing.
            if(inTouch){
               inTouch = false;
               // Skips the timed wait, and also retries after an offline result. The offline flag
               // is cleared first, and connectivity is checked again after 500 ms.
               if(atLoad && doneLoading){
                  handler.removeCallbacksAndMessages(null);
                  //no longer at online
                  atOnline = false;
                  mainView.setAtOnline(false);
                  handler.postDelayed(new Runnable() {
                     @Override
                     public void run() {
                        //switch to atMenu
                        if (checkOnline()) {
                           atMenu = true;
                           mainView.setAtMenu(true);
                           atLoad = false;
                           mainView.setAtLoad(false);

                        } else {
                           atOnline = true;
                           mainView.setAtOnline(true);
                        }
                     }
                  }, 500);
               }
               else if(atMenu){
                  if (playButtonDown) {
                     // Play starts only when both the down and the up land on the button.
                     if( isInPlayButton(x,y) ) {
                        //start tutorial
                        if (player.getShowTutorial().contains("true")) {
                           // Fixed word for the tutorial. Stage 1 begins after 2 s, when the
                           // prompt is spoken.
                           atTutorial = true;
                           player.setWord("cat");
                           player.setDefinition("A carnivorous mammal");
                           mainView.setAtTutorial(true);
                           atMenu = false;
                           mainView.setAtMenu(false);
                           atPlay = true;
                           mainView.setAtPlay(true);
                           handler.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                 tts.speak("Your word is cat", TextToSpeech.QUEUE_FLUSH, null, null);
                                 tutorialStage++;
                                 mainView.nextTutorial();
                                 handler.removeCallbacksAndMessages(null);
                              }
                           }, 2000);
                        }
                        //start game
                        else {
                           // Normal game.
                           atMenu = false;
                           mainView.setAtMenu(false);
                           atPlay = true;
                           mainView.setAtPlay(true);
                           startGame();
                        }
                     }
                     playButtonDown = false;
                     mainView.setPlayButtonDown(false);
                  }
               }
               else if(atPlay){
                  if(atTutorial){
                     // A tutorial tap while waiting resumes listening without repeating the word.
                     if(atWaiting) {
                        errorCount = 0;
                        atWaiting = false;
                        mainView.setAtWaiting(false);
                        startRecognition();
                     }
                     else if(!tts.isSpeaking()){
                        // Taps advance these stages once TTS is silent. 1→2 and 4→5 also start
                        // listening, while 6→7, 7→8 and 8→9 only change the screen. At 9 the
                        // tutorial ends, is marked done and a real game starts.
                        if (tutorialStage==1){
                           // Each advance is deferred 200 ms and clears the handler afterwards.
                           handler.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                 tutorialStage++;
                                 mainView.nextTutorial();
                                 startRecognition();
                                 handler.removeCallbacksAndMessages(null);
                              }
                           }, 200);
                        }
                        else if (tutorialStage==4){
                           handler.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                 tutorialStage++;
                                 mainView.nextTutorial();
                                 startRecognition();
                                 handler.removeCallbacksAndMessages(null);
                              }
                           }, 200);
                        }
                        else if (tutorialStage==6){
                           handler.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                 tutorialStage++;
                                 mainView.nextTutorial();
                                 handler.removeCallbacksAndMessages(null);
                              }
                           }, 200);
                        }
                        else if (tutorialStage==7 || tutorialStage==8){
                           handler.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                 tutorialStage++;
                                 mainView.nextTutorial();
                                 handler.removeCallbacksAndMessages(null);
                              }
                           }, 200);
                        }
                        else if (tutorialStage==9){
                           handler.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                 atTutorial = false;
                                 mainView.setAtTutorial(false);
                                 player.setShowTutorial("false");
                                 handler.removeCallbacksAndMessages(null);
                                 startGame();
                              }
                           }, 200);
                        }
                     }
                  }
                  else if(atWaiting) {
                     // Repeats the word after 200 ms and listens at 2 s. startRecognition keeps
                     // polling if speech is still playing.
                     errorCount = 0;
                     atWaiting = false;
                     mainView.setAtWaiting(false);
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           tts.speak("Your word is " + player.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
                        }
                     },200);
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           startRecognition();
                        }
                     },2000);
                  }
                  else if(atEnd){
                     // With a loaded ad and at least 4 finished words, the ad is shown and its
                     // close handler starts the next word. Otherwise a 400 ms loading screen leads
                     // into startGame.
                     if(mInterstitialAd.isLoaded() && player.getAdCount() >= 4) {
                        mInterstitialAd.show();
                     }
                     else{
                        atEnd = false;
                        mainView.setAtEnd(false);
                        mainView.setAtLoading(true);
                        handler.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                              startGame();
                              mainView.setAtLoading(false);
                           }
                        }, 400);
                     }
                  }
                  else if(!tts.isSpeaking() && isInRepeat(x,y)){
                     // Repeat strip, only while TTS is silent. Listening stops and pending steps
                     // are cleared even if the player cannot pay.
                     handler.removeCallbacksAndMessages(null);
                     stopListening();
                     // Costs 10 points. The subtraction shows for 500 ms, and the bare word is
                     // spoken after 650 ms. With fewer than 10 points, nothing is spoken.
                     if(player.getPoints() >= 10){
                        player.usePoints(10);
                        mainView.setShowSubtract(true);
                        handler.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                              mainView.setShowSubtract(false);
                           }
                        },500);
                        if(isInRepeat(x,y)){
                           handler.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                 tts.speak(player.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
                              }
                           }, 650);
                        }
                     }
                  }
               }
            }
            break;
      }
      return true;
   }

   /**
    * Draws random ids from 1 to 2916 from the "main" table until a row comes back. It then sets
    * the word and definition and resets the view. With vowels off, it fills the vowels at the
    * start of the word. Finally it speaks the word and starts listening 2 s later.
    */
   private void startGame(){
      // For example, a maximum of 15 gives 3*15/4 = 11 with integer division.
      setVolume();
      player.setWord("");
      player.setPlayerWord("");
      Random r = new Random();
      // Ends only through the break once a row is found.
      while(player.getWord().equals("")){
         //get a word from the database
         Cursor cursor = getRow(r.nextInt(2916)+1);
         if(cursor.moveToFirst()){
            player.setWord(cursor.getString(1));
            player.setDefinition(cursor.getString(2));
            cursor.close();
            mainView.reset();
            // For example, with vowels off, "apple" starts as "a" before listening begins. i
            // starts at the player word's length, which is 0 just after the reset.
            if(player.getPlayVowels().contains("false") ){
               int i = player.getPlayerWord().length();
               while(isVowel(player.getWord().charAt(i))){
                  player.addLetter(String.valueOf(player.getWord().charAt(i)));
                  i++;
               }
            }
            tts.speak("Your word is " + player.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
            handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  startRecognition();
               }
            }, 2000);
            break;
         }
         // Closes an empty cursor before the next draw.
         cursor.close();
      }
   }

   /**
    * Counts only lowercase a, e, i, o and u. 'y' and capital letters are not vowels here.
    */
   public boolean isVowel(char c){
      return(c == 'a' || c == 'e' || c == 'i' || c == 'o' || c == 'u');
   }

   /**
    * Saves the current level unless it is already muted, mutes the stream and stops the
    * recognizer. The delayed restores in startRecognition, onResults and onError bring the level
    * back.
    */
   public void stopListening(){
      if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0)
         tempVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
      sr.stopListening();
      isListening = false;
      mainView.setIsListening(isListening);
   }


   /**
    * Middle third of the width, between 5 and 9 units below the centre. At 1080x1920 (unit 48),
    * that is x 360 to 720 and y 1200 to 1392.
    */
   public boolean isInPlayButton(float x, float y){
      return(x > (width/3) && y > height/2 + 5*unit && x < width*2/3 && y < height/2 + 9*unit);
   }

   /**
    * Spans 1/8 to 7/8 of the width, from 4 units to 1 unit above 7/8 of the height. At height
    * 1920, that is y 1488 to 1632.
    */
   public boolean isInVowels(float x, float y){
      return(x > width/8 && y > (height*7/8) - 4*unit && x < width*7/8 && y < (height*7/8) - unit);
   }

   /**
    * Spans 1/8 to 7/8 of the width, between 7/8 and 15/16 of the height, just inside the touch
    * band. At height 1920, that is y 1680 to 1800.
    */
   public boolean isInRepeat(float x, float y){
      return(x > width/8 && y > height*7/8 && x < width*7/8 && y < height*15/16);
   }


   /**
    * Starts only when TTS is silent and no session is active. It saves and mutes the volume,
    * queues a restore after 250 ms, then requests free-form recognition with partial results and
    * up to 10 candidates. Otherwise it retries every 100 ms on handler, clearing isListening
    * first. A call made while listening therefore forces a restart, and a call during speech keeps
    * polling until speech ends. A handler clear cancels these retries.
    */
   public void startRecognition(){
      if(!tts.isSpeaking() && !isListening){
         if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0)
            tempVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
         audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
         audioHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
               audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume, 0);
            }
         },250);
         isListening = true;
         mainView.setIsListening(isListening);
         Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
         intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
         intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS,true);
         intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS,10);
         sr.startListening(intent);
      }
      else{
         handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               isListening = false;
               startRecognition();
            }
         }, 100);
      }
   }

   /**
    * Turns recognizer callbacks into letters for the current word. letter holds the last letter
    * matched in the session, and partial results can set it before the final result arrives. dataL
    * holds the lowercased candidates that the matchers test.
    */
   class listener implements RecognitionListener{
      private ArrayList<String> data = new ArrayList<>();
      private ArrayList<String> dataL = new ArrayList<>();
      private String letter;

      @Override
      public void onReadyForSpeech(Bundle params) {
         // Cleared per session, so a letter matched earlier is never reused.
         letter = "";
         // If neither an end of speech nor a result clears the handler within 5 s, listening is
         // cut off and the game waits for a tap.
         handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               atWaiting = true;
               mainView.setAtWaiting(true);
               stopListening();
            }
         }, 5000);
      }

      @Override
      public void onBeginningOfSpeech() {

      }

      @Override
      public void onRmsChanged(float rmsdB) {

      }

      @Override
      public void onBufferReceived(byte[] buffer) {

      }

      @Override
      public void onPartialResults(Bundle partialResults) {
         // A partial match already sets letter, so a later no-match error can still use it.
         data = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
         dataL = new ArrayList<>();
         if(data!=null) {
            for (int i = 0; i < data.size(); i++) {
               dataL.add(data.get(i).toLowerCase());
            }
            Log.i("partial",data.toString());
         }
         if(player.getPlayVowels().contains("true")){
            checkLetter();
         }
         else{
            checkLetterNoVowel();
         }
      }

      @Override
      public void onEvent(int eventType, Bundle params) {

      }

      @Override
      public void onEndOfSpeech() {
         // Mutes again and clears the handler, which cancels the 5 s cutoff along with any other
         // queued step.
         if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0)
            tempVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
         audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
         handler.removeCallbacksAndMessages(null);
      }

      @Override
      public void onError(int error) {
         // Ignored outside play, while paused or while waiting. Each handled error restores the
         // volume after 800 ms. A busy recognizer returns to the menu after saving, no-match
         // either retries or appends a letter, and a speech timeout retries after 800 ms. Other
         // codes only reset the listening flag.
         if(atPlay && !atPause && !atWaiting){
            audioHandler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume, 0);
               }
            },800);
            isListening = false;
            mainView.setIsListening(isListening);
            Log.i("onError", "error" + error + errorCount);
            switch (error){
               case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                  atEnd = false;
                  mainView.setAtEnd(false);
                  player.save();
                  if(tts.isSpeaking())
                     tts.stop();
                  if(isListening)
                     stopListening();
                  handler.removeCallbacksAndMessages(null);
                  atPlay = false;
                  mainView.setAtPlay(false);
                  atMenu = true;
                  mainView.setAtMenu(true);
                  break;
               case SpeechRecognizer.ERROR_NO_MATCH:
                  if(atTutorial){
                     // Only stage 3 counts. Two misses advance to stage 4 with "a" entered for the
                     // player and vowels turned off.
                     if(tutorialStage == 3)
                        tutorialErrorCount++;
                     if(tutorialErrorCount == 2){
                        tutorialErrorCount = 0;
                        tutorialStage++;
                        mainView.nextTutorial();
                        player.addLetter("a");
                        player.setPlayVowels("false");
                     }
                     else{
                        // Any other tutorial miss retries after 800 ms.
                        handler.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                              startRecognition();
                           }
                        }, 800);
                     }
                  }
                  else{
                     // Without a final result, the last letter matched by a partial result is
                     // taken. With none at all, "e" is appended, so the word still grows by at
                     // least one letter per session.
                     if(letter.length() > 0){
                        player.addLetter(letter);
                     }
                     else{
                        player.addLetter("e");
                     }
                     // With vowels off, the vowels that come next in the word are filled in, as
                     // after a result.
                     if(!player.getPlayVowels().contains("true")){
                        int i = player.getPlayerWord().length();
                        while(i < player.getWord().length() && isVowel(player.getWord().charAt(i))){
                           player.addLetter(String.valueOf(player.getWord().charAt(i)));
                           i++;
                        }
                     }
                     // Listening continues while letters remain. Because the word grows by at
                     // least one letter each time, the loop ends.
                     if(player.getPlayerWord().length() < player.getWord().length()){
                        startRecognition();
                     }
                     else{
                        // Finished word: the ad counter rises, and after the 2 s ending window the
                        // end screen awards 25 points when the spelled letters contain the word
                        // (an exact spelling at equal length), or 5 otherwise.
                        player.setAdCount(player.getAdCount()+1);
                        atEnding = true;
                        mainView.setAtEnding(true);
                        handler.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                              atEnding = false;
                              mainView.setAtEnding(false);
                              atEnd = true;
                              mainView.setAtEnd(true);
                              if(player.getPlayerWord().contains(player.getWord()))
                                 player.addPoints(25);
                              else
                                 player.addPoints(5);
                           }
                        }, 2000);
                     }
                  }
                  break;
               // Retries after 800 ms without adding a letter.
               case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                  if(!atWaiting){
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           startRecognition();
                        }
                     }, 800);
                  }
                  break;
            }
         }
      }

      /**
       * Maps whole lowercased candidates to one letter by the letter itself or a sound-alike word.
       * Every test runs and later matches overwrite earlier ones, so the last in this order wins.
       * For example, ["hey","be"] sets "a", then "b", giving "b". With no match, letter is left
       * unchanged.
       */
      void checkLetter(){
         if (dataL.contains("e") || dataL.contains("easy"))
            letter = "e";
         if (dataL.contains("i") || dataL.contains("hi"))
            letter = "i";
         if (dataL.contains("o") || dataL.contains("oh"))
            letter = "o";
         if (dataL.contains("u") || dataL.contains("you"))
            letter = "u";
         if (dataL.contains("a") || dataL.contains("hey"))
            letter = "a";
         if (dataL.contains("h") || dataL.contains("age"))
            letter = "h";
         if (dataL.contains("l") || dataL.contains("al"))
            letter = "l";
         if (dataL.contains("q") || dataL.contains("cue"))
            letter = "q";
         if (dataL.contains("ar") || dataL.contains("car"))
            letter = "r";
         if (dataL.contains("w") || dataL.contains("w."))
            letter = "w";
         if (dataL.contains("x") || dataL.contains("ex"))
            letter = "x";
         if (dataL.contains("y") || dataL.contains("why"))
            letter = "y";
         if (dataL.contains("az") || dataL.contains("ass"))
            letter = "s";
         if (dataL.contains("if") || dataL.contains("half"))
            letter = "f";
         if (dataL.contains("c") || dataL.contains("si"))
            letter = "c";
         if (dataL.contains("k") || dataL.contains("kay"))
            letter = "k";
         if (dataL.contains("j") || dataL.contains("jay"))
            letter = "j";
         if (dataL.contains("m") || dataL.contains("am"))
            letter = "m";
         if (dataL.contains("n") || dataL.contains("ann"))
            letter = "n";
         if (dataL.contains("tee") || dataL.contains("tea"))
            letter = "t";
         if (dataL.contains("chi") || dataL.contains("gee"))
            letter = "g";
         if (dataL.contains("p") || dataL.contains("pea"))
            letter = "p";
         if (dataL.contains("dee") || dataL.contains("dd"))
            letter = "d";
         if (dataL.contains("b") || dataL.contains("be"))
            letter = "b";
         if (dataL.contains("z") || dataL.contains("zed"))
            letter = "z";
         if (dataL.contains("v"))
            letter = "v";
      }
      /**
       * The same table without the vowel entries, so spoken vowels give no letter. With vowels
       * off, the word's vowels are filled in from the target instead.
       */
      void checkLetterNoVowel(){
         if (dataL.contains("h") || dataL.contains("age"))
            letter = "h";
         if (dataL.contains("l") || dataL.contains("al"))
            letter = "l";
         if (dataL.contains("q") || dataL.contains("cue"))
            letter = "q";
         if (dataL.contains("ar") || dataL.contains("car"))
            letter = "r";
         if (dataL.contains("w") || dataL.contains("w."))
            letter = "w";
         if (dataL.contains("x") || dataL.contains("ex"))
            letter = "x";
         if (dataL.contains("y") || dataL.contains("why"))
            letter = "y";
         if (dataL.contains("az") || dataL.contains("ass"))
            letter = "s";
         if (dataL.contains("if") || dataL.contains("half"))
            letter = "f";
         if (dataL.contains("c") || dataL.contains("si"))
            letter = "c";
         if (dataL.contains("k") || dataL.contains("kay"))
            letter = "k";
         if (dataL.contains("j") || dataL.contains("jay"))
            letter = "j";
         if (dataL.contains("m") || dataL.contains("am"))
            letter = "m";
         if (dataL.contains("n") || dataL.contains("ann"))
            letter = "n";
         if (dataL.contains("tee") || dataL.contains("tea"))
            letter = "t";
         if (dataL.contains("chi") || dataL.contains("gee"))
            letter = "g";
         if (dataL.contains("p") || dataL.contains("pea"))
            letter = "p";
         if (dataL.contains("dee") || dataL.contains("dd"))
            letter = "d";
         if (dataL.contains("b") || dataL.contains("be"))
            letter = "b";
         if (dataL.contains("z") || dataL.contains("zed"))
            letter = "z";
         if (dataL.contains("v"))
            letter = "v";
      }

      /**
       * Handles a final result only during play, outside a pause or wait. It clears pending steps,
       * including the 5 s cutoff, restores the volume after 800 ms and matches a letter. A match
       * is appended and then checked by the tutorial or the game. No match shows "try again" for 1
       * s and listens again.
       */
      @Override
      public void onResults(Bundle results) {
         isListening = false;
         mainView.setIsListening(isListening);
         if(atPlay && !atPause && !atWaiting){
            handler.removeCallbacksAndMessages(null);
            audioHandler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume, 0);
               }
            },800);
            data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            dataL = new ArrayList<>();
            if(data!=null) {
               for (int i = 0; i < data.size(); i++) {
                  dataL.add(data.get(i).toLowerCase());
               }
               Log.i("onResults",data.toString());
            }
            if(player.getPlayVowels().contains("true")){
               checkLetter();
            }
            else{
               checkLetterNoVowel();
            }
            if(letter.length() > 0){
               //input valid
               player.addLetter(letter);
               if(atTutorial){
                  // Stage 2 expects "c". Stage 3 expects "a" and jumps two stages to 5. Stage 5
                  // expects "t", pays 25 points and reaches stage 6, where taps take over. Letters
                  // are appended first, so the word builds up as "cat".
                  if (tutorialStage == 2 && letter.contains("c")){
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           tutorialStage++;
                           mainView.nextTutorial();
                           startRecognition();
                        }
                     }, 800);
                  }
                  else if (tutorialStage == 3 && letter.contains("a")){
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           tutorialStage++;
                           mainView.nextTutorial();
                           tutorialStage++;
                           mainView.nextTutorial();
                           startRecognition();
                        }
                     }, 800);
                  }
                  else if (tutorialStage == 5 && letter.contains("t")) {
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           tutorialStage++;
                           mainView.nextTutorial();
                           player.addPoints(25);
                        }
                     },800);
                  }
                  else{
                     // A wrong letter is removed again before retrying, so the spelled letters
                     // stay aligned with the word.
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           player.removeLetter();
                           startRecognition();
                        }
                     }, 800);
                  }
               }
               else{
                  // With vowels off, the vowels that follow the new letter are filled in after 400
                  // ms. For example, "piano" goes from "p" to "pia" and waits for "n". Then "pian"
                  // gains the "o", reaches full length and ends.
                  if(!player.getPlayVowels().contains("true")){
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           if(player.getPlayerWord().length() < player.getWord().length()){
                              int i = player.getPlayerWord().length();
                              while(isVowel(player.getWord().charAt(i))){
                                 player.addLetter(String.valueOf(player.getWord().charAt(i)));
                                 i++;
                                 // The length check inside the loop breaks out before charAt can
                                 // run past the end of the word.
                                 if(player.getPlayerWord().length() == player.getWord().length()){
                                    player.setAdCount(player.getAdCount()+1);
                                    atEnding = true;
                                    mainView.setAtEnding(true);
                                    handler.postDelayed(new Runnable() {
                                       @Override
                                       public void run() {
                                          atEnding = false;
                                          mainView.setAtEnding(false);
                                          atEnd = true;
                                          mainView.setAtEnd(true);
                                          if(player.getPlayerWord().contains(player.getWord()))
                                             player.addPoints(25);
                                          else
                                             player.addPoints(5);
                                       }
                                    }, 2000);
                                    break;
                                 }
                              }
                              // Listening resumes only if the vowel fill did not finish the word.
                              if(!atEnding)
                                 startRecognition();
                           }
                           else{
                              player.setAdCount(player.getAdCount()+1);
                              atEnding = true;
                              mainView.setAtEnding(true);
                              handler.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                    atEnding = false;
                                    mainView.setAtEnding(false);
                                    atEnd = true;
                                    mainView.setAtEnd(true);
                                    if(player.getPlayerWord().contains(player.getWord()))
                                       player.addPoints(25);
                                    else
                                       player.addPoints(5);
                                 }
                              }, 2000);
                           }

                        }
                     }, 400);
                  }
                  else{
                     // With vowels on, after 400 ms the game either listens for the next letter or
                     // ends the word.
                     handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           if(player.getPlayerWord().length() < player.getWord().length()){
                              startRecognition();
                           }
                           else{
                              player.setAdCount(player.getAdCount()+1);
                              atEnding = true;
                              mainView.setAtEnding(true);
                              handler.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                    atEnding = false;
                                    mainView.setAtEnding(false);
                                    atEnd = true;
                                    mainView.setAtEnd(true);
                                    if(player.getPlayerWord().contains(player.getWord()))
                                       player.addPoints(25);
                                    else
                                       player.addPoints(5);
                                 }
                              }, 2000);
                           }
                        }
                     }, 400);
                  }
               }
            }
            else{
               // No letter matched. The try-again marker shows for 1 s before listening restarts.
               mainView.setTryAgain(true);
               handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     mainView.setTryAgain(false);
                     startRecognition();
                  }
               }, 1000);
            }
         }
      }
   }

   //returns the row with the given id from the "main" table
   private Cursor getRow(int rowNum){
      // The id is an int supplied by startGame, and the cursor is moved to its first row here.
      // startGame calls moveToFirst again to detect an id with no row.
      String where="_id="+rowNum;
      Cursor c = myDb.query(true, "main", new String[]{"_id","word","definition"},
              where, null, null, null, null, null);
      if(c!=null) {
         c.moveToFirst();
      }
      return c;
   }

   /**
    * Runs on the background thread from onCreate, after the copy.
    */
   private void openDB(){
      myDBHelper = new DatabaseHelper(this);
      myDb = myDBHelper.getWritableDatabase();
   }

   private void closeDB(){
      myDBHelper.close();
   }

   //creates the directory for the database to be placed
   private void makeDir(){
      // The databases folder next to the app's files directory. mkdirs returns false when the
      // folder already exists, so the log line appears only when it is created.
      String filePath = getFilesDir().getParentFile().getPath()+"/databases";
      File file = new File(filePath);
      if(file.mkdirs())
         Log.i("database","finished");
   }



   //used to move SQLite file from assets to proper database file on device
   private void copyDatabase() throws IOException {
      // Copies in 1 KB chunks until read returns 0 or -1. FileOutputStream truncates the target,
      // so every onCreate replaces the device copy with the asset.
      String dbFileName = "words.sqlite";
      InputStream is = getAssets().open(dbFileName);

      OutputStream os = new FileOutputStream(this.getDatabasePath(dbFileName).getPath());

      byte[] buffer = new byte[1024];
      int length;
      while ((length = is.read(buffer)) > 0) {
         os.write(buffer, 0, length);
      }

      os.flush();
      os.close();
      is.close();
   }

   /**
    * Immersive sticky full screen, with the status and navigation bars hidden and the layout
    * stable beneath them.
    */
   private void setVisibility(){
      mainView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }

   /**
    * Sets the music stream to three quarters of its maximum. For example, a maximum of 15 gives
    * 11.
    */
   public void setVolume(){
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3*audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/4, 0);
   }

   /**
    * True when an active network exists and is connected or connecting. No active network gives
    * null and therefore false.
    */
   public boolean checkOnline(){
      ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
      return(netInfo != null && netInfo.isConnectedOrConnecting());
   }

}
