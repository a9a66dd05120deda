/*
 * Robolectric tests of the consent dialog shown by StartActivity. Tapping 同意 finishes
 * StartActivity and starts LauncherActivity, which in turn starts MainActivity. The consent is
 * remembered, so a second StartActivity finishes straight away and shows no dialog. Tapping 不同意
 * finishes without starting anything. Ui.dialogWith only looks at the latest dialog and only if it
 * is showing, which is how the tests tell that no gate appeared.
 */
package com.prisadex.huaqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.prisadex.huaqm.activty.LauncherActivity;
import com.prisadex.huaqm.activty.PrivacyActivity;
import com.prisadex.huaqm.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void consentLeadsToMainScreenAndIsAskedOnce() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A null here would mean the latest dialog is not showing or lacks the button text.
        Dialog gate = Ui.dialogWith("同意");
        assertNotNull(gate);
        Ui.tap(gate, "同意");
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        // The launcher is built from the very intent StartActivity sent, so it sees the same
        // extras.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        assertEquals(MainActivity.class.getName(), Ui.nextStarted(launcher));

        // A second StartActivity in the same test checks that the consent kept from the first tap
        // skips the gate.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(LauncherActivity.class.getName(), Ui.nextStarted(again));
        assertTrue(!gate.isShowing() && Ui.dialogWith("同意") == null);
    }

    @Test
    public void refusingClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Ui.tap(Ui.dialogWith("不同意"), "不同意");
        assertTrue(start.isFinishing());
        // A null from nextStarted means that no activity was started.
        assertNull(Ui.nextStarted(start));
    }

    @Test
    public void gateLinksOpenTheAgreementAndThePolicy() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Ui.find matches the whole text exactly, so the message must be given in full, including
        // both titles.
        android.widget.TextView message = (android.widget.TextView) Ui.find(
                Ui.dialogWith("同意").getWindow().getDecorView(), "欢迎使用！请阅读并同意《用户协议》和《隐私政策》后开始使用。");
        android.text.Spanned text = (android.text.Spanned) message.getText();
        // The spans are used in the order they are asserted: the first opens the agreement (type
        // 1) and the second opens the policy (type 0).
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(message);
        Intent agreement = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));
    }
}
