/*
 * Drives one launch from the launcher intent through every activity the app chains to. A screen's
 * next started intent is followed only while that screen is finishing. It then prints the last
 * screen's class and title. The stub server has to be started first, on the port in
 * AppConfig.serverUrl, so network calls during start-up reach it.
 */
package com.prisadex.huaqm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.iqtti.qianming.R;
import com.prisadex.huaqm.activty.StartActivity;
import com.prisadex.huaqm.d.AppConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import server.StubServer;

/**
 * The start (see README): runs the app from StartActivity with the stubs/ server up, answers the
 * consent dialog as a user would (-Dconsent=no refuses it) and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void start() throws Exception {
        StubServer.start(URI.create(AppConfig.serverUrl).getPort());
        Activity screen = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // When no dialog containing "同意" is shown, the run goes on without answering it.
        Dialog gate = Ui.dialogWith("同意");
        if (gate != null) {
            Ui.tap(gate, "no".equals(System.getProperty("consent")) ? "不同意" : "同意");
        }
        Intent next;
        // Each finishing screen's next started intent is built and set up as the new screen. The
        // loop stops at a screen that stays open or starts nothing.
        while (screen.isFinishing() && (next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View topBar = screen.findViewById(R.id.topbar);
        // Screens with a QMUI top bar report that bar's title text; the others fall back to the
        // activity title.
        CharSequence title = topBar == null ? screen.getTitle()
                : ((QMUITopBarLayout) topBar).getTopBar().getTitleView().getText();
        System.out.println("Screen: " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (closed)" : "") + ", title: " + title);
    }
}
