/*
 * Start screen with create and view buttons, each gated on read access to external storage before
 * it opens MasterActivity or ViewVideosActivity. A click stores its choice in createMode, and
 * checkStoragePermission then does one of three things. It opens the chosen screen, asks the
 * system using request code 112, or shows a custom dialog that points to the app's settings page.
 * The permission callback reads createMode again to finish the same choice. Each launch is
 * followed by an interstitial attempt through LifecycleHelper, and a banner AdView is paused,
 * resumed and destroyed along with the activity.
 */
package com.melneria.videoframeart;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends Activity implements View.OnClickListener{

    private LifecycleHelper adManager;

    /**
     * True for the create button and false for view. It must be set before checkStoragePermission
     * because both that method and the later permission callback branch on it.
     */
    private boolean createMode;

    private void openMasterActivity() {
        Intent intent = new Intent(this, MasterActivity.class);
        startActivity(intent);
        // Called after the launch; showAd only displays an ad that has finished loading, then
        // queues another load.
        adManager.showAd();
    }

    private void openViewVideosActivity() {
        Intent intent = new Intent(this, ViewVideosActivity.class);
        startActivity(intent);
        adManager.showAd();
    }

    private void openAppSettings() {

        // Opens the system app-details page for this package, where storage access can be granted
        // after an earlier denial.
        Intent i = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void checkStoragePermission() {
        // Below API 23, permissions are granted at install time, so the chosen screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                // True when the user denied before without opting out of further prompts; the
                // custom dialog is shown then instead of the system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPermissionDialog();
                } else {
                    // The answer arrives asynchronously in onRequestPermissionsResult, which
                    // matches this same code 112.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 112);
                }
            } else {
                if (createMode) {
                    openMasterActivity();
                } else {
                    openViewVideosActivity();
                }
            }
        } else {
            if (createMode) {
                openMasterActivity();
            } else {
                openViewVideosActivity();
            }
        }

    }

    public void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog);
        // Not cancelable, so Back and outside taps leave it open; only its two buttons close it.
        dialog.setCancelable(false);

        View btnPermissionCancel = dialog.findViewById(R.id.btn_permission_dialog_cancel);
        btnPermissionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View btnPermissionSetting = dialog.findViewById(R.id.btn_permission_dialog_setting);
        btnPermissionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from settings does not re-run the check; the user must tap create or
                // view again.
                openAppSettings();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create:
                createMode=true;
                checkStoragePermission();
                break;
            case R.id.btn_view:
                createMode=false;
                checkStoragePermission();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Starts loading an interstitial right away so one may be ready by the first button tap.
        adManager = new LifecycleHelper(WelcomeActivity.this);

        // adView is a field declared further down so onPause, onResume and onDestroy can reach it.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        findViewById(R.id.btn_create).setOnClickListener(this);
        findViewById(R.id.btn_view).setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private AdView adView;


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Both keys are seeded so the lookup below never returns null, which would throw when
        // unboxed for the == test. A reported result replaces the seed; storage stays DENIED when
        // an interrupted request reports none.
        Map<String, Integer> permissionMap = new HashMap<>();
        permissionMap.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        permissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);

        // Build the permission map result for all the permissions requested.
        for (int i = 0; i < permissions.length; i++) {
            permissionMap.put(permissions[i], grantResults[i]);
        }

        // Check for the storage permission request.
        switch (requestCode) {
            case 112:
                // Only the storage result decides the outcome; after a tap on view and a grant,
                // createMode is false and ViewVideosActivity opens.
                if (permissionMap.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (createMode) {
                        openMasterActivity();
                    } else {
                        openViewVideosActivity();
                    }
                } else {
                    // A denial returns to the settings dialog rather than re-prompting.
                    showPermissionDialog();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adManager != null) {
            // Each return to this screen queues another interstitial load.
            adManager.reloadAd();
        }

        if (adView != null) {
            adView.resume();
        }

    }
}
