/*
 * Runs text recognition on a picture whose file path arrives as the "Picture" intent extra, which
 * Launcher.start sets. initViews closes the screen at once when the path is empty; otherwise it
 * wires the back and copy buttons, starts extraction and loads the two banner frames. extractText
 * reads and encodes the file on a new background thread, then switches to the UI thread to call
 * OcrService. The callback either writes the recognized text into the et_content field or shows an
 * error tip. View lookups go through a lazily built id-to-view cache, and every lookup happens on
 * the UI thread.
 */
package com.prisadex.huaqm.activty;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.App;
import com.prisadex.huaqm.ViewIds;
import com.prisadex.huaqm.d.AppConfig;
import com.prisadex.huaqm.d.BannerActivity;
import com.prisadex.huaqm.g.FileLoader;
import com.prisadex.huaqm.g.k.ImageEncoder;
import com.prisadex.huaqm.g.k.OcrCallback;
import com.prisadex.huaqm.g.k.OcrService;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class ExtractActivity extends BannerActivity {

/**
 * Launcher's constructor is private, so this field holds its only instance.
 */
public static final ExtractActivity.Launcher LAUNCHER = new ExtractActivity.Launcher();
/**
 * Set once in initViews and read later by the background reader thread.
 */
private String picturePath;
/**
 * Created on the first getCachedView call, so it is null until a view is needed.
 */
private HashMap<Integer, View> viewCache;

protected int getLayoutId() {
  return R.layout.activity_extract;
}

protected boolean isFullScreen() {
  return true;
}

protected void initViews() {
  String picture = this.getIntent().getStringExtra("Picture");
  // A missing extra is turned into "" so that one length check covers both the null and the empty
  // case.
  if (picture == null) {
    picture = "";
  }

  this.picturePath = picture;
  if (picture.length() == 0) {
    // Returning right after finish leaves the listeners unset and means neither extraction nor the
    // banner load starts.
    this.finish();
    return;
  }

  ((QMUITopBarLayout)this.getCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
    public final void onClick(View view) {
      ExtractActivity.this.finish();
    }
  });
  this.getCachedView(ViewIds.copyButton).setOnClickListener(new View.OnClickListener() {
    public final void onClick(View view) {
      String content = ((EditText)ExtractActivity.this.getCachedView(ViewIds.et_content)).getText().toString();
      // When the field is empty the user gets a warning tip under the top bar, and nothing goes to
      // App.copyText.
      if (content.length() == 0) {
        ExtractActivity.this.showWarningTip(ExtractActivity.this.getCachedView(ViewIds.topBar), "无可复制内容");
      } else {
        App.getInstance().copyText(content);
      }
    }
  });
  this.extractText();
  this.loadBanner((FrameLayout)this.getCachedView(ViewIds.bannerView), (FrameLayout)this.getCachedView(ViewIds.bannerView2));
}

/**
 * Looks the id up in the cache first and falls back to findViewById. A null result is stored too,
 * but get then returns null again, so a missing view is searched for on every call.
 */
public View getCachedView(int id) {
  if (this.viewCache == null) {
    this.viewCache = new HashMap<>();
  }

  View view = this.viewCache.get(id);
  if (view == null) {
    view = this.findViewById(id);
    this.viewCache.put(id, view);
  }

  return view;
}

private final void extractText() {
  // Extraction runs only when AppConfig.getStatus() is "1" or AppConfig.enabled is true. Otherwise
  // no loading indicator is shown and the text field stays empty.
  if (!"1".equals(AppConfig.getStatus()) && !AppConfig.enabled) {
    return;
  }
  // Every outcome below hides this indicator: a file error, an OCR success and an OCR failure.
  showLoading("正在提取");
  Function0<Unit> task = new Function0<Unit>() {
    public Unit invoke() {
      this.extract();
      return Unit.INSTANCE;
    }

    public final void extract() {
      // The file is read on the worker thread, and a null result is treated as a read failure.
      byte[] data = FileLoader.read(ExtractActivity.this.picturePath);
      if (data == null) {
        ExtractActivity.this.runOnUiThread(new Runnable() {
          public final void run() {
            ExtractActivity.this.hideLoading();
            ExtractActivity.this.showErrorTip(ExtractActivity.this.getCachedView(ViewIds.topBar), "文件错误");
          }
        });
      } else {
        // Encoding also happens off the UI thread. Only the recognize call and its result handling
        // run on the UI thread.
        final String encoded = ImageEncoder.encode(data);
        ExtractActivity.this.runOnUiThread(new Runnable() {
          public final void run() {
            OcrService.recognize(ExtractActivity.this, encoded, new OcrCallback() {
              public void onSuccess(String result) {
                ExtractActivity.this.hideLoading();
                // An empty result sets a hint instead of text, so the copy button still finds the
                // field empty and shows its warning.
                if (result.length() == 0) {
                  ((EditText)ExtractActivity.this.getCachedView(ViewIds.et_content)).setHint("未检测到可提取文字");
                } else {
                  ((EditText)ExtractActivity.this.getCachedView(ViewIds.et_content)).setText(result);
                }

              }
              public void onFailure(String msg) {
                ExtractActivity.this.hideLoading();
                ExtractActivity.this.showErrorTip(ExtractActivity.this.getCachedView(ViewIds.topBar), msg);
              }
            });
          }
        });
      }

    }
  };
  // Default thread settings: started, non-daemon, default class loader, name and priority
  ThreadsKt.thread(true, false, null, null, -1, task);
}

public static final class Launcher {
  private Launcher() {
  }

  /**
   * A null context is ignored without any error. The picture path travels as the "Picture" extra
   * that initViews reads.
   */
  public final void start(Context ctx, String picture) {
    if (ctx != null) {
      AnkoInternals.internalStartActivity(ctx, ExtractActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
    }

  }
}
}
