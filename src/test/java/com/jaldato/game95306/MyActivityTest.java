/*
 * Robolectric tests of the game screen, opened with the exact Intent a home button sends. open
 * sets the static level, clicks the home button, records roundStart and then builds MyActivity.
 * idleUntil advances the paused main looper to an offset from roundStart, so timings such as 19999
 * and 20000 ms are measured from the round's start. Digit views are found by their normal drawable
 * IDs. Tests reset roundStart just before replay or next, because those restart the countdown.
 */
package com.jaldato.game95306;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldato.game95306.views.FailedDialog;
import com.jaldato.game95306.views.SuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

  /**
   * Indexed by digit, so NORMAL[9] is both the view and the art for digit 9.
   */
  private static final int[] NORMAL = {R.drawable.normal_0, R.drawable.normal_1, R.drawable.normal_2,
      R.drawable.normal_3, R.drawable.normal_4, R.drawable.normal_5, R.drawable.normal_6,
      R.drawable.normal_7, R.drawable.normal_8, R.drawable.normal_9};
  /**
   * TARGETS lists the five upper slots in tap order, so tapping ORDER[i] should light TARGETS[i].
   */
  private static final int[] ORDER = {9, 5, 3, 0, 6};
  private static final int[] TARGETS = {R.id.up_number_1_id, R.id.up_number_2_id, R.id.up_number_3_id,
      R.id.up_number_4_id, R.id.up_number_5_id};

  private ActivityController<MyActivity> game;
  private long roundStart;

  /** Opens the game from the home menu's button, with HomeActivity keeping the given level. */
  private void open(int button, int level) {
    HomeActivity.mGameNum = level;
    openFromHome(button);
  }

  /** Opens the game with the Intent that the home menu's button sends. */
  private void openFromHome(int button) {
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    home.findViewById(button).performClick();
    // The clock moves only when a test idles it, so this matches the moment setup starts the
    // round.
    roundStart = SystemClock.uptimeMillis();
    game = Robolectric.buildActivity(MyActivity.class, shadowOf(home).getNextStartedActivity()).setup();
  }

  private ImageView view(int id) {
    return (ImageView) game.get().findViewById(id);
  }

  private static int shown(ImageView view) {
    // Compares art by the resource ID the view's drawable was created from.
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  private void tap(int... digits) {
    for (int digit : digits) {
      view(NORMAL[digit]).performClick();
    }
  }

  private void idleUntil(long millisIntoRound) {
    shadowOf(Looper.getMainLooper())
        .idleFor(Duration.ofMillis(roundStart + millisIntoRound - SystemClock.uptimeMillis()));
  }

  private static Dialog dialog() {
    // This is the latest dialog of the whole test, so it is null before any dialog shows and keeps
    // a dismissed one afterward.
    return ShadowDialog.getLatestDialog();
  }

  private static void click(int button) {
    dialog().findViewById(button).performClick();
  }

  private static void pressBack(Dialog dialog) {
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
  }

  private String time() {
    return ((TextView) game.get().findViewById(R.id.time_text_id)).getText().toString();
  }

  /** Nine distinct digits showing their normal art: 9, 5, 3, 0, 6 and all but one of 1, 2, 4, 7, 8. */
  private void assertNewBoard() {
    // -1 means no gap found yet; the assert below allows at most one absent digit.
    int missing = -1;
    for (int digit = 0; digit < 10; digit++) {
      ImageView view = view(NORMAL[digit]);
      if (view == null) {
        assertEquals("more than one digit missing", -1, missing);
        missing = digit;
      } else {
        assertEquals(NORMAL[digit], shown(view));
      }
    }
    // '0' + missing gives the digit's character. With no digit missing it is '/' ('0' - 1), which
    // is not in the string, so a full board fails too.
    assertTrue("missing " + missing, "12478".indexOf('0' + missing) >= 0);
    assertEquals(R.drawable.up_normal_9, shown(view(R.id.up_number_1_id)));
    assertEquals(R.drawable.up_normal_6, shown(view(R.id.up_number_5_id)));
  }

  private int leftOverDigit() {
    // Only one digit is absent, so at least four of these five remain and one is returned.
    for (int digit : new int[] {1, 2, 4, 7, 8}) {
      if (view(NORMAL[digit]) != null) {
        return digit;
      }
    }
    throw new AssertionError("no digit outside 95306 on the board");
  }

  private void assertFailedShowing() {
    assertTrue(dialog() instanceof FailedDialog);
    assertTrue(dialog().isShowing());
  }

  @Test
  public void rightOrderPressesEachDigitThenShowsSuccess() {
    open(R.id.btn_new_game, 1);
    assertNewBoard();
    int[] pressed = {R.drawable.pressed_9, R.drawable.pressed_5, R.drawable.pressed_3,
        R.drawable.pressed_0, R.drawable.pressed_6};
    int[] upPressed = {R.drawable.up_pressed_9, R.drawable.up_pressed_5, R.drawable.up_pressed_3,
        R.drawable.up_pressed_0, R.drawable.up_pressed_6};
    for (int i = 0; i < ORDER.length; i++) {
      assertNull(dialog());
      tap(ORDER[i]);
      assertEquals(pressed[i], shown(view(NORMAL[ORDER[i]])));
      assertEquals(upPressed[i], shown(view(TARGETS[i])));
    }
    assertTrue(dialog() instanceof SuccessDialog);
    assertTrue(dialog().isShowing());

    // Idling well past 20 s checks that no timeout failure replaces the success dialog.
    idleUntil(30000);
    assertTrue("the timer was stopped", dialog() instanceof SuccessDialog);
  }

  @Test
  public void digitOutside95306FailsAndStopsTimer() {
    open(R.id.btn_new_game, 1);
    int digit = leftOverDigit();
    tap(digit);
    // The art is looked up by name because the digit is picked at run time.
    int falseArt = game.get().getResources()
        .getIdentifier("false_" + digit, "drawable", game.get().getPackageName());
    assertEquals(falseArt, shown(view(NORMAL[digit])));
    assertFailedShowing();

    idleUntil(30000);
    // A stopped countdown never reaches "0".
    assertNotEquals("the timer was stopped", "0", time());
  }

  @Test
  public void rightDigitOutOfTurnOrTwiceFails() {
    open(R.id.btn_new_game, 1);
    tap(5);
    assertEquals(R.drawable.false_5, shown(view(NORMAL[5])));
    assertFailedShowing();

    open(R.id.btn_new_game, 1);
    // Digit 9 is correct first, but a second tap of it fails.
    tap(9, 9);
    assertEquals(R.drawable.false_9, shown(view(NORMAL[9])));
    assertFailedShowing();
  }

  @Test
  public void countdownRunsOutAtTwentySecondsWithNoTap() {
    open(R.id.btn_new_game, 1);
    idleUntil(19999);
    assertNull(dialog());

    idleUntil(20000);
    assertEquals("0", time());
    assertFailedShowing();
  }

  @Test
  public void levelsTwoAndThreeHaveShorterTimeAndTheirImage() {
    // Indexed by level, so index 0 is unused. Level 2 fails at 10 s and level 3 at 5 s.
    int[] seconds = {0, 20, 10, 5};
    int[] images = {0, 0, R.drawable.shuzi2_03, R.drawable.shuzi3_03};
    for (int level = 2; level <= 3; level++) {
      open(R.id.btn_keep_game, level);
      assertEquals(images[level], shown(view(R.id.text_num_game)));
      idleUntil(seconds[level] * 1000 - 1);
      assertNull(dialog());
      idleUntil(seconds[level] * 1000);
      assertFailedShowing();
      // Clears the latest dialog so the next level's assertNull does not see this FailedDialog.
      ShadowDialog.reset();
    }
  }

  @Test
  public void failedDialogReplaysOrLeaves() {
    open(R.id.btn_new_game, 1);
    tap(5);
    roundStart = SystemClock.uptimeMillis();
    click(R.id.btn_replay);
    assertFalse(dialog().isShowing());
    assertFalse(game.get().isFinishing());
    assertNewBoard();
    idleUntil(19999);
    // The replayed round has no new dialog yet, so the old dismissed one is still the latest.
    assertFalse(dialog().isShowing());
    idleUntil(20000);
    assertFailedShowing();

    click(R.id.btn_back);
    assertTrue(game.get().isFinishing());

    open(R.id.btn_new_game, 1);
    tap(5);
    pressBack(dialog());
    assertTrue(game.get().isFinishing());
  }

  @Test
  public void successDialogGoesToNextLevelReplaysOrLeaves() {
    open(R.id.btn_new_game, 1);
    tap(ORDER);
    assertEquals(View.VISIBLE, dialog().findViewById(R.id.btn_next).getVisibility());
    roundStart = SystemClock.uptimeMillis();
    click(R.id.btn_next);
    assertFalse(dialog().isShowing());
    assertEquals(R.drawable.shuzi2_03, shown(view(R.id.text_num_game)));
    assertNewBoard();
    idleUntil(9999);
    assertTrue(dialog() instanceof SuccessDialog);
    idleUntil(10000);
    assertFailedShowing();

    open(R.id.btn_new_game, 1);
    tap(ORDER);
    roundStart = SystemClock.uptimeMillis();
    click(R.id.btn_replay);
    assertFalse(dialog().isShowing());
    // Replay stays at level 1, which shows no level image.
    assertNull(view(R.id.text_num_game).getDrawable());
    assertNewBoard();
    idleUntil(19999);
    assertTrue(dialog() instanceof SuccessDialog);

    click(R.id.btn_back);
    assertTrue(game.get().isFinishing());

    open(R.id.btn_new_game, 1);
    tap(ORDER);
    pressBack(dialog());
    assertTrue(game.get().isFinishing());
  }

  @Test
  public void nextIsHiddenOnlyAtLevelThree() {
    open(R.id.btn_keep_game, 2);
    tap(ORDER);
    assertEquals(View.VISIBLE, dialog().findViewById(R.id.btn_next).getVisibility());

    open(R.id.btn_keep_game, 3);
    tap(ORDER);
    assertEquals(View.GONE, dialog().findViewById(R.id.btn_next).getVisibility());
  }

  @Test
  public void leavingKeepsLevelReachedForKeepGame() {
    open(R.id.btn_new_game, 1);
    tap(ORDER);
    click(R.id.btn_next);
    tap(ORDER);
    click(R.id.btn_back);
    // The level reached is checked only after the activity is fully torn down.
    game.pause().stop().destroy();
    assertEquals(2, HomeActivity.mGameNum);

    // openFromHome leaves mGameNum untouched, so the stored 2 is what the keep button sends.
    openFromHome(R.id.btn_keep_game);
    assertEquals(R.drawable.shuzi2_03, shown(view(R.id.text_num_game)));
  }
}
