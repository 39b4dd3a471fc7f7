/*
 * Checks that each field of R.drawable, apart from the skipped names, resolves back to its own
 * entry name and decodes to a bitmap whose Robolectric shadow description ends in that drawable's
 * path. It also checks that exactly 104 drawables pass.
 */
package com.telvavia.spellingbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Every drawable that the game draws ships, under the id that R.java gives it. */
@RunWith(RobolectricTestRunner.class)
public class ArtTest {

    @Test
    public void eachDrawnIdDecodesItsOwnPicture() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int shipped = 0;
        for (Field field : R.drawable.class.getFields()) {
            String name = field.getName();
            // Fields starting with common_ and the one named playclick are left out of both the
            // checks and the count.
            if (name.startsWith("common_") || name.equals("playclick")) continue;
            int id = field.getInt(null);
            assertEquals(name, resources.getResourceEntryName(id));
            Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
            assertTrue(name, shadowOf(bitmap).getDescription().endsWith("drawable/" + name));
            shipped++;
        }
        assertEquals(104, shipped);
    }
}
