/*
 * Shows a full-screen level-complete dialog with back, replay and next image buttons, and forwards
 * each tap to one registered OnListener. The caller creates the dialog, sets the listener before
 * showing it, and may call hideNextBtn to offer only back and replay. The back key reports
 * onFinish and then falls through to the normal Dialog key handling.
 */
package com.jaldato.game95306.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldato.game95306.R;

public class SuccessDialog extends Dialog implements View.OnClickListener {

    private ImageView mBtnBack;
    private ImageView mBtnRePlay;
    private ImageView mBtnNext;

    public SuccessDialog(Context context){
        super(context, R.style.CustomDialog);
        this.setContentView(R.layout.success_dialog);

        // The window attributes are overwritten after the content view is set, so the dialog
        // covers the full screen, with its content centred.
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        mBtnBack = this.findViewById(R.id.btn_back);
        mBtnRePlay = this.findViewById(R.id.btn_replay);
        mBtnNext = this.findViewById(R.id.btn_next);

        mBtnBack.setOnClickListener(this);
        mBtnRePlay.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The buttons are matched by view id, so each one leads to exactly one listener method,
        // and ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.btn_back:
                onListener.onBackListener();
                break;
            case R.id.btn_replay:
                onListener.onRePlayListener();
                break;
            case R.id.btn_next:
                onListener.onNextListener();
                break;
            default:
                break;
        }
    }


    private OnListener onListener;

    /**
     * The listener is stored without a null check, and every button and the back key call it, so
     * it must be set before the first interaction.
     */
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener {
        void onBackListener();
        void onRePlayListener();
        void onNextListener();

        void onFinish();
    }

    /**
     * Setting the button to GONE removes it from layout, so the remaining buttons can take its
     * space instead of leaving a blank slot.
     */
    public void hideNextBtn() {
        mBtnNext.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onFinish fires on every back-key press, before super.onKeyDown runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onListener.onFinish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
