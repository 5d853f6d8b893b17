/*
 * Gates the magnifier on the CAMERA permission: on each resume it checks the permission and, once
 * granted, replaces itself with VideoRecordActivity. Until then its buttons let the user pick a
 * magnifier style, toggle a bright background, open the settings screen, or open a dialog leading
 * to the system app-details page. The style and background choices are both saved in the
 * "fangdajing" PreferenceStore. The button handlers consult the single permissionDialog field so
 * repeated taps do not stack dialogs.
 */
package com.ixleto.magnifier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.utils.AppUtils;
import app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class EmptyActivity extends Activity {

    private ImageView torchButton;
    /**
     * Time in ms of the last back press that only showed the exit toast. It starts at 0, so the
     * first press never exits.
     */
    private long lastBackPressTime;
    private ImageView styleButton, settingsButton,vipButton,permissionButton;

    //权限
    AlertDialog permissionDialog = null;
    private boolean permissionDialogShown = false;

    // 启动应用信息管理页面
    private Intent createAppSettingsIntent() {
        // FLAG_ACTIVITY_NEW_TASK starts the system settings screen in its own task rather than on
        // this activity's stack.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置 Intent 动作为“查看应用详情设置”
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // 设置 Intent 数据为 package URI + 当前应用包名
        Uri packageUri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(packageUri);

        return intent;
    }

    private void startRecordActivity() {
        Intent mainIntent = new Intent(this, VideoRecordActivity.class);
        startActivity(mainIntent);
        // Finishing here keeps this screen off the back stack, so back from the recorder does not
        // return to it.
        finish();
    }

    /**
     * Returns false at the first denied entry. An empty array has no denied entry and so counts as
     * all granted.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a fresh dialog on every call and stores it in permissionDialog. Deny only dismisses;
     * confirm dismisses and then opens the app-details page, where the permission can be granted
     * by hand.
     */
    public void showPermissionDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EmptyActivity.this);
        builder.setMessage(msg);
        builder.setCancelable(true);
        // 设置否认按钮
        builder.setNegativeButton(getString(R.string.custom_dialog_deny),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 设置确认按钮
        builder.setPositiveButton(getString(R.string.pass_compare_dialog_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(createAppSettingsIntent());
                    }
                });
        permissionDialog = builder.create();
        permissionDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. A press at 10000 stores that time; a second at
        // 11500 exits since 12000 > 11500, while one at 12500 fails, shows the toast again and
        // restarts the window.
        if ((this.lastBackPressTime + 2000) > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(getBaseContext(), "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_empty);
        // This is the same preference file the settings screen reads. The anonymous listeners
        // below capture ps, so it must stay effectively final.
        PreferenceStore ps = new PreferenceStore(this, "fangdajing");

        styleButton = findViewById(R.id.style);
        // The position in this array is the value saved as the filter, so reordering it changes
        // what stored indices mean.
        final String[] filterList = new String[]{"普通","青春","明媚","柔美","怀旧","黄昏","忧郁"};
        OnClickListener styleButtonOnClickListener  = new OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedIndex = ps.getFilter();
                new AlertDialog.Builder(EmptyActivity.this).setTitle("放大镜风格").setNegativeButton("取消",null)
                        .setSingleChoiceItems(filterList, selectedIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen index is saved at once and the dialog closes; cancel
                                // leaves the stored filter unchanged.
                                ps.setFilter(which);
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        };
        styleButton.setOnClickListener(styleButtonOnClickListener);

        settingsButton = findViewById(R.id.setting);
        OnClickListener settingsButtonOnClickListener  = new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent();
                newIntent.setClass(EmptyActivity.this, EmptySettingsActivity.class);
                EmptyActivity.this.startActivity(newIntent);
            }
        };
        settingsButton.setOnClickListener(settingsButtonOnClickListener);

        permissionButton = findViewById(R.id.preview);
        permissionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                // Skips opening a second dialog while one is visible; a dialog dismissed earlier
                // is simply replaced.
                if (permissionDialog == null || (permissionDialog != null && !permissionDialog.isShowing())) {
                    showPermissionDialog(getString(R.string.permission_deny));
                }
            }
        });

        torchButton = findViewById(R.id.torch);
        OnClickListener torchButtonOnClickListener  = new OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout backLayout = findViewById(R.id.background);
                // Flips the saved light state and the background together: resource 0 clears the
                // background, and bg_bright sets it.
                if (ps.isLightOn()) {
                    backLayout.setBackgroundResource(0);
                    ps.setLightOn(false);
                }
                else {
                    backLayout.setBackgroundResource(R.mipmap.bg_bright);
                    ps.setLightOn(true);
                }
            }
        };
        torchButton.setOnClickListener(torchButtonOnClickListener);

        findViewById(R.id.enter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                if (permissionDialog == null || (permissionDialog != null && !permissionDialog.isShowing())) {
                    showPermissionDialog(getString(R.string.permission_deny));
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1030 is handled: a full grant goes straight to recording, and any
        // denial reopens the dialog.
        if (requestCode == 1030) {
            if (allPermissionsGranted(grantResults)) {
                startRecordActivity();
            }
            else {
                showPermissionDialog(getString(R.string.permission_deny));
            }
        }
        // The superclass still receives every result, including other request codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from system settings after granting the camera
        // moves on without further taps.
        List<String> permissionList = new ArrayList<>();

        int code = checkSelfPermission("android.permission.CAMERA");
        if (code != PackageManager.PERMISSION_GRANTED) {
            permissionList.add("android.permission.CAMERA");
        }

        // An empty list means the camera is already granted.
        if (permissionList.size() == 0) {
            startRecordActivity();
        }
    }
}
