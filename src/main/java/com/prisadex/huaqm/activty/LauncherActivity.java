/*
 * Forwards to the main screen at launch: onCreate starts MainActivity and then finishes itself, so
 * pressing Back on the main screen does not come back here.
 */
package com.prisadex.huaqm.activty;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prisadex.huaqm.MainActivity;

/**
 * Opens the main screen and closes.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
