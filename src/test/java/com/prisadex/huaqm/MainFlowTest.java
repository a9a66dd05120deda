/*
 * Tests the main screen's permission handling, its pick dialog and the editors it opens, plus the
 * permission library's request and settings flows. Helpers grant permissions to the application
 * before building MainActivity and tap a tile and a dialog entry. Others run CameraActivity for a
 * photo and answer PermissionActivity as a user would. The main looper is advanced 100 ms after
 * each answer because the library posts its result callbacks with that delay.
 */
package com.prisadex.huaqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.iqtti.qianming.R;
import com.prisadex.huaqm.activty.ExtractActivity;
import com.prisadex.huaqm.activty.ImgSignActivity;
import com.prisadex.huaqm.activty.ImgTextActivity;
import com.rmondjone.camera.CameraActivity;
import com.yanzhenjie.permission.PermissionActivity;
import com.yanzhenjie.permission.runtime.RequestFactory;
import com.yanzhenjie.permission.runtime.setting.SettingRequest;
import com.yanzhenjie.permission.source.ContextSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main screen's permissions, pick dialog and editors, on the permission library. */
@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    /**
     * Grants are applied before setup because the tests expect the screen to act on them while it
     * starts, for example by showing the pick dialog when both are granted.
     */
    private static MainActivity main(String... granted) {
        shadowOf(App.getInstance()).grantPermissions(granted);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tile, then the entry of the pick dialog; returns what that started for a result. */
    private static Intent pick(MainActivity main, int tile, String entry) {
        Ui.click(main.findViewById(tile));
        Ui.tap(Ui.dialogWith(entry), entry);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Clearing the started activities means a later getNextStartedActivity returns only what
        // happens after this pick.
        shadowOf(main).clearNextStartedActivities();
        return started == null ? null : started.intent;
    }

    private static void takePhoto(MainActivity main, int tile, Class<?> editor) {
        Intent camera = pick(main, tile, "拍照");
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera activity is run for real, and its result code and intent are handed back to
        // the main screen as an activity result.
        ShadowActivity shot = shadowOf(Robolectric.buildActivity(CameraActivity.class, camera).setup().get());
        shadowOf(main).receiveResult(camera, shot.getResultCode(), shot.getResultIntent());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(editor.getName(), opened.getComponent().getClassName());
        assertEquals(shot.getResultIntent().getStringExtra("imagePath"), opened.getStringExtra("imgPath"));
    }

    @Test
    public void grantedShowsThePickDialogAndPhotosOpenTheTilesEditor() {
        MainActivity main = main(CAMERA, STORAGE);
        assertNotNull(Ui.dialogWith("本地相册"));
        takePhoto(main, R.id.iv4, ImgTextActivity.class);
        takePhoto(main, R.id.iv5, ImgSignActivity.class);
    }

    @Test
    public void albumPictureOpensTheEditor() {
        MainActivity main = main(CAMERA, STORAGE);
        Intent picker = pick(main, R.id.iv2, "本地相册");
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.png")));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ExtractActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/sdcard/a.png", opened.getStringExtra("Picture"));
    }

    @Test
    public void albumWithoutStorageSaysSo() {
        // Only the camera is granted, so the album pick triggers a storage request, which is
        // denied with -1. The toast is read after the looper is idled.
        MainActivity main = main(CAMERA);
        pick(main, R.id.iv2, "本地相册");
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{STORAGE}, new int[]{-1});
        Ui.idle();
        assertEquals("无法访问相册！", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the PermissionActivity that the main screen started, as the user would. */
    private static void answer(MainActivity main, boolean grant) {
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        assertEquals(CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        if (grant) {
            shadowOf(App.getInstance()).grantPermissions(CAMERA);
        }
        // On a grant, the application receives the permission before the result arrives, so the
        // recheck after the delay finds it granted.
        page.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{grant ? 0 : -1});
        assertTrue(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void requestAsksThroughPermissionActivityAndReportsTheAnswer() {
        MainActivity denied = main(STORAGE);
        answer(denied, false);
        // The second screen keeps the storage grant made by main(STORAGE), so only the camera
        // answer decides whether the pick dialog appears.
        assertNull(Ui.dialogWith("本地相册"));
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(granted, true);
        assertNotNull(Ui.dialogWith("本地相册"));
    }

    @Test
    public void rationaleThatDoesNotGoOnHoldsTheRequestBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a rationale due for the camera, the request passes the camera to this rationale,
        // which records it but never calls execute().
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        List<Object> seen = new ArrayList<>();
        RequestFactory.create(new ContextSource(activity)).permission(CAMERA)
                .rationale((context, permissions, executor) -> seen.add(permissions))
                .onGranted(seen::add).onDenied(seen::add).start();
        // The only entry is the rationale's list. Neither callback fires and no PermissionActivity
        // starts, because the request waits on execute().
        assertEquals(List.of(List.of(CAMERA)), seen);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsRequestOpensThisAppsSettingsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        new SettingRequest(new ContextSource(activity)).setComebackListener(() -> seen.add("back")).start();
        PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // PermissionActivity must open this package's application details settings page, started
        // for a result.
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.iqtti.qianming", settings.getDataString());
        // Returning from settings must finish the page. The comeback listener runs only after the
        // main looper advances 100 ms.
        shadowOf(page).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("back"), seen);
    }
}
