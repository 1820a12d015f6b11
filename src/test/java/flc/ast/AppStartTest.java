/*
 * Drives the app from launch. The splash is run and its ad view clicked until it starts the home
 * screen, whose effect list must hold six entries. Each home button must then open its screen, or
 * for record, show the record dialog.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.MyVoiceActivity;
import flc.ast.adapter.VocalSoundAdapter;
import flc.ast.dialog.RecordDialog;
import fqwerth.dserg.trger.R;

/** The README's start: the launcher shows its splash ad, the ad is closed, the home screen lists the effects. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashEndsOnHomeScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets posted main-thread work run so the splash has shown its ad before the click.
        ShadowLooper.idleMainLooper();
        // Takes the content root; the click below goes to the first child of its first child.
        ViewGroup container = splash.findViewById(android.R.id.content);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Builds the home screen from the intent the splash started, as the launcher flow would.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        VocalSoundAdapter adapter = (VocalSoundAdapter) home.mDataBinding.rvList.getAdapter();
        // Prints each effect's name and type for reading in the test output; only the count is
        // asserted.
        System.out.println("Landed on " + home.getClass().getSimpleName() + ", listing " + adapter.getItemCount() + " effects:");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            System.out.println("  " + adapter.getItem(i).getVocalSoundName() + " (type " + adapter.getItem(i).getVocalSoundType() + ")");
        }
        assertEquals(6, adapter.getItemCount());
    }

    /** Each home button opens its screen; the record button opens the record dialog. */
    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // buttons and screens are parallel: the button at index i must open the screen at index i.
        int[] buttons = {R.id.ivMore, R.id.ivMyVoice, R.id.ivMyCollect};
        List<Class<? extends Activity>> screens = Arrays.asList(MoreActivity.class, MyVoiceActivity.class, MyCollectActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            TestSupport.tap(home.findViewById(buttons[i]));
            assertEquals(screens.get(i).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Each target screen is also created, so a screen that fails to start fails this test.
            Robolectric.buildActivity(screens.get(i)).setup();
        }
        TestSupport.tap(home.findViewById(R.id.ivRecord));
        // The record button opens a dialog rather than an activity, so the latest shown dialog is
        // checked.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecordDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
