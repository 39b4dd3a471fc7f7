/*
 * Draws one animated bee beside the top of a menu canvas that bobs up and down on the left or
 * right side. Each draw call advances the frame counter and vertical offset kept in fields, so the
 * caller animates it by calling draw once per frame.
 */
package com.telvavia.spellingbee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

class MenuBee {
    private Bitmap beeBit;
    private int beeX = 0;
    private int beeY = 0;
    private boolean beeUp;
    private int beeCount = 0;
    private int beeCountMax = 8;
    private int height = 960;
    private int width = 540;
    private int unit = 24;
    private int position;

    /**
     * position picks the side: 1 draws at the left and 2 at the right, while any other value
     * leaves the destination rectangle empty.
     */
    MenuBee(Context context, int position) {
        //Retrieve each bitmap

        this.beeBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.bee);
        this.position = position;
    }
    void draw(Canvas canvas) {

        //Repeat animation
        beeCount += 1;
        if (beeCount == beeCountMax) {
            beeCount = 0;
        }
        height = canvas.getHeight();
        width = canvas.getWidth();
        // On a 960-pixel-tall canvas unit is 24, so the bee moves 3 pixels per frame between
        // offsets 0 and 36; below 320 pixels unit/8 is 0 and the bee stays still.
        unit = canvas.getHeight() / 40;


        //Animate bee

        if (beeUp) {
            if (beeY > 0) {
                beeY -= unit/8;
            } else {
                beeUp = false;
            }
        } else if (beeY < unit * 3/2) {
            beeY += unit/8;
        } else {
            beeUp = true;
        }
        Rect dst = new Rect();
        if (position == 1) {
            dst = new Rect(
                    width / 16,
                    height / 8 - unit * 3 + beeY,
                    width / 16 + unit * 7 / 2 + beeX,
                    height / 8 + unit + beeY);
        } else if (position == 2) {
            dst = new Rect(
                    width * 15 / 16 - unit * 7 / 2,
                    height / 8 - unit * 3 + beeY,
                    width * 15 / 16,
                    height / 8 + unit + beeY);
        }


        //Draw Bee
        Rect src = new Rect();
        // beeCount runs 1 to 7 and then 0, so four frames show the left half of the sprite sheet
        // and four show the right half.
        if (beeCount < beeCountMax / 2) {
            src = new Rect(0, 0, (beeBit.getWidth() / 2), beeBit.getHeight());
        } else if (beeCount < beeCountMax) {
            src = new Rect(beeBit.getWidth() / 2, 0, beeBit.getWidth(), beeBit.getHeight());
        }

        canvas.drawBitmap(beeBit, src, dst, null);

    }
}
