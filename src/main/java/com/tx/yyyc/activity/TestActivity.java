/*
 * Inflates activity_test and sets the progressbar_update bar's progress to 50. It has no other
 * behavior.
 */
package com.tx.yyyc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.tx.yyyc.R;

public class TestActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ProgressBar progressBar = findViewById(R.id.progressbar_update);
        progressBar.setProgress(50);

    }
}
