/*
 * Shows a feedback form. On send, the trimmed text goes to a mail app as the body of a new
 * message, with the app name as its subject, and then the screen closes.
 */
package com.ixleto.magnifier;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Feedback is handed to the mail app, addressed to the contact address of the privacy policy.
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final EditText feedbackText = findViewById(R.id.feedback_text);
        findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = feedbackText.getText().toString().trim();
                // Text that is only whitespace trims to empty, so the user gets a toast and the
                // form stays open.
                if (text.isEmpty()) {
                    Toast.makeText(FeedbackActivity.this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // ACTION_SENDTO with a mailto URI narrows the choice to apps that handle mail.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@company.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(intent);
                // Finishing right after the hand-off means the user does not come back to the form
                // on return from the mail app.
                finish();
            }
        });
    }
}
