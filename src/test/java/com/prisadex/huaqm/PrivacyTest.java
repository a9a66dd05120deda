/*
 * Robolectric tests for what PrivacyActivity shows in its WebView for each "type" extra. open
 * builds the activity and waits until the WebView has recorded a load. A policy fetched from the
 * server arrives as data through loadDataWithBaseURL, while the bundled fallback arrives as an
 * asset URL. Type 0 is the policy: the tests cover a server reply, a reply with another JSON code
 * and no server at all. Type 1 is the bundled agreement. The request base URL set through r is
 * static, so it stays in effect after the test that sets it.
 */
package com.prisadex.huaqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.iqtti.qianming.R;
import com.prisadex.huaqm.activty.PrivacyActivity;
import com.prisadex.huaqm.d.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;
import java.net.URI;

import k.f.i.r;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /**
     * Asset URL that is expected whenever the server's policy is not used.
     */
    private static final String BUNDLED = "file:///android_asset/privacy_policy.html";

    private ShadowWebView open(int type) throws InterruptedException {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        ShadowWebView web = shadowOf((WebView) privacy.findViewById(R.id.webView));
        // The fetch finishes on another thread and reports back through the main looper, so this
        // polls until either kind of load is recorded. After about 15 s Ui.await gives up without
        // failing, and the assertion that follows then fails instead.
        Ui.await(() -> web.getLastLoadedUrl() != null || web.getLastLoadDataWithBaseURL() != null);
        return web;
    }

    @Test
    public void policyComesFromTheServer() throws Exception {
        // The port comes from AppConfig.serverUrl, so the activity's request reaches this server.
        StubServer.start(URI.create(AppConfig.serverUrl).getPort());
        assertTrue(open(0).getLastLoadDataWithBaseURL().data.contains("本应用尊重并保护您的个人信息"));
    }

    @Test
    public void anotherCodeOrNoServerFallsBackToTheBundledPolicy() throws Exception {
        // Port 0 lets the system pick any free port, which is read back below.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            byte[] body = "{\"code\":500}".getBytes();
            // The reply is HTTP 200 with JSON code 500, so only the app's check of the JSON code,
            // not an HTTP failure, leads to the fallback.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        r.setBaseUrl("http://127.0.0.1:" + other.getAddress().getPort() + "/");
        assertEquals(BUNDLED, open(0).getLastLoadedUrl());
        // Once the server is stopped the connection fails, so the second open covers the error
        // path with the same base URL.
        other.stop(0);
        assertEquals(BUNDLED, open(0).getLastLoadedUrl());
    }

    @Test
    public void agreementIsBundled() throws Exception {
        assertEquals("file:///android_asset/user_agreement.html", open(1).getLastLoadedUrl());
    }
}
