/*
 * Checks that BitmapDecoder decodes a resource at a reduced sample size and then scales it to
 * exactly the requested 10 by 6. It also checks that decodeSize reports no positive width for
 * bytes that are not an image.
 */
package telvavan.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import telvavan.util.res.AdRes;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {
    @Test
    public void decodesCloseIconScaledAndRejectsNonImages() {
        Bitmap scaled = BitmapDecoder.decodeResource(RuntimeEnvironment.getApplication().getResources(), AdRes.Images.closex, 10, 6);
        assertEquals(10, scaled.getWidth());
        assertEquals(6, scaled.getHeight());
        assertEquals(16, shadowOf(scaled).getCreatedFromBitmap().getWidth()); // 32 px at sample size 2
        // Without this, Robolectric's bitmap factory decodes any bytes as an image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertTrue(BitmapDecoder.decodeSize("not an image".getBytes()).width <= 0);
    }
}
