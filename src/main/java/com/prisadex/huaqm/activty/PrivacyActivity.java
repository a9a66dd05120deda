/*
 * Shows either a privacy policy or a user agreement in a WebView, chosen by the integer "type"
 * extra that start puts on the Intent. Type 0 goes through loadPolicy, which uses server text when
 * the reply is usable and otherwise falls back to the bundled privacy_policy.html page. Any other
 * type loads the agreement asset directly. After each page finishes loading, the WebViewClient
 * passes the company name, the app name and, for one channel, a notice string into the page by
 * calling JavaScript functions that the page is expected to define.
 */
package com.prisadex.huaqm.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;
import com.prisadex.huaqm.entity.PolicyModel;
import com.prisadex.huaqm.f.BaseActivity;

import io.reactivex.rxjava3.observers.DefaultObserver;

import k.f.i.r;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {

        // A missing extra defaults to 0, so an Intent without "type" shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        //设置支持js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // The client is installed before either load below, so the first page already triggers
        // these script calls. Those calls also depend on JavaScript being enabled above.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after every finished load, including asset fallbacks and server content.
                // The empty callbacks discard whatever the script returns.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                // The app name is read from org.litepal.R's string resources, not from the app's
                // own R class.
                webView.evaluateJavascript("textModify('" + getString(org.litepal.R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                // The extra notice is injected only when the channel string resource equals this
                // one fixed value.
                if("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('" + "为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。" + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            }
        });

        // 0 selects the policy; any other value, such as 1, selects the user agreement.
        if(type == 0 ) {

            topBar.setTitle("隐私政策");
            loadPolicy();

        }else {

            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * 加载隐私政策
     */
    private void loadPolicy() {

        // Each terminal callback (onNext, onComplete, onError) calls hideLoading, so the indicator
        // is cleared on both success and failure. A successful reply can hide it twice.
        showLoading("加载中...");
        r.p("api/getPolicy").f("umengid", "com.iqtti.qianming").b(PolicyModel.class)
                .g(h_2.c(PrivacyActivity.this))
                .a(new DefaultObserver<PolicyModel>() {
                    @Override
                    public void onComplete() {

                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyModel policyModel) {

                        hideLoading();

                        // Server text is used only when code is 200 and obj is present. A reply
                        // with code 500 or a null obj loads the bundled asset instead.
                        if (policyModel.code == 200 && policyModel.obj != null) {

                            String content = policyModel.obj.privContent;

                            // A null or empty privContent also falls back to the bundled page.
                            if (!TextUtils.isEmpty(content)) {

                                // The text that Html.fromHtml produces from content is loaded as
                                // an HTML page in UTF-8. A null base URL gives it no origin for
                                // resolving relative links.
                                String textHtml = Html.fromHtml(content).toString();
                                webView.loadDataWithBaseURL(null, textHtml, "text/html", "UTF-8", null);

                            }else {
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        }else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        hideLoading();
                        // A failed fetch still ends with the bundled policy page on screen.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }


    /**
     * type travels in the "type" extra read by initViews: 0 shows the policy, anything else shows
     * the agreement.
     */
    public static void start(Context context, int type) {

        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
