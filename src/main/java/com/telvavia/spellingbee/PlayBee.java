/*
 * Draws the play-screen bee that hops along the letter slots of the target word as the player
 * types, reading both words from the shared Player on every frame. beeI is the slot index, beeX
 * and beeY offset the sprite within a hop or bob, and each draw call advances them one step. Once
 * beeI equals the word length the bee sinks below the row. Otherwise it bobs while
 * setIsListening(true) holds and rises back up when it is false.
 */
package com.telvavia.spellingbee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

class PlayBee {
    private Bitmap beeBit;
    private int beeX;
    private boolean isListening;
    private int beeY;
    private int beeI;
    private int beeCount;
    private int beeCountMax;
    private int height;
    private int width;
    private int unit;
    private boolean beeUp;
    private Player player;

    PlayBee(Context context) {
        this.beeX = 0;
        this.beeY = 0;
        this.beeI = 0;
        this.beeCount = 0;
        this.beeCountMax = 8;
        this.height = 960;
        this.width = 540;
        this.unit = height / 40;

        //Retrieve each bitmap
        this.beeBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.bee);
    }


    /**
     * draw reads player on every call, so only this constructor gives a drawable bee; with the
     * one-argument form player stays null and draw throws NullPointerException.
     */
    PlayBee(Context context, Player player) {
        this(context);

        this.player = player;
    }


    void draw(Canvas canvas) {

        //Repeat animation
        beeCount++;
        if (beeCount == beeCountMax) {
            beeCount = 0;
        }
        //Retrieve words
        String word = player.getWord();
        String playerWord = player.getPlayerWord();

        //Calculate board size
        height = canvas.getHeight();
        width = canvas.getWidth();
        unit = canvas.getHeight() / 40;


        //Determine size of text
        int letterLength = 0;
        if (word.length() > 0) {
            // The word spans three quarters of the width, so a five-letter word on a 540-wide
            // canvas gives 405 / 5 = 81 per slot, and an empty word leaves 0. The sprite is unit*3
            // wide and centred on slot beeI past a width/8 margin: with unit 24 and beeI 0, left
            // is 67 + 40 - 36 = 71 and right is 143.
            letterLength = (width / 2 + width / 4) / word.length();
        }
        // While the bee is behind the typed word, it hops one letter at a time. It rises for four
        // steps of letterLength/8 and falls for four, so it lands where it took off, then moves on
        // to the next letter.
        if (beeI < playerWord.length()) {
            // With letterLength 81 the step is 10, so beeX goes from 0 to 40 while rising and from
            // 40 to 80 while falling; under 8 the step is 0 and the bee moves to the next slot at
            // once.
            if (beeX < letterLength / 8 * 4) {
                beeX += letterLength / 8;
                beeY -= letterLength / 8;
            } else if (beeX < letterLength / 8 * 8) {
                beeX += letterLength / 8;
                beeY += letterLength / 8;
            } else {
                beeI += 1;
                beeX = 0;
            }
        } else if (beeI == word.length()) {
            if (beeY < unit * 3) {
                beeY += unit / 4;
            }
            if (beeX < 0) {
                beeX += unit / 4;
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
                width / 8 + (beeI * letterLength) + (letterLength / 2) - ((unit * 3) / 2) + beeX,
                height / 8 - unit * 3 + beeY,
                width / 8 + (beeI * letterLength) + (letterLength / 2) + ((unit * 3) / 2) + beeX,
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
