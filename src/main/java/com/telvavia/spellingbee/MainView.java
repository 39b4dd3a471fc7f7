/*
 * Draws every screen of a spelling game onto a SurfaceView from its own thread. resume() starts
 * the thread and pause() stops it. While it runs, run() locks the canvas, recomputes width, height
 * and unit from the canvas size, and picks a screen from flags that outside code sets through the
 * setters. The word, the player's attempt, the definition, the points and the settings strings are
 * all read from the shared Player on every frame. loadBitmaps() must fill the bitmap fields before
 * the thread reaches a screen that draws them, and onDestroy() recycles them afterwards. The play
 * screen stacks optional overlays in a fixed order, so a later one paints over an earlier one.
 */
package com.telvavia.spellingbee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

public class MainView extends SurfaceView implements Runnable {

	/**
	 * drawThread is the loop thread created by resume(); isRunning keeps run() looping until
	 * pause() clears it.
	 */
	private Thread drawThread = null; private boolean isRunning = false;
	private int height;
	private int width;
	/**
	 * Base layout size in pixels. run() resets it every frame to canvas height / 40, so a
	 * 960-pixel-tall canvas gives 24, the same as this starting value, and every rectangle and
	 * text size is a multiple of it.
	 */
	private int unit= 24;
	/**
	 * Screen flags. run() tests atLoad, then atMenu, then atPlay, so only the first one that is
	 * true chooses the screen for the frame.
	 */
	private boolean atLoad;
	private boolean atOnline;
	private boolean atMenu;
	/**
	 * While true, drawMenuPlay insets the play button by a quarter unit on each side so it looks
	 * pressed.
	 */
	private boolean playButtonDown;
	private boolean atPlay;
	private Bitmap cover;
	private Bitmap overlay;
	private Bitmap endOverlay;
	private Bitmap background;
	private Bitmap title;
	private MenuBee bee1;
	private MenuBee bee2;
	private Bitmap play;
	private Bitmap playBackground;
	private Bitmap repeat;
	private Bitmap definition;
	private Bitmap ready;
	private Bitmap readyTwo;
	private Bitmap letterTop;
	private Bitmap emptyLetter;
	/**
	 * Plain letter images held in a to z order. letters.indexOf(ch) gives the index into this list
	 * and into the red and green lists.
	 */
	private ArrayList<Bitmap> lettersBit;
	/**
	 * Red letters mark positions where the player's letter differs from the word.
	 */
	private ArrayList<Bitmap> lettersBitRed;
	/**
	 * Green letters are used only on the end screen, for positions the player got right.
	 */
	private ArrayList<Bitmap> lettersBitGreen;
	private Bitmap tryAgainBit;
	private Bitmap pointsBit;
	private Bitmap add5;
	private Bitmap add25;
	private Bitmap subtract10;
	private Bitmap vowelsOn;
	private Bitmap vowelsOff;
	/**
	 * Frame counter on the play screen that cycles from 0 to 9. Below 5 the listening slot shows
	 * ready, otherwise readyTwo, so the image swaps every five frames.
	 */
	private int readyCount;
	private boolean isListening = false;
	private boolean atTutorial = false;
	private boolean atWaiting = false;
	/**
	 * atEnd shows the full result panel. atEnding only recolours the letter slots and shows the
	 * points badge.
	 */
	private boolean atEnd = false;
	private boolean atEnding = false;
	private boolean tryAgain;
	private boolean atLoading;
	private boolean showSubtract = false;
	// For the tutorial
	private int tutorialStage = 0;
	/**
	 * Full-screen covers used by the tutorial: coverA for stage 2, coverB for stages 3 and 4,
	 * coverC for stage 5, coverPoints for stages 6 and 7, and coverDefinition for stage 8.
	 */
	private Bitmap coverA;
	private Bitmap coverB;
	private Bitmap coverC;
	private Bitmap coverDefinition;
	private Bitmap coverPoints;
	private Player player;
	/**
	 * Lookup alphabet for the letter lists. Words being drawn are expected to hold only lowercase
	 * a to z, because any other character gives -1 from indexOf, and that is then passed to get().
	 */
	String letters = "abcdefghijklmnopqrstuvwxyz";
	/**
	 * Destination rectangle that several draw methods reassign every frame. Other methods declare
	 * a local with the same name instead and leave this field alone.
	 */
	Rect dst; 
	/**
	 * Taken once when the field is initialised. The draw thread locks and posts every frame
	 * through it.
	 */
	private SurfaceHolder holder = getHolder();
	private PlayBee playBee;
	private TutorialBee tutorialBee;
	private Context context;
	
