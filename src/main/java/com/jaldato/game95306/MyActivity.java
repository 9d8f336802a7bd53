/*
 * Runs a timed sequence puzzle: nine tiles show shuffled digit images, and the player must tap 9,
 * 5, 3, 0, 6 in that order before a per-level countdown of 20, 10 or 5 seconds ends. Each tile's
 * view id is replaced by its drawable id, so onClick can identify the tapped digit by switching on
 * R.drawable constants. A wrong tap or the timer running out goes through reLoad to the failure
 * dialog, and a correct final 6 opens the success dialog. The dialogs call back into the listener
 * methods, and onDestroy saves the reached level into HomeActivity.mGameNum.
 */
package com.jaldato.game95306;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jaldato.game95306.views.FailedDialog;
import com.jaldato.game95306.views.SuccessDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyActivity extends Activity implements View.OnClickListener,SuccessDialog.OnListener,FailedDialog.OnListener{

    @InjectView(R.id.number_1_id)
    ImageView mNumber1;
    @InjectView(R.id.number_2_id)
    ImageView mNumber2;
    @InjectView(R.id.number_3_id)
    ImageView mNumber3;
    @InjectView(R.id.number_4_id)
    ImageView mNumber4;
    @InjectView(R.id.number_5_id)
    ImageView mNumber5;
    @InjectView(R.id.number_6_id)
    ImageView mNumber6;
    @InjectView(R.id.number_7_id)
    ImageView mNumber7;
    @InjectView(R.id.number_8_id)
    ImageView mNumber8;
    @InjectView(R.id.number_9_id)
    ImageView mNumber9;
    @InjectView(R.id.up_number_1_id)
    ImageView mUpNumber9;
    @InjectView(R.id.up_number_2_id)
    ImageView mUpNumber5;
    @InjectView(R.id.up_number_3_id)
    ImageView mUpNumber3;
    @InjectView(R.id.up_number_4_id)
    ImageView mUpNumber0;
    @InjectView(R.id.up_number_5_id)
    ImageView mUpNumber6;

    /**
     * Pool of digit drawables used while shuffling; getRandomList refills it with all ten and
     * draws it down to empty, so it holds nothing between rounds.
     */
    List<Integer>imageList = new ArrayList<Integer>();
    List<Integer> randomList = null;

    private TextView mTimeView;
    private CountDownTimer mTimer;
    private SuccessDialog mSuccessDialog = null;
    private FailedDialog mFailedDialog = null;
    /**
     * Digits to tap, in order; mClickNum indexes this array, so tap k, counting from 0, must match
     * mRightNum[k].
     */
    int [] mRightNum = {9,5,3,0,6};
    @InjectView(R.id.text_num_game)
    ImageView mNumGame;
    /**
     * Current level, 1 to 3. It selects the countdown length and the level image, and it is copied
     * to HomeActivity in onDestroy.
     */
    private int mGameNum = 1;
    /**
     * Index of the latest tap into mRightNum; initView sets it to -1 so the first tap raises it to
     * 0.
     */
    private int mClickNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.inject(this);

        //设置字体
        mTimeView=findViewById(R.id.time_text_id);
        // Loads the font from the app assets each time the activity is created; only the countdown
        // text uses it.
        Typeface tf = Typeface.createFromAsset(getAssets(), "tianniu.ttf");
        mTimeView.setTypeface(tf);
        //初始化时间
        int gameNum = getIntent().getIntExtra("mGameNum",1);
        // A missing extra yields 1, so only an explicit level other than 1 replaces the default.
        // The new-game button sends no extra, so it always starts at level 1.
        if (gameNum != 1){
            mGameNum = gameNum;
        }
        // Level 1 keeps the layout's own level image; levels 2 and 3 also swap it. A level outside
        // 1 to 3 starts no countdown here.
        if (mGameNum == 1){
            initTime(20000);
        } else if (mGameNum == 2){
            initTime(10000);
            mNumGame.setImageDrawable(getResources().getDrawable(R.drawable.shuzi2_03));
        } else if (mGameNum == 3){
            initTime(5000);
            mNumGame.setImageDrawable(getResources().getDrawable(R.drawable.shuzi3_03));
        }
        initView();
    }

    /**
     * Starts a fresh board: it resets the tap index, draws a new shuffled tile set, paints the
     * nine tiles and returns the five upper digits to their normal images.
     */
    private void initView() {
        mClickNum = -1;
        randomList = getRandomList();
        mNumber1.setImageDrawable(getResources().getDrawable(randomList.get(0)));
        mNumber2.setImageDrawable(getResources().getDrawable(randomList.get(1)));
        mNumber3.setImageDrawable(getResources().getDrawable(randomList.get(2)));
        mNumber4.setImageDrawable(getResources().getDrawable(randomList.get(3)));
        mNumber5.setImageDrawable(getResources().getDrawable(randomList.get(4)));
        mNumber6.setImageDrawable(getResources().getDrawable(randomList.get(5)));
        mNumber7.setImageDrawable(getResources().getDrawable(randomList.get(6)));
        mNumber8.setImageDrawable(getResources().getDrawable(randomList.get(7)));
        mNumber9.setImageDrawable(getResources().getDrawable(randomList.get(8)));
        mUpNumber9.setImageDrawable(getResources().getDrawable(R.drawable.up_normal_9));
        mUpNumber5.setImageDrawable(getResources().getDrawable(R.drawable.up_normal_5));
        mUpNumber3.setImageDrawable(getResources().getDrawable(R.drawable.up_normal_3));
        mUpNumber0.setImageDrawable(getResources().getDrawable(R.drawable.up_normal_0));
        mUpNumber6.setImageDrawable(getResources().getDrawable(R.drawable.up_normal_6));

        // Each tile takes its drawable id as its view id, which is what onClick switches on. After
        // this the tiles no longer carry their number_N_id layout ids.
        mNumber1.setId(randomList.get(0));
        mNumber2.setId(randomList.get(1));
        mNumber3.setId(randomList.get(2));
        mNumber4.setId(randomList.get(3));
        mNumber5.setId(randomList.get(4));
        mNumber6.setId(randomList.get(5));
        mNumber7.setId(randomList.get(6));
        mNumber8.setId(randomList.get(7));
        mNumber9.setId(randomList.get(8));

        mNumber1.setOnClickListener(this);
        mNumber2.setOnClickListener(this);
        mNumber3.setOnClickListener(this);
        mNumber4.setOnClickListener(this);
        mNumber5.setOnClickListener(this);
        mNumber6.setOnClickListener(this);
        mNumber7.setOnClickListener(this);
        mNumber8.setOnClickListener(this);
        mNumber9.setOnClickListener(this);
    }

    /**
     * Cancelling first keeps at most one countdown alive, so a replay or a next level cannot leave
     * an older timer running that would still call reLoad.
     */
    private void initTime(final long time) {
        if (mTimer != null){
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(time,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 19400 ms remaining shows as 19.
                String data = String.valueOf(millisUntilFinished/1000);
                mTimeView.setText(data);
            }

            @Override
            public void onFinish() {
                mTimeView.setText("0");
                // Running out of time counts as a failure and shows the same dialog as a wrong
                // tap.
                reLoad();
            }
        };
        mTimer.start();
    }

    /**
     * Builds the nine digits for the board. All ten digit drawables are added in order 0 to 9, so
     * list index equals digit. One of 1, 2, 4, 7 or 8 is removed, and the other nine are drawn in
     * random order without replacement. The removed digit is never one of 9, 5, 3, 0, 6, so every
     * target digit is always on the board.
     */
    private List<Integer> getRandomList(){
        List<Integer>randomList = new ArrayList<Integer>();
        imageList.add(R.drawable.normal_0);
        imageList.add(R.drawable.normal_1);
        imageList.add(R.drawable.normal_2);
        imageList.add(R.drawable.normal_3);
        imageList.add(R.drawable.normal_4);
        imageList.add(R.drawable.normal_5);
        imageList.add(R.drawable.normal_6);
        imageList.add(R.drawable.normal_7);
        imageList.add(R.drawable.normal_8);
        imageList.add(R.drawable.normal_9);
        Random rand = new Random();
        int [] RandomRemoveMember = {1,2,4,7,8};
        // The array element is an int, so this calls remove(int index) rather than remove(Object);
        // with the list still in order, a pick of 4 removes normal_4.
        imageList.remove(RandomRemoveMember[rand.nextInt(RandomRemoveMember.length)]);
        int size = imageList.size();
        for(int i = 0 ; i < size ; i ++){
            // Picks among the size-i entries still left and then removes the pick, so each digit
            // is used once; for i=0 the index lies in 0..8, and for i=8 it is 0.
            int index = rand.nextInt(size-i);
            randomList.add(imageList.get(index));
            imageList.remove(index);
        }
        return randomList;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null){
            mTimer.cancel();
        }
        // Saves the reached level so the keep-game button on the home screen resumes it.
        HomeActivity.mGameNum = mGameNum;
    }

    /**
     * Handles a tile tap by comparing the tapped digit, read from the view id, with the next
     * expected digit.
     */
    @Override
    public void onClick(View v) {
        int rdrawable = v.getId();
        ImageView imageView = (ImageView)v;
        // Capping at 4 keeps mClickNum a valid index into the five-entry mRightNum even after more
        // than five taps.
        if (mClickNum < 4){
            mClickNum ++;
        }
        // A new failure dialog is made on every tap, so reLoad shows this one rather than building
        // its own.
        mFailedDialog = new FailedDialog(this);
        mFailedDialog.setOnListener(this);
        switch (rdrawable){
            case R.drawable.normal_0:
                // On a correct tap the tile and the matching upper digit switch to their pressed
                // images and play continues. Otherwise the tile shows its false image and the
                // round fails.
                if (mRightNum[mClickNum] == 0){
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pressed_0));
                    mUpNumber0.setImageDrawable(getResources().getDrawable(R.drawable.up_pressed_0));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_0));
                    reLoad();
                }
                break;
            case R.drawable.normal_3:
                if (mRightNum[mClickNum] == 3){
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pressed_3));
                    mUpNumber3.setImageDrawable(getResources().getDrawable(R.drawable.up_pressed_3));
                }else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_3));
                    reLoad();
                }
                break;
            case R.drawable.normal_5:
                if (mRightNum[mClickNum] == 5){
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pressed_5));
                    mUpNumber5.setImageDrawable(getResources().getDrawable(R.drawable.up_pressed_5));
                }else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_5));
                    reLoad();
                }
                break;
            // 6 is the last of the five targets, so a correct 6 ends the round: the timer stops
            // and the success dialog opens, without its next button at level 3.
            case R.drawable.normal_6:
                if (mRightNum[mClickNum] == 6){
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pressed_6));
                    mUpNumber6.setImageDrawable(getResources().getDrawable(R.drawable.up_pressed_6));
                            mSuccessDialog = new SuccessDialog(this);
                            mSuccessDialog.setOnListener(this);
                            mTimer.cancel();
                            if (mGameNum == 3){
                                mSuccessDialog.hideNextBtn();
                            }
                            mSuccessDialog.show();
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_6));
                    reLoad();

                }
                break;
            case R.drawable.normal_9:
                if (mRightNum[mClickNum] == 9){
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pressed_9));
                    mUpNumber9.setImageDrawable(getResources().getDrawable(R.drawable.up_pressed_9));
                }else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_9));
                    reLoad();
                }
                break;
            // Digits 1, 2, 4, 7 and 8 are never targets, so tapping any of them fails at once.
            case R.drawable.normal_1:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_1));
                reLoad();
                break;
            case R.drawable.normal_2:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_2));
                reLoad();
                break;
            case R.drawable.normal_4:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_4));
                reLoad();
                break;
            case R.drawable.normal_7:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_7));
                reLoad();
                break;
            case R.drawable.normal_8:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.false_8));
                reLoad();
                break;
            default:
                break;

        }
    }

    /**
     * Ends a round as a failure: it stops the countdown and shows the failure dialog, and it
     * serves both wrong taps and the timer finishing.
     */
    private void reLoad() {
        if (mTimer != null){
            mTimer.cancel();
        }
        // the timer can run out before any number was clicked
        if (mFailedDialog == null){
            mFailedDialog = new FailedDialog(this);
            mFailedDialog.setOnListener(this);
        }
        mFailedDialog.show();
    }

    @Override
    public void onBackListener() {
        finish();
    }

    /**
     * Replays the current level: it restarts that level's countdown, deals a new board and closes
     * whichever dialogs exist.
     */
    @Override
    public void onRePlayListener() {
        if (mGameNum == 1){
            initTime(20000);
        } else if (mGameNum == 2){
            initTime(10000);
        } else if (mGameNum == 3){
            initTime(5000);
        }
        initView();
        if (mSuccessDialog != null){
            mSuccessDialog.dismiss();
        }
        if (mFailedDialog != null){
            mFailedDialog.dismiss();
        }
    }

    /**
     * Advances one level. The board is dealt first, then the level is raised, its shorter
     * countdown and level image are applied, and the success dialog is closed.
     */
    @Override
    public void onNextListener() {
        initView();
        mGameNum ++;
        if (mGameNum == 2){
            initTime(10000);
            mNumGame.setImageDrawable(getResources().getDrawable(R.drawable.shuzi2_03));
        } else if (mGameNum == 3){
            initTime(5000);
            mNumGame.setImageDrawable(getResources().getDrawable(R.drawable.shuzi3_03));
        }
        mSuccessDialog.dismiss();
    }

    /**
     * Closing the activity triggers onDestroy, which stores the level in HomeActivity.
     */
    @Override
    public void onFinish() {
        finish();
    }
}
