/*
 * Shows the app_init layout as a splash screen, then after two seconds opens HomeActivity and
 * finishes itself.
 */
package com.jaldato.game95306;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class AppInitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_init);
        onInitFinished();
    }

    public void onInitFinished() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent mainIntent = new Intent(AppInitActivity.this, HomeActivity.class);
                startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back on the home screen
                // does not return here.
                finish();
            }
        }, 2000);
    }
}
