/*
 * Shows the user agreement in the privacy layout. It keeps the screen on, tints the status bar,
 * sets the title, hides the first paragraph and puts the agreement text into the second. The back
 * button only finishes the activity.
 */
package com.ixleto.magnifier;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.utils.ThemeHelper;

/**
 * The user agreement, on the same page layout as the privacy policy.
 */
public class UserClauseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_privacy);
        ThemeHelper.applyTheme(this, R.color.theme_color);

        ((TextView) findViewById(R.id.title)).setText(R.string.user_clause_title);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // GONE rather than INVISIBLE, so the hidden paragraph takes no space and the agreement
        // text moves up to take its place.
        findViewById(R.id.paragraph1).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.paragraph2)).setText(R.string.user_clause_text);
    }
}
