package com.garlato.numberpuzzlegameslider;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Level screen for the category that MainActivity hands on in the extra "cat": "letter" or
 * "number", shown as the title.
 */
public class LevelActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the intent has no "cat" extra, so the title is null then.
        setTitle(getIntent().getStringExtra("cat"));
    }
}
