/*
 * Final screen of journalist registration. Its only action is the Home button, which returns to
 * MainActivity. Back presses are ignored, so the user cannot go back to the submitted form this
 * way.
 */
package com.solvatro.mediaadvisor.Activity.Journalist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.R;

public class JournalistSuccessActivity extends AppCompatActivity implements View.OnClickListener {
    Button mBtnHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journalist_success);
        mInitWidgets();
        mInitObjects();
    }

    private void mInitWidgets() {
        mBtnHome = findViewById(R.id.xBtnHome);

    }

    private void mInitObjects() {
        mBtnHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xBtnHome:
                Intent in = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP: if MainActivity is already in the task, every activity
                // above it is finished, including this screen and the registration screens.
                // Otherwise a new MainActivity starts on top.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
