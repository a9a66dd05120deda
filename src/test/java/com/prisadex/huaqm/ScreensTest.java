/*
 * Robolectric tests of the main screen, the settings screen and the screens that settings opens.
 * Each test builds an activity through setup(), taps views with Ui.click and reads the next
 * started intent's class through Ui.nextStarted. AppConfig.adsDisabled is a static flag the main
 * screen reads while it fills its banner containers. One test sets the flag, and the @After method
 * puts it back.
 */
package com.prisadex.huaqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iqtti.qianming.R;
import com.prisadex.huaqm.activty.AboutActivity;
import com.prisadex.huaqm.activty.FeedbackActivity;
import com.prisadex.huaqm.activty.PrivacyActivity;
import com.prisadex.huaqm.activty.SettingActivity;
import com.prisadex.huaqm.d.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen's title and banner, settings and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Runs after every test, failed ones included, so a true left by noBannerWhenAdsAreDisabled
     * cannot remove banners in later tests that share the static field.
     */
    @After
    public void showAds() {
        AppConfig.adsDisabled = false;
    }

    @Test
    public void mainShowsTitleBannerAndOpensSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("照片签名", main.topBar.getTopBar().getTitleView().getText().toString());
        // With ads enabled, exactly one child view is expected in the banner container.
        assertEquals(1, main.bannerView.getChildCount());
        // Drops any activity queued during setup, so the next started intent read below is the one
        // the tap started.
        shadowOf(main).clearNextStartedActivities();
        Ui.click(main.findViewById(R.id.topbar_right_btn));
        assertEquals(SettingActivity.class.getName(), Ui.nextStarted(main));
    }

    @Test
    public void noBannerWhenAdsAreDisabled() {
        AppConfig.adsDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, main.bannerView.getChildCount());
        // The second container has no field on MainActivity, so it is looked up by id, and it must
        // stay empty too.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.bannerView2)).getChildCount());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.layoutPrivacy));
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from type 0, the policy.
        assertEquals(0, privacy.getIntExtra("type", -1));
        Ui.click(settings.findViewById(R.id.layoutAbout));
        assertEquals(AboutActivity.class.getName(), Ui.nextStarted(settings));
        Ui.click(settings.findViewById(R.id.layoutFeedback));
        assertEquals(FeedbackActivity.class.getName(), Ui.nextStarted(settings));
        // This is the top bar's back button, and tapping it must finish the screen.
        Ui.click(settings.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void feedbackThanksAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Ui.click(feedback.findViewById(R.id.submit));
        // Submitting shows a thank-you toast and closes the screen.
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
