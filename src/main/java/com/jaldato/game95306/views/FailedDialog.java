/*
 * Shows a full-screen end-of-level dialog with two image buttons, back and replay, and reports
 * which one was tapped to a single callback object. The caller builds the dialog, then registers
 * an OnListener through setOnListener before the user can interact, because the click and back-key
 * handlers call it directly.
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

public class FailedDialog extends Dialog implements View.OnClickListener {

    private ImageView mBtnBack;
    private ImageView mBtnRePlay;

    public FailedDialog(Context context){
        super(context, R.style.CustomDialog);
        this.setContentView(R.layout.failed_dialog);

        // The window attributes are changed after setContentView, so the layout's content fills
        // the whole screen, centred, instead of using the style's default dialog size.
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        mBtnBack = this.findViewById(R.id.btn_back);
        mBtnRePlay = this.findViewById(R.id.btn_replay);

        mBtnBack.setOnClickListener(this);
        mBtnRePlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this one handler, and each is told apart only by its view id, so any
        // other view wired to this handler falls through to the default case and does nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                onListener.onBackListener();
                break;
            case R.id.btn_replay:
                onListener.onRePlayListener();
                break;
            default:
                break;
        }
    }


    private OnListener onListener;

    /**
     * A listener has to be set before the dialog is shown, because onClick and onKeyDown use this
     * field without checking it.
     */
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener {
        void onBackListener();
        void onRePlayListener();

        void onFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first notifies the listener through onFinish, and the base Dialog handling
        // still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onListener.onFinish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
