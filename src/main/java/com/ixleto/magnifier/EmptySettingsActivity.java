/*
 * Builds a settings screen whose rows only display information or open other pages; nothing here
 * writes preferences. It reads one counter from the "fangdajing" PreferenceStore shared with
 * EmptyActivity into the version label and hides the icon-hide row. The feedback, policy and
 * user-clause entries each open their own page.
 */
package com.ixleto.magnifier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.utils.AppUtils;
import app.utils.DialogBuilder;
import app.utils.PreferenceStore;

public class EmptySettingsActivity extends Activity {

    private ImageView backButton;
    private TextView sizeText, versionText;
    private RelativeLayout cameraPermissionItem;
    private RelativeLayout feedbackItem, hiddenItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_empty_settings);

        sizeText = findViewById(R.id.icon_size_text);
        versionText = findViewById(R.id.version_text);

        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button just closes this screen, returning to whatever started it.
                finish();
            }
        });

        // The size label is set to a constant, not computed from any stored value.
        sizeText.setText("0 x 0");

        cameraPermissionItem = findViewById(R.id.triger_event_mode);
        cameraPermissionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handler() binds to the looper of the calling thread, here the main thread, so
                // the dialog is built on the UI thread after the click handler returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new DialogBuilder(EmptySettingsActivity.this).build().setCancelable(true).setPolicyLinksVisible(false).setFullWidth()
                                .setTitle("温馨提示").setMessage("该功能需要相机权限！").setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                });
            }
        });

        feedbackItem = findViewById(R.id.edit_feedback);
        feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The feedback page is stacked on top, so back returns here.
                startActivity(new Intent(EmptySettingsActivity.this, FeedbackActivity.class));
            }
        });

        PreferenceStore ps = new PreferenceStore(this, "fangdajing");
        // Despite the field name, the value shown is the stored count from getCpCount, not an app
        // version.
        versionText.setText(String.valueOf(ps.getCpCount()));

        hiddenItem = findViewById(R.id.icon_hide_button);
        // The hide-icon row and its divider are hidden together, so no stray separator remains.
        hiddenItem.setVisibility(View.GONE);
        findViewById(R.id.icon_hide_divider).setVisibility(View.GONE);

//隐私协议展示
        TextView policyLink = findViewById(R.id.policy_link);
        policyLink.setLinksClickable(true);
        policyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openPolicyPage(EmptySettingsActivity.this);
            }
        });
        TextView userClauseLink = findViewById(R.id.user_clause);
        userClauseLink.setLinksClickable(true);
        userClauseLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a rapid second tap so the user clause page is not started twice.
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(EmptySettingsActivity.this, UserClauseActivity.class);
                startActivity(intent);
            }
        });
    }
}
