/*
 * Checks, under Robolectric, that the splash screen opens the welcome screen at four seconds and
 * then finishes. It also checks that the welcome screen's create and view buttons open their
 * screens only while read access to external storage is held. Each test sets that permission on
 * the shadow application before start builds the activity. The user's answer to a permission
 * request is played by reading the recorded request and then calling onRequestPermissionsResult
 * directly.
 */
package com.melneria.videoframeart;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * setup runs create, start, resume and visible, so the buttons can be clicked as soon as this
     * returns.
     */
    private WelcomeActivity start() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * Each call removes the intents it reads from the shadow's queue, so a second call reports
     * only starts made after the first. Null means no intent with a component was started.
     */
    private String next(WelcomeActivity activity) {
        // Skips the system's permission request, which is started as an activity too.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensWelcomeAfterFourSecondsAndFinishes() {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).create();
        // The clock is read right after create, so the waits below are measured from the moment of
        // creation.
        long created = SystemClock.uptimeMillis();
        LoadingActivity splash = controller.start().resume().visible().get();
        // Showing the screen runs the title animations, which moves the clock on.
        ShadowLooper.idleMainLooper(created + 3999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // At 3999 ms nothing has started. One more millisecond, reaching 4000, must start the
        // welcome screen, which pins the delay to exactly four seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStorageAccessCreateAndViewOpenTheirScreens() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(READ);
        WelcomeActivity activity = start();
        activity.findViewById(R.id.btn_create).performClick();
        assertEquals(MasterActivity.class.getName(), next(activity));
        // next already consumed the create button's intent, so this sees only the view button's.
        activity.findViewById(R.id.btn_view).performClick();
        assertEquals(ViewVideosActivity.class.getName(), next(activity));
    }

    @Test
    public void withoutAccessItAsksAndOpensTheScreenOnceGranted() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(READ);
        WelcomeActivity activity = start();
        activity.findViewById(R.id.btn_view).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 112 is the code the activity passes with its request, and the results sent below reuse
        // it so the activity can match them.
        assertEquals(112, request.requestCode);
        assertEquals(READ, request.requestedPermissions[0]);
        // Only the system request was started, and next skips it, so no screen opens before an
        // answer arrives.
        assertNull(next(activity));

        // Plays the user's grant by calling the callback directly with the same code and
        // permission.
        activity.onRequestPermissionsResult(112, new String[]{READ}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ViewVideosActivity.class.getName(), next(activity));
    }

    @Test
    public void refusedAccessShowsTheDialogWhoseButtonsCloseItOrOpenSettings() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(READ);
        WelcomeActivity activity = start();
        activity.findViewById(R.id.btn_create).performClick();
        activity.onRequestPermissionsResult(112, new String[]{READ}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(activity));
        dialog.findViewById(R.id.btn_permission_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Once refused, the system says to explain: the dialog shows again without asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        activity.findViewById(R.id.btn_create).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_permission_dialog_setting).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app through a package: URI, and the dialog closes once
        // that intent is started.
        assertEquals("package:com.melneria.videoframeart", settings.getData().toString());
        assertFalse(dialog.isShowing());
    }
}
