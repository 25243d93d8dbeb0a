/*
 * Tests the face-liveness SDK under Robolectric: launching LiveDetectActivity when the licence is
 * refused, how the picture pool ranks pictures, and the views and resources of the liveness
 * layout. Each test builds its own activities, and the score helper wraps a raw quality value so
 * the pool can compare it.
 */
package com.dravelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.dravelin.FaceSDK.FaceQualityScoreCompare;
import com.dravelin.FaceSDK.SortedPicturePool;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facelivedetection.view.RoundProgressBar;
import com.dravelin.facelivedetection.view.SurfaceDraw;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.activity.LiveDetectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The face-liveness SDK: the middle version's liveness screen on it, and the SDK's own parts. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetectSdkTest {

    /**
     * Launching the screen must show the licence-expiry toast, start finishing, and leave
     * RESULT_CANCELED for the caller.
     */
    @Test
    public void livenessScreenReportsTheRefusedLicenceAndClosesCancelled() {
        // a device with its camera and storage ready
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain activity plays the caller that binds the helper and builds the intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // as MyCardActivity and AddFuelCardActivity bind the SDK's storage helper before they start the screen
        com.dravelin.facelivedetection.f.c.a(caller);
        Intent intent = new Intent(caller, LiveDetectActivity.class);
        // setup runs create, start and resume, so the refusal has already happened when it
        // returns.
        LiveDetectActivity screen = Robolectric.buildActivity(LiveDetectActivity.class, intent).setup().get();
        assertEquals("sdk授权已到期", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void picturePoolKeepsTheBestScoredPictures() {
        // With room for 2: after 0.5 and 0.9 the pool is full, 0.2 ranks below both and is not
        // kept, and 0.7 pushes out 0.5, which leaves 0.9 and then 0.7.
        SortedPicturePool pool = new SortedPicturePool(2);
        pool.updatePicturePool(score(0.5f), new byte[]{5});
        pool.updatePicturePool(score(0.9f), new byte[]{9});
        pool.updatePicturePool(score(0.2f), new byte[]{2});
        pool.updatePicturePool(score(0.7f), new byte[]{7});
        // The values are read in the map's iteration order, so the assertions also require
        // best-first order.
        List<byte[]> kept = new ArrayList<>(pool.getPictruePool().values());
        assertEquals(2, kept.size());
        assertArrayEquals(new byte[]{9}, kept.get(0));
        assertArrayEquals(new byte[]{7}, kept.get(1));
    }

    @Test
    public void livenessLayoutInflatesWithTheViewsAndResourcesTheSdkLooksUpByName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.dravelin.facelivedetection.f.c.a(activity);
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_livedetect, null);
        // The bar's circle colour must equal the app's progress_color resource, sfv_rect must be a
        // SurfaceDraw, and each gesture hint image must carry an AnimationDrawable background.
        RoundProgressBar bar = root.findViewById(com.dravelin.facelivedetection.f.c.e("id", "roundProgressBar"));
        assertEquals(activity.getResources().getColor(R.color.progress_color), bar.getCricleProgressColor());
        assertTrue(root.findViewById(com.dravelin.facelivedetection.f.c.e("id", "sfv_rect")) instanceof SurfaceDraw);
        for (String id : new String[]{"img_shake", "img_nod", "img_left", "img_right"}) {
            assertTrue(root.findViewById(com.dravelin.facelivedetection.f.c.e("id", id)).getBackground()
                    instanceof android.graphics.drawable.AnimationDrawable);
        }
    }

    /**
     * Only finalQualityScore is set on the quality record; the ranking test relies on
     * FaceQualityScoreCompare ordering pictures by it.
     */
    private static FaceQualityScoreCompare score(float value) {
        FaceDetect.THIDFaceQualityScore quality = new FaceDetect.THIDFaceQualityScore();
        quality.finalQualityScore = value;
        return new FaceQualityScoreCompare(quality);
    }
}
