/*
 * Robolectric tests of the home menu, each starting from a freshly set-up HomeActivity. Tests tap
 * its buttons or send Back key events, then check the Intent started, the latest toast and whether
 * the activity is finishing. The static level field is set directly before tapping, so its value
 * travels into the keep-game Intent. The two Back tests bracket a 1500 ms grace window on the
 * paused main looper: presses 1499 ms apart exit, 1500 ms apart only toast twice.
 */
package com.jaldato.game95306;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  private HomeActivity home;

  @Before
  public void openHome() {
    // setupActivity takes the activity through create, start and resume, so its buttons exist
    // before each test.
    home = Robolectric.setupActivity(HomeActivity.class);
  }

  private Intent tap(int button) {
    home.findViewById(button).performClick();
    // getNextStartedActivity removes the Intent from Robolectric's queue, so each tap returns only
    // what its own click started, or null.
    return shadowOf(home).getNextStartedActivity();
  }

  private void back() {
    home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
  }

  private static void idleFor(long millis) {
    // With the paused looper, posted tasks run only when the clock is advanced here.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void menuStartsNewGameKeepsLevelAndQuits() {
    // mGameNum is static, so it outlives any one activity and is what the keep button sends.
    HomeActivity.mGameNum = 3;
    Intent newGame = tap(R.id.btn_new_game);
    assertEquals(MyActivity.class.getName(), newGame.getComponent().getClassName());
    assertFalse(newGame.hasExtra("mGameNum"));

    Intent keptGame = tap(R.id.btn_keep_game);
    assertEquals(MyActivity.class.getName(), keptGame.getComponent().getClassName());
    assertEquals(3, keptGame.getIntExtra("mGameNum", 0));
    assertFalse(home.isFinishing());

    tap(R.id.btn_quit_game);
    assertTrue(home.isFinishing());
  }

  @Test
  public void secondBackWithinGraceExits() {
    back();
    assertEquals("Press Back again to exit 95306", ShadowToast.getTextOfLatestToast());
    assertFalse(home.isFinishing());

    // 1499 ms is one short of the 1500 ms that the next test shows is too late.
    idleFor(1499);
    back();
    assertTrue(home.isFinishing());
  }

  @Test
  public void lateSecondBackOnlyShowsToastAgain() {
    back();
    idleFor(1500);
    back();
    assertEquals(2, ShadowToast.shownToastCount());
    assertFalse(home.isFinishing());
  }
}