	// @param Context
	// Sets up default dimensions and creates its own player
	// @return Constructor
	public MainView(Context context) {
		super(context);
		// A translucent pixel format lets the surface hold partly transparent pixels.
		holder.setFormat(PixelFormat.TRANSLUCENT);
		// These defaults are only placeholders. run() replaces all three with values from the
		// canvas on its first frame.
		unit = 24;
		height = 960;
		width = 540;
		this.context = context;
		// The one-argument constructor builds its own Player and creates no PlayBee or
		// TutorialBee, so the play screen and setIsListening need the two-argument constructor or
		// a call to reset().
		player = new Player(context);
	}
	
	// @param Context, Player
	// Uses the given player instead of a new one and creates
	// the bees that follow it
	// @return Constructor
	public MainView(Context context, Player player) {
		this(context);
		// Both bees get the given player, so they and this view read the same game state.
		playBee = new PlayBee(context, player);
		tutorialBee = new TutorialBee(context, player);
		this.player = player;
	}
	
	// @param void
	// This thread controls all that is drawn to the canvas
	// each draw pass, showing or hiding dialogs and text
	// within the app
	// @return void
	public void run() {
		// Draw loop. pause() clears isRunning, which makes the loop stop after the frame in progress.
		while (isRunning) {
    		// If the surface is not ready yet, the loop spins and retries. Because continue
    		// re-tests isRunning, pause() can still end the loop while the surface is invalid.
    		if (!holder.getSurface().isValid()){
    			continue;    			
    		}
    		// Every lockCanvas here is matched by the unlockCanvasAndPost at the end of the loop
    		// body, which shows the frame and releases the surface.
    		Canvas c = holder.lockCanvas();
    		height = c.getHeight();
    		width = c.getWidth();
    		// Example: a 1920-pixel-tall canvas gives unit 48, so every size scales with the
    		// screen height.
    		unit = c.getHeight()/40;
			if (atLoad) {
				drawLoadBackground(c);
				if (atOnline) {
					drawLoadOnline(c);
				}
			} else if (atMenu) {
				drawMenuBackground(c);
				drawMenuTitle(c);
				drawMenuPlay(c);
				// Settings come back from Player as strings and are tested with contains("true").
				// The vowel toggle stays hidden while the tutorial is still due.
				if (!player.getShowTutorial().contains("true")) {
					drawMenuVowel(c);
				}
				bee1.draw(c);
				bee2.draw(c);
			} else if (atPlay) {
				// The counter only advances while at play, which drives the two-frame listening
				// animation in drawLetters and drawTutorial.
				readyCount++;
				if (readyCount >= 10) readyCount = 0;
				drawBackground(c);
				// In the tutorial, the definition and points are drawn first so the tutorial
				// covers and text paint over them. In normal play, the letters, definition, repeat
				// button and bee are drawn instead.
				if (atTutorial) {
					drawDefinition(c);
					drawPoints(c);
					drawTutorial(c);
				} else {
					drawPoints(c);
					drawLetters(c);
					drawDefinition(c);
					drawRepeat(c);		
					playBee.draw(c);
				}
				// The overlays below are drawn in this order, so the waiting, ending, end and
				// loading layers each cover what came before them.
				if (showSubtract) {
					drawSubtract(c);
				}
				if (tryAgain) {
					drawTryAgain(c);
				}
				if (atWaiting) {
					drawWaiting(c);
				}
				if (atEnding) {
					drawEnding(c);
				}
				if (atEnd) {
					drawEnd(c);
				}
				// Loading fills the whole canvas with black, so while it is set nothing else on
				// the play screen shows.
				if (atLoading) {
					drawLoading(c);
				}
				
			}
			holder.unlockCanvasAndPost(c);
		}
		
	}
	
