/*
 * Home menu for the game. New game opens MyActivity with no level extra, keep game opens it with
 * the level held in the static mGameNum, and quit or a second Back press within 1.5 seconds closes
 * the activity.
 */
package com.jaldato.game95306;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class HomeActivity extends Activity implements View.OnClickListener {

  @InjectView(R.id.btn_keep_game)
  ImageView   mKeepGame;
  @InjectView(R.id.btn_new_game)
  ImageView   mNewGame;
  @InjectView(R.id.btn_quit_game)
  ImageView   mQuitGame;
  /**
   * Shared with MyActivity, which writes its current level here in onDestroy; starts at 1.
   */
  public static int mGameNum = 1;
  private int mExitCount = 0;
  private Handler mHandler = new Handler();
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_page);
    ButterKnife.inject(this);
    mNewGame.setOnClickListener(this);
    mKeepGame.setOnClickListener(this);
    mQuitGame.setOnClickListener(this);


  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch(id){
      case R.id.btn_new_game:
        Intent newIntent = new Intent(this,MyActivity.class);
        startActivity(newIntent);
        break;
      case R.id.btn_keep_game:
        Intent keepIntent = new Intent(this,MyActivity.class);
        // MyActivity reads this extra under the same key and falls back to 1 when it is absent.
        keepIntent.putExtra("mGameNum",mGameNum);
        startActivity(keepIntent);
        break;
      case R.id.btn_quit_game:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = true;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      mExitCount++;
      // Odd counts are a first press, so show the hint and arm a reset. An even count means a
      // second press arrived before the reset ran, so finish. Example: the first press makes the
      // count 1 and shows the toast; a second press within 1500 ms makes it 2 and the activity
      // finishes.
      if (mExitCount%2 != 0) {
        String exitStr = String.format(getString(R.string.clickMoreToExit),
                getString(R.string.app_name));
          Toast.makeText(this, exitStr, Toast.LENGTH_SHORT).show();
          mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
        mExitCount=0;

        }
      },1500);

      } else {
          finish();
      }
    } else {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }
}
