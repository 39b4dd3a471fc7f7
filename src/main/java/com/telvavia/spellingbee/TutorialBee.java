/*
 * Draws the tutorial bee over a word row centred on the canvas, hopping forward one letter each
 * time the caller's stage number exceeds its own. tutorialStage starts at 2 and stops advancing at
 * 4, so the bee makes at most two hops and moves beeI from slot 0 to slot 2. When not hopping, it
 * bobs while setIsListening(true) holds and otherwise rises back up. word and playerWord are
 * refreshed from the shared Player on each frame.
 */
package com.telvavia.spellingbee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

class TutorialBee {
    private Bitmap beeBit;
    private int beeX;
    private int beeY;
    private boolean isListening;
    private int beeI;
    private int beeCount;
    private int beeCountMax;
    private int height;
    private int width;
    private int unit;
    private boolean beeUp;
    private int tutorialStage;
    private Player player;
    String word;
    String playerWord;

    TutorialBee(Context context) {
        this.beeX = 0;
        this.beeY = 0;
        this.beeI = 0;
        this.beeCount = 0;
        this.beeCountMax = 8;
        this.height = 960;
        this.width = 540;
        this.unit = height / 40;
        this.tutorialStage = 2;
        //Retrieve each bitmap
        this.beeBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.bee);
    }

    /**
     * draw reads player every frame, so only this constructor gives a drawable bee; the
     * one-argument form leaves player null.
     */
    TutorialBee(Context context, Player player) {
        this(context);

        this.word = player.getWord();
        this.playerWord = player.getPlayerWord();

        this.player = player;
    }


    void draw(Canvas canvas, int stage) {

        //Repeat animation
        beeCount += 1;
        if (beeCount == beeCountMax) {
            beeCount = 0;
        }

        //Retrieve words
        word = player.getWord();
        playerWord = player.getPlayerWord();

        //Calculate board size
        height = canvas.getHeight();
        width = canvas.getWidth();
        unit = canvas.getHeight() / 40;


        //Determine size of text
        int letterLength = 0;
        if (word.length() > 0) {
            // Slots span half the width, so a three-letter word on a 540-wide canvas gives 90 per
            // slot. The sprite fills one slot, laid out as if three letters were centred at
            // width/2: left is 270 - 135 + beeI * 90 + beeX, which is 135 at the start.
            letterLength = (width / 2) / word.length();
        }
        // Each hop takes steps of letterLength/16, which is twice as many frames as in PlayBee:
        // eight up and eight down.
        if (tutorialStage < stage && tutorialStage < 4) {
            // With letterLength 90 the step is 5, so beeX climbs from 0 to 40 and then from 40 to
            // 80, and the next frame advances beeI and tutorialStage and resets beeX.
            if (beeX < letterLength / 16 * 8) {
                beeX += letterLength / 16;
                beeY -= letterLength / 16;
            } else if (beeX < letterLength / 16 * 16) {
                beeX += letterLength / 16;
                beeY += letterLength / 16;
            } else {
                tutorialStage++;
                beeI += 1;
                beeX = 0;
            }
        } else {
            if (isListening) {
                if (beeUp) {
                    if (beeY > 0) {
                        beeY -= unit / 8;
                    } else {
                        beeUp = false;
                    }
                } else if (beeY < unit) {
                    beeY += unit / 8;
                } else {
                    beeUp = true;
                }
            } else if (beeY > 0) {
                beeY -= unit / 4;
            }
        }

        //Determine drawing space
        Rect dst = new Rect(
                (width / 2) - (letterLength * 3 / 2) + (beeI * letterLength) + beeX,
                height / 8 - unit * 3 + beeY,
                (width / 2) - (letterLength * 3 / 2) + ((beeI + 1) * letterLength) + beeX,
                height / 8 + unit + beeY);

        //Draw Bee
        Rect src = new Rect();
        if (beeCount < beeCountMax / 2) {
            src = new Rect(0, 0, (beeBit.getWidth() / 2), beeBit.getHeight());
        } else if (beeCount < beeCountMax) {
            src = new Rect(beeBit.getWidth() / 2, 0, beeBit.getWidth(), beeBit.getHeight());
        }
        canvas.drawBitmap(beeBit, src, dst, null);



}
    void setIsListening(boolean listening) {
        this.isListening = listening;
    }
}
