/*
 * Robolectric tests of AdActivity's full-screen image ad and of ImageAdLoader turning away bytes
 * that do not decode as an image. open() starts the activity with a 200x100 size, PNG bytes and a
 * store id in its extras, then returns its root layout: the first child is the image and the
 * second is the close icon. assertTapOpens clicks a view, then checks which URI was started, if
 * any, and that the activity is finishing.
 */
package app.ads2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import telvavan.util.AppUtils;
import telvavan.util.res.AdRes;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsFittedImageWhoseTapOpensStoreAndCloseIconThatOnlyFinishes() {
        ViewGroup layout = open();
        var dm = app.getResources().getDisplayMetrics();
        var lp = (ViewGroup.MarginLayoutParams) layout.getChildAt(0).getLayoutParams();
        // The extras give a 2:1 size, so the image fills the screen width: a screen 320 px wide
        // gives an image 160 px high.
        assertEquals(dm.widthPixels / 2, lp.height);
        // The height left over is split evenly above and below the image, e.g. (480 - 160) / 2 =
        // 160.
        assertEquals((dm.heightPixels - lp.height) / 2, lp.topMargin);
        // The close icon is 7% of the screen width, rounded down by integer division.
        assertEquals(dm.widthPixels * 7 / 100, layout.getChildAt(1).getLayoutParams().width);
        assertTapOpens(layout.getChildAt(0), "market://details?id=com.example.b&u=1");

        // With activity checking on, nothing resolves the market intent, so the test expects the
        // store's https page, registered below, to open instead; that tap is on the whole layout.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.b&u=1"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertTapOpens(open(), web.getDataString());
        assertTapOpens(open().getChildAt(1), null);

        // In landscape the image fits the height instead, so the display metrics are read again
        // after the switch.
        RuntimeEnvironment.setQualifiers("+land");
        lp = (ViewGroup.MarginLayoutParams) open().getChildAt(0).getLayoutParams();
        dm = app.getResources().getDisplayMetrics();
        assertEquals(dm.heightPixels * 2, lp.width);
        assertEquals((dm.widthPixels - lp.width) / 2, lp.leftMargin);
    }

    @Test
    public void downloadRejectsBytesThatAreNotAnImage() throws Exception {
        File file = new File(app.getFilesDir(), "ad.png");
        Files.write(file.toPath(), "not an image".getBytes());
        // Without this the shadow decoder accepts any bytes, and the text file would pass as an
        // image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ImageAdLoader ad = new ImageAdLoader(null, 0, 0, "p", "u", file.toURI().toString());
        ad.download();
        assertFalse(ad.loaded);
    }

    private ViewGroup open() {
        // The bundled close-icon PNG serves as the ad image, so real image bytes are passed.
        byte[] png = AppUtils.readAll(app.getResources().openRawResource(AdRes.Images.closex));
        Activity ad = Robolectric.buildActivity(AdActivity.class, new Intent().putExtra("w", 200).putExtra("h", 100)
                .putExtra("image", png).putExtra("gpurl", "com.example.b&u=1")).setup().get();
        return (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void assertTapOpens(View view, String uri) {
        view.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // A null URI means the tap must start nothing at all.
        assertEquals(uri, started == null ? null : started.getDataString());
        assertTrue(((Activity) view.getContext()).isFinishing());
    }
}
