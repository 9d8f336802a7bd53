/*
 * A single test starts the app from its launcher Intent and checks the splash activity's hand-off.
 * It builds AppInitActivity with that Intent and advances the paused main looper in two steps. At
 * 1999 ms after start nothing has been started. At 2000 ms HomeActivity has been started and the
 * splash is finishing.
 */
package com.jaldato.game95306;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app the way a user does: from the launcher intent that its manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherOpensSplashThenHomeAfterTwoSeconds() {
    // getLaunchIntentForPackage resolves the activity the manifest marks as launcher, so the test
    // follows the manifest, not a hard-coded class.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.jaldato.game95306");
    long start = SystemClock.uptimeMillis();
    Activity splash = Robolectric.buildActivity(AppInitActivity.class, launch).setup().get();
    assertEquals(AppInitActivity.class.getName(), launch.getComponent().getClassName());

    // Measured from start, so setup time counts toward the two seconds; this stops one millisecond
    // short.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(splash.isFinishing());

    // The last millisecond reaches exactly 2000 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertEquals(HomeActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