	// @param Canvas
	// The background is black with white text
	// @return void
    private void drawLoadBackground(Canvas c) {
		c.drawColor(Color.BLACK);
		TextPaint words = new TextPaint();
		words.setTextSize(unit*2);
		words.setColor(Color.WHITE);
		words.setUnderlineText(true);
		String text = "WARNING";
		// The text block is three quarters of the width wide and is shifted right by an eighth,
		// which centres it. With a width of 540 that is 405 pixels starting at x 67.
		StaticLayout wordLoad = new StaticLayout(text,
				words, (width*3)/4, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		c.translate((width/8), height/4);
		wordLoad.draw(c);
		c.restore();
		
		TextPaint words2 = new TextPaint();
		words2.setTextSize((unit*5)/4);
		words2.setColor(Color.WHITE);
		text = "AN INTERNET CONNECTION AND SOUND ARE REQUIRED TO PLAY THIS GAME.\n\nYOUR SOUND WILL BE TURNED UP NOW AND BACK DOWN WHEN YOU LEAVE.";
		wordLoad = new StaticLayout(text,
				words2, (width*3)/4, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		// The body text starts at one third of the height, below the heading that starts at one
		// quarter.
		c.translate(width/8, height/3);
		wordLoad.draw(c);
		c.restore();
	}
    
    // @param Canvas
 	// This displays the failed connection dialog overlay
 	// @return void
    private void drawLoadOnline(Canvas c) {
    	// The cover is stretched over the whole screen behind the dialog box, which fills the
    	// middle third of the height.
    	Rect dst = new Rect(0, 0, width, height);
		c.drawBitmap(cover, null, dst, null);
		Rect dstOverlay;
		dstOverlay = new Rect(width/8, height/3, (width*7)/8, (height*2)/3);
		c.drawBitmap(overlay, null, dstOverlay, null);
		TextPaint words = new TextPaint();
		words.setTextSize(unit*2);
		String text = "INTERNET\nCONNECTION\nFAILED";
		StaticLayout wordLoad = new StaticLayout(text,
				words, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		c.translate((width/8)+width/16, (height/3)+unit*2);
		wordLoad.draw(c);
		c.restore();
		TextPaint words2 = new TextPaint();
		words2.setTextSize(unit);
		text = "TAP TO TRY AGAIN";
		StaticLayout wordLoad2 = new StaticLayout(text,
				words2, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		// The prompt sits 11 units below the top of the box. With unit 24 that is 264 pixels,
		// inside a box 320 pixels tall on a 960 screen.
		c.translate((width/8)+width/16, (height/3)+unit*11);
		wordLoad2.draw(c);
		c.restore();
		
    }
    
    // @param Canvas
 	// This displays the background for the title page
 	// @return void
	private void drawMenuBackground(Canvas c) {
		Rect dst = new Rect(0, 0, width, height);
		c.drawBitmap(background, null, dst, null);
	}
	
	// @param Canvas
 	// This displays the game title on the main menu
 	// @return void
	private void drawMenuTitle(Canvas c) {
		// The title image takes the middle half of the width, between 1/8 and 3/8 of the height.
		Rect dst = new Rect(width/4, height/8, (width*3)/4, (height*3)/8);
		c.drawBitmap(title, null, dst, null);
	}

	// @param Canvas
 	// This displays the play button
 	// While playButtonDown is set the button is drawn slightly smaller
 	// to show it as pressed
 	// @return void
	private void drawMenuPlay(Canvas c) {
		// Worked numbers for width 540, height 960 and unit 24: the normal button is (192, 606,
		// 348, 690). The pressed button is (198, 612, 342, 684), which is 6 pixels (unit/4)
		// smaller on each side.
		Rect dst = new Rect(width/3+unit/2, (height/2)+unit*5+unit/4, (width*2)/3-unit/2, (height/2)+unit*9-unit/4);
		if (playButtonDown) {
		dst = new Rect(width/3+unit*3/4, (height/2)+unit*5+unit/2, (width*2)/3-unit*3/4, (height/2)+unit*9-unit/2);
		}
		c.drawBitmap(play, null, dst, null);
	}
	
	// @param Canvas
 	// The bitmap for the vowel toggle is set at the bottom of the main menu,
 	// but is not shown while the tutorial is still to be shown
 	// @return void
	private void drawMenuVowel(Canvas c) {
		Rect dst = new Rect(width/8, ((height*7)/8)-unit*4, (width*7)/8, ((height*7)/8)-unit);
		// vowelsOn is chosen when the Player's vowel setting string contains "true", and vowelsOff
		// otherwise.
		if (player.getPlayVowels().contains("true")) {
			c.drawBitmap(vowelsOn, null, dst, null);			
		} else {
			c.drawBitmap(vowelsOff, null, dst, null);			
		}
	}
	
	// @param Canvas
 	// This shows the player's points in the top right corner
 	// @return void 
	private void drawPoints(Canvas c) {
		// Points box in the top right, from one unit below the top to three units down. Its right
		// edge is one unit in from the screen edge.
		dst = new Rect((width*6)/8-unit, unit, width-unit, unit*3);
		c.drawBitmap(pointsBit, null, dst, null);
		TextPaint words1 = new TextPaint();
		words1.setTextSize((unit*5)/4);
		// Concatenating with an empty string turns the points value into text for StaticLayout.
		final String points = player.getPoints() + "";
		StaticLayout text1 = new StaticLayout(points, 
    			words1, (width*2)/8, Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, false);
		c.save();
    		c.translate((width*6)/8-unit*3/2, (unit*5)/4);
    		text1.draw(c);
    		c.restore();
	}
	
	private void drawSubtract(Canvas c) {
		// The same column as the points box, one slot lower (units 3 to 5). drawEnding draws its
		// add badges at this same spot.
		dst = new Rect((width*6)/8-unit, unit*3, width-unit, unit*5);
		c.drawBitmap(subtract10, null, dst, null);
	}
	
	private void drawTryAgain(Canvas c) {
		// A band half the screen wide, centred at one quarter of the height and four units tall.
		dst = new Rect((width)/4, (height/4)-unit*2, (width*3)/4, (height/4)+unit*2);
		c.drawBitmap(tryAgainBit, null, dst, null);
	}
	
	private void drawLoading(Canvas c) {
		// Painting solid black instead of a bitmap means nothing needs to be loaded for this
		// state.
		c.drawColor(Color.BLACK);
	}

	// @param Canvas
 	// This draws the spelling background
 	// @return void
	private void drawBackground(Canvas c) {
		// The play background is stretched to the full canvas, so it clears the previous frame.
		dst = new Rect(0, 0, width, height);
		c.drawBitmap(playBackground, null, dst, null);		
	}
	
	// @param Canvas
 	// This displays all the letters that the player has spelled so far
 	// It will fill in placeholders for the remaining letters
 	// While listening, the next slot shows a listening graphic
 	// @return void
	private void drawLetters(Canvas c) {
		final String word = player.getWord();
		final String playerWord = player.getPlayerWord();
		// The slots share three quarters of the width. With width 540 and the word "cat", each
		// slot is (270 + 135) / 3 = 135 pixels. An empty word skips both the division and the
		// loop, so nothing is drawn.
		int sectionLength = 0;
		if (word.length()>0) {
			sectionLength = ((width/2)+(width/4))/word.length();
		}
		for (int i=0; i<word.length() ; i++) {
			// Each slot is inset by 2 pixels on both sides, which leaves a 4-pixel gap between
			// neighbours. The row spans from 1/8 to 1/4 of the height.
			dst = new Rect((width/8)+(sectionLength*i)+2, height/8, 
					(width/8)+((sectionLength*(i+1))-2), height/4);
			// Slots the player has already filled show their letters. The slot right after them is
			// the input slot. Later slots show an empty placeholder.
			if (i<playerWord.length()) {
				c.drawBitmap(lettersBit.get(letters.indexOf(playerWord.charAt(i))), null, dst, null);
				// letterTop is drawn after each slot image as a frame on top of it.
				c.drawBitmap(letterTop, null, dst, null);
			} else if (i==playerWord.length()) {
				if (isListening) {
					// readyCount switches between the two listening images every five frames.
					if (readyCount<5) {
						c.drawBitmap(ready, null, dst, null);
						c.drawBitmap(letterTop, null, dst, null);
					} else {
						c.drawBitmap(readyTwo, null, dst, null);
						c.drawBitmap(letterTop, null, dst, null);
					}
				} else {
					c.drawBitmap(emptyLetter, null, dst, null);
					c.drawBitmap(letterTop, null, dst, null);
				}
			} else {
				c.drawBitmap(emptyLetter, null, dst, null);
				c.drawBitmap(letterTop, null, dst, null);
			}
		}
	}
	
	// @param Canvas
 	// This shows the definition underneath the spelling input letters
 	// @return void 
	private void drawDefinition(Canvas c) {
		// The definition panel runs from one third of the height down to one unit above seven
		// eighths, just above the repeat button.
		dst = new Rect(width/8, height/3, (width*7)/8, ((height*7)/8)-unit);
		c.drawBitmap(definition, null, dst, null);
		TextPaint words1 = new TextPaint();
		words1.setTextSize(unit*2);
		StaticLayout text1 = new StaticLayout(player.getDefinition(), 
    			words1, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
    		c.translate((width/8)+width/16, (height/2)-unit*4);
    		text1.draw(c);
    		c.restore();
	}
	
	// @param Canvas
 	// This overlays the button to repeat the word
 	// @return void
	private void drawRepeat(Canvas c) {
		// The repeat button fills the band from 7/8 to 15/16 of the height, across the middle
		// three quarters of the width.
		final Rect dst = new Rect(width/8, (height*7)/8, (width*7)/8, (height*15)/16);
		c.drawBitmap(repeat, null, dst, null);		
	}
	
	private void drawEnding(Canvas c) {
		final String word = player.getWord();
		final String playerWord = player.getPlayerWord();
		int sectionLength = 0;
		if (word.length()>0) {
			// Uses the same slot geometry as drawLetters, so the checked letters land exactly on
			// the typed ones.
			sectionLength = ((width/2)+(width/4))/word.length();
		}
		for (int i=0; i<word.length() ; i++) {
			Rect dst = new Rect((width/8)+(sectionLength*i)+2, height/8, 
					(width/8)+((sectionLength*(i+1))-2), height/4);
			// The comparison is made position by position. charAt(i) on playerWord assumes the
			// attempt has at least as many characters as the word.
			if (playerWord.charAt(i)==word.charAt(i)) {
				c.drawBitmap(lettersBit.get(letters.indexOf(playerWord.charAt(i))), null, dst, null);
				c.drawBitmap(letterTop, null, dst, null);
			} else {
				c.drawBitmap(lettersBitRed.get(letters.indexOf(playerWord.charAt(i))), null, dst, null);
				c.drawBitmap(letterTop, null, dst, null);
			}
		}
		// The badge appears where drawSubtract draws its badge. A whole-word match shows add25 and
		// anything else shows add5, matching the 25 and 5 points described in tutorial stage 7.
		if (playerWord.equals(word)) {
			dst = new Rect((width*6)/8-unit, unit*3, width-unit, unit*5);
			c.drawBitmap(add25, null, dst, null);
		} else {
			dst = new Rect((width*6)/8-unit, unit*3, width-unit, unit*5);
			c.drawBitmap(add5, null, dst, null);
		}
	}
	

	private void drawEnd(Canvas c) {
		TextPaint words = new TextPaint();
		final String word = player.getWord();
		final String playerWord = player.getPlayerWord();
		int sectionLength = 0;
		// Letter slots here share five eighths of the width and start at 3/16, which centres them.
		// With width 540 and "cat", each slot is 337 / 3 = 112 pixels.
		if (word.length()>0) sectionLength = (width*5)/8/word.length();
		String text;
		Rect dst = new Rect(0, 0, width, height);
		// The cover dims the whole screen, and then the end panel fills the middle three quarters
		// in both directions.
		c.drawBitmap(cover, null, dst, null);
		Rect dstOverlay;
		dstOverlay = new Rect(width/8, height/8, (width*7)/8, (height*7)/8);
		c.drawBitmap(endOverlay, null, dstOverlay, null);
		// The heading depends on whether the attempt contains the word as a substring. The
		// per-letter colours below compare position by position instead.
		if (playerWord.contains(word)) {
			text  = "GOOD JOB";
		} else {
			text = "TRY AGAIN";
		}
		words.setTextSize((unit*5)/2);
		StaticLayout wordText = new StaticLayout(text,
				words, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		c.translate((width/8)+width/16, (height*4)/32+unit*2);
		wordText.draw(c);
		c.restore();

		words.setTextSize((unit*2));
		// The same TextPaint is reused for every label on this panel, so its size and underline
		// carry over until they are changed again.
		words.setUnderlineText(true);
		text = "WORD";
		StaticLayout wordLabel = new StaticLayout(text,
				words, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		c.translate((width/8)+width/16, (height*9)/32);
		wordLabel.draw(c);
		c.restore();
		// The correct word is drawn in plain letters in the band from 11/32 to 16/32 of the
		// height.
		for (int i=0; i<word.length() ; i++) {
			dst = new Rect((width*3)/16+(sectionLength*i)+2, (height*11)/32, 
					(width*3)/16+((sectionLength*(i+1))-2), (height*16)/32);
			c.drawBitmap(lettersBit.get(letters.indexOf(word.charAt(i))), null, dst, null);
			c.drawBitmap(letterTop, null, dst, null);		
		}

		words.setTextSize((unit*2));
		words.setUnderlineText(true);
		text = "YOUR WORD";
		wordLabel = new StaticLayout(text,
				words, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		c.translate((width/8)+width/16, (height*17)/32);
		wordLabel.draw(c);
		c.restore();
		// Letters the player got right are shown green. Where the player was wrong, the player's
		// letter is shown in red.
		for (int i=0; i<word.length() ; i++) {
			// The player's letters take the lower band, from 19/32 to 24/32, with the same slot
			// positions as the word above, so each letter lines up with its counterpart.
			dst = new Rect((width*3)/16+(sectionLength*i)+2, (height*19)/32,
					(width*3)/16+((sectionLength*(i+1))-2), (height*24)/32);
			if (playerWord.charAt(i)==word.charAt(i)) {
				c.drawBitmap(lettersBitGreen.get(letters.indexOf(playerWord.charAt(i))), null, dst, null);
				c.drawBitmap(letterTop, null, dst, null);
			} else {
				c.drawBitmap(lettersBitRed.get(letters.indexOf(playerWord.charAt(i))), null, dst, null);
				c.drawBitmap(letterTop, null, dst, null);
			}
		}
		
		words.setTextSize((unit*3)/2);
		// The underline was switched on for the two labels above, and this line clears it so the
		// closing prompt is not underlined.
		words.setUnderlineText(false);
		text = "TAP TO PLAY AGAIN";
		
		StaticLayout wordAgain = new StaticLayout(text,
				words, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		c.translate((width/8)+width/16, (height*24)/32+unit*2);
		wordAgain.draw(c);
		c.restore();
	}
	
	private void drawWaiting(Canvas c) {
		// A full-screen cover with the overlay box filling the middle three quarters. The question
		// goes near the top of the box and the prompt near the bottom.
		Rect dst = new Rect(0, 0, width, height);
		c.drawBitmap(cover, null, dst, null);
		Rect dstOverlay = new Rect(width/8, height/8, (width*7)/8, (height*7)/8);
		c.drawBitmap(overlay, null, dstOverlay, null);
		TextPaint words = new TextPaint();
		words.setTextSize(unit*2);
		String text = "ARE YOU STILL THERE?";
		StaticLayout wordLoad = new StaticLayout(text,
				words, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		
		c.translate((width/8)+width/16, (height/4)-unit);
		wordLoad.draw(c);
		c.restore();
		words.setTextSize((unit*3)/2);
		text = "TAP TO CONTINUE";
		wordLoad = new StaticLayout(text,
				words, (width*3)/4-width/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		c.save();
		c.translate((width/8)+width/16, (height*6)/8+unit);
		wordLoad.draw(c);
		c.restore();
	}
	
	private void drawTutorial(Canvas c) {		
		final String word = player.getWord();
		final String playerWord = player.getPlayerWord();
		int sectionLength = 0;
		// Slots share half the width. The row starts 1.5 slots left of centre, which centres it
		// for a three-letter word. With width 540 and "cat", slots are 90 pixels wide and span x
		// 135 to 405.
		if (word.length()>0) sectionLength = (width/2)/word.length();
		for (int i=0; i<word.length() ; i++) {
			dst = new Rect((width/2)-((sectionLength*3)/2)+(sectionLength*i)+2, height/8,
					(width/2)-((sectionLength*3)/2)+((sectionLength*(i+1))-2), height/4);
			if (i<playerWord.length()) {
				c.drawBitmap(lettersBit.get(letters.indexOf(playerWord.charAt(i))), null, dst, null);
				c.drawBitmap(letterTop, null, dst, null);
			} else if (i==playerWord.length()) {
				if (isListening) {
					if (readyCount<5) {
						c.drawBitmap(ready, null, dst, null);
						c.drawBitmap(letterTop, null, dst, null);
					} else {
						c.drawBitmap(readyTwo, null, dst, null);
						c.drawBitmap(letterTop, null, dst, null);
					}
				} else {
					c.drawBitmap(emptyLetter, null, dst, null);
					c.drawBitmap(letterTop, null, dst, null);
				}
			} else {
				c.drawBitmap(emptyLetter, null, dst, null);
				c.drawBitmap(letterTop, null, dst, null);
			}
		}

		// The bee is drawn before the stage's cover and text, so those paint over it.
		tutorialBee.draw(c, tutorialStage);
		
		TextPaint words = new TextPaint();
		words.setTextSize(unit*2);
		// Each stage from 0 to 9 draws a full-screen cover, then an overlay on the bottom third,
		// then its instruction text. Any other stage value draws no cover or text.
		if (tutorialStage == 0) {
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(cover, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "LISTEN FOR YOUR WORD";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*3);
			wordLoad.draw(c);
			c.restore();
		} else if (tutorialStage == 1) {
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(cover, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "YOUR WORD IS: \n CAT";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*2);
			wordLoad.draw(c);
			c.restore();
		} else if (tutorialStage == 2) {
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(coverA, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "SAY 'C' OUT LOUD";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*4);
			wordLoad.draw(c);
			c.restore();
		} else if (tutorialStage == 3) {
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(coverB, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "SAY 'A' OUT LOUD";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*4);
			wordLoad.draw(c);
			c.restore();			
		} else if (tutorialStage == 4) {
			// Longer sentences use 7/4 units instead of 2 so they fit in the seven-eighths-width
			// block.
			words.setTextSize((unit*7)/4);
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(coverB, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "SOME PHONES DON'T UNDERSTAND VOWELS\nSO WE FILL THEM IN FOR YOU";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*2);
			wordLoad.draw(c);
			c.restore();						
		} else if (tutorialStage == 5) {
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(coverC, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "NOW SAY 'T' OUT LOUD";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*4);
			wordLoad.draw(c);
			c.restore();			
		} else if (tutorialStage == 6) {
			words.setTextSize((unit*7)/4);
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(coverPoints, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "HERE IS YOUR HONEY, USE IT TO HEAR THE WORD AGAIN";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*2);
			wordLoad.draw(c);
			c.restore();			
		} else if (tutorialStage == 7) {
			words.setTextSize((unit*7)/4);
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(coverPoints, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "YOU GET 25 IF YOU SPELL A WORD CORRECTLY, AND 5 IF YOU ARE WRONG";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*2);
			wordLoad.draw(c);
			c.restore();			
		} else if (tutorialStage == 8) {
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(coverDefinition, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "HERE, YOU WILL FIND THE DEFINITION";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*2);
			wordLoad.draw(c);
			c.restore();			
		} else if (tutorialStage == 9) {
			Rect dst = new Rect(0, 0, width, height);
			c.drawBitmap(cover, null, dst, null);
			Rect dstOverlay;
			dstOverlay = new Rect(0, (height*2)/3, width, height);
			c.drawBitmap(overlay, null, dstOverlay, null);
			String text = "YOU ARE READY TO START SPELLING";
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*7)/8, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/16, ((height*2)/3)+unit*2);
			wordLoad.draw(c);
			c.restore();			
		} 
		// Only these stages wait for a tap and show a prompt. Stages 0, 2, 3 and 5 show none, and
		// stage 9 says TAP TO PLAY instead.
		if (tutorialStage == 1 || tutorialStage == 4
				|| tutorialStage == 6 || tutorialStage == 7
				|| tutorialStage == 8 || tutorialStage == 9) {
			// A fresh paint is used so the prompt's size does not depend on the size a stage set
			// above.
			words = new TextPaint();
			words.setTextSize((unit*3)/2);
			String text = "TAP TO CONTINUE";
			if (tutorialStage == 9) {
				text = "TAP TO PLAY";
			}
			StaticLayout wordLoad = new StaticLayout(text,
					words, (width*3)/4, Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			c.save();
			c.translate(width/8, height-unit*3);
			wordLoad.draw(c);
			c.restore();
		}
	}
	
	// @param void 
	// Turns off the thread
	// @return void
	public void pause() {
		// Clearing the flag lets run() finish its current frame and leave the loop. join() then
		// waits for it, and relies on resume() having started drawThread.
		isRunning = false;
    	// If the join is interrupted, the interruption is logged and the method continues anyway.
    	try {
    		drawThread.join();
    	} catch (InterruptedException ie) {
    		Log.i("error", "join");
    	}
    	drawThread = null;
    	// Clearing the subtract badge means it does not reappear when drawing resumes.
    	showSubtract = false;
	}
	
	// @param void 
	// Turns on the thread
	// @return void
	public void resume() {
		// The flag is set before start() so the new thread does not see false and exit at once.
		// Each call creates a new thread, so calls should alternate with pause().
		isRunning = true;		
        drawThread = new Thread(this);
        drawThread.start();
	}
	
	// @param void
	// Recycles the bitmaps and drops the references to them
	// @return void
	public void onDestroy() {
		// run() draws these bitmaps, so this should only run after pause() has stopped the draw
		// thread.
		background.recycle();
		background = null;	
		title.recycle();
		title = null;
		play.recycle();
		play = null;
		playBackground.recycle();
		playBackground = null;
		definition.recycle();
		definition = null;
		ready.recycle();
		ready = null;
		readyTwo.recycle();
		readyTwo = null;
		emptyLetter.recycle();
		emptyLetter = null;
		letterTop.recycle();
		letterTop = null;
		cover.recycle();
		cover = null;
		overlay.recycle();
		overlay = null;
		endOverlay.recycle();
		endOverlay = null;
		tryAgainBit.recycle();
		tryAgainBit = null;
		pointsBit.recycle();
		pointsBit = null;
		// Each letter list holds 26 entries, one per letter, filled by the add methods.
		for (int i=0 ; i < 26 ; i++ ) {
			lettersBit.get(i).recycle();
			lettersBitRed.get(i).recycle();
			lettersBitGreen.get(i).recycle();	
		}
		lettersBit = null;
		lettersBitRed = null;
		lettersBitGreen = null;
	}

	/**
	 * These setters only change state. The draw thread picks up the new values on its next frame.
	 */
	public void setAtOnline(boolean atOnline) {
		this.atOnline = atOnline;
	}
	
	public void setAtLoad(boolean atLoad) {
		this.atLoad = atLoad;
	}
	
	public void setPlayButtonDown(boolean playButtonDown) {
		this.playButtonDown = playButtonDown;
	}
	
	public void setAtMenu(boolean atMenu) {
		this.atMenu = atMenu;
	}

	public void setAtPlay(boolean atPlay) {
		this.atPlay = atPlay;
	}

	public void setShowSubtract(boolean showSubtract) {
		this.showSubtract = showSubtract;
	}
	
	/**
	 * The listening state is forwarded to both bees, so they must already exist from the
	 * two-argument constructor or from reset().
	 */
	public void setIsListening(boolean isListening) {
		this.isListening = isListening;
		playBee.setIsListening(isListening);
		tutorialBee.setIsListening(isListening);
	}
	
	public void setAtTutorial(boolean atTutorial) {
		this.atTutorial = atTutorial;
	}
	
	public void setAtWaiting(boolean atWaiting) {
		this.atWaiting = atWaiting;
	}
	
	/**
	 * Advances the tutorial by one stage. drawTutorial has content for stages 0 to 9.
	 */
	public void nextTutorial() {
		tutorialStage++;
	}
	
	public void setTutorialStage(int tutorialStage) {
		this.tutorialStage = tutorialStage;
	}

	public void setAtEnd(boolean atEnd) {
		this.atEnd = atEnd;
	}

	public void setAtEnding(boolean atEnding) {
		this.atEnding = atEnding;
	}
	
	public void setAtLoading(boolean atLoading) {
		this.atLoading = atLoading;
	}
	
	public void reset() {
		// The new bees are bound to the current player, and any state held by the old ones is
		// dropped.
		playBee = new PlayBee(context, player);
		tutorialBee = new TutorialBee(context, player);
	}
	
	public void setTryAgain(boolean tryAgain) {
		this.tryAgain = tryAgain;
	}

    	private void addLetters() {
        	// The 26 images are added in a to z order. That order must match the letters string,
        	// because indexes come from letters.indexOf.
        	lettersBit = new ArrayList<Bitmap>();
        	lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.lettera));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterb));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterc));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterd));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.lettere));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterf));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterg));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterh));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letteri));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterj));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterk));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterl));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterm));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.lettern));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.lettero));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterp));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterq));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterr));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letters));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.lettert));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letteru));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterv));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterw));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterx));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.lettery));
		lettersBit.add(BitmapFactory.decodeResource(getResources(), R.drawable.letterz));
    	}
	
    	private void addRedLetters() {
        	// Same a to z order as lettersBit, so one index selects the same letter in either
        	// colour.
        	lettersBitRed = new ArrayList<Bitmap>();
        	lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redlettera));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterb));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterc));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterd));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redlettere));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterf));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterg));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterh));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletteri));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterj));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterk));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterl));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterm));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redlettern));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redlettero));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterp));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterq));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterr));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletters));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redlettert));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletteru));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterv));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterw));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterx));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redlettery));
		lettersBitRed.add(BitmapFactory.decodeResource(getResources(), R.drawable.redletterz));
    	}
    	
    	private void addGreenLetters() {
        	// Same a to z order as the other two letter lists.
        	lettersBitGreen = new ArrayList<Bitmap>();
        	lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenlettera));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterb));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterc));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterd));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenlettere));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterf));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterg));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterh));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletteri));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterj));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterk));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterl));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterm));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenlettern));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenlettero));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterp));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterq));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterr));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletters));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenlettert));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletteru));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterv));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterw));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterx));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenlettery));
		lettersBitGreen.add(BitmapFactory.decodeResource(getResources(), R.drawable.greenletterz));
    	} 
    	
	public void loadBitmaps() {
		cover = BitmapFactory.decodeResource(getResources(), R.drawable.cover);
		overlay = BitmapFactory.decodeResource(getResources(), R.drawable.overlay);
		background = BitmapFactory.decodeResource(getResources(), R.drawable.background);
		title = BitmapFactory.decodeResource(getResources(), R.drawable.title);
		play = BitmapFactory.decodeResource(getResources(), R.drawable.play);	
		// The menu bees are created here rather than in a constructor, so the menu screen needs
		// loadBitmaps() to have run first.
		bee1 = new MenuBee(context, 1);
		bee2 = new MenuBee(context, 2);
		playBackground = BitmapFactory.decodeResource(getResources(), R.drawable.playbackground);
		definition = BitmapFactory.decodeResource(getResources(), R.drawable.playdefinition);
		ready = BitmapFactory.decodeResource(getResources(), R.drawable.ready);
		readyTwo = BitmapFactory.decodeResource(getResources(), R.drawable.readytwo);
		letterTop = BitmapFactory.decodeResource(getResources(), R.drawable.lettertop);
		emptyLetter = BitmapFactory.decodeResource(getResources(), R.drawable.emptyletter);
		cover = BitmapFactory.decodeResource(getResources(), R.drawable.cover);
		coverA = BitmapFactory.decodeResource(getResources(), R.drawable.covera);
		coverB = BitmapFactory.decodeResource(getResources(), R.drawable.coverb);
		coverC = BitmapFactory.decodeResource(getResources(), R.drawable.coverc);
		coverDefinition = BitmapFactory.decodeResource(getResources(), R.drawable.coverdefinition);
		coverPoints = BitmapFactory.decodeResource(getResources(), R.drawable.coverpoints);
		overlay = BitmapFactory.decodeResource(getResources(), R.drawable.overlay);
		endOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.endoverlay);
		repeat = BitmapFactory.decodeResource(getResources(), R.drawable.repeat);
		tryAgainBit = BitmapFactory.decodeResource(getResources(), R.drawable.tryagain);
		pointsBit = BitmapFactory.decodeResource(getResources(), R.drawable.points);
		add5 = BitmapFactory.decodeResource(getResources(), R.drawable.add5);
		add25 = BitmapFactory.decodeResource(getResources(), R.drawable.add25);
		subtract10 = BitmapFactory.decodeResource(getResources(), R.drawable.subtract10);
		vowelsOff = BitmapFactory.decodeResource(getResources(), R.drawable.vowelsoff);
		vowelsOn = BitmapFactory.decodeResource(getResources(), R.drawable.vowelson);
		// The letter lists are built last, and every play and end screen indexes into them.
		addLetters();
		addRedLetters();
		addGreenLetters();
	}
    

}
