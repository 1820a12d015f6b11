package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.adapter.VocalSoundAdapter;

/** The README's start: the launcher shows its splash ad, the ad is closed, the home screen lists the effects. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashEndsOnHomeScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup container = splash.findViewById(android.R.id.content);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        VocalSoundAdapter adapter = (VocalSoundAdapter) home.mDataBinding.rvList.getAdapter();
        System.out.println("Landed on " + home.getClass().getSimpleName() + ", listing " + adapter.getItemCount() + " effects:");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            System.out.println("  " + adapter.getItem(i).getVocalSoundName() + " (type " + adapter.getItem(i).getVocalSoundType() + ")");
        }
        assertEquals(6, adapter.getItemCount());
    }
}
