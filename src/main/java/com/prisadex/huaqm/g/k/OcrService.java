/*
 * Sends a Base64 picture as the image field of a request to api/ocr and expects a JSON object
 * back. The observer turns each reply into one callback: success with the joined lines, or failure
 * with a message. onComplete adds nothing.
 */
package com.prisadex.huaqm.g.k;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import k.f.i.r;

/**
 * Sends a Base64 picture to the server's OCR endpoint (api/ocr). The answer is dropped once the
 * owner is destroyed.
 */
public class OcrService {

    public static void recognize(LifecycleOwner owner, String encoded, OcrCallback callback) {
        r.p("api/ocr").f("image", encoded).b(JsonObject.class).g(h_2.c(owner))
                .a(new DefaultObserver<JsonObject>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(JsonObject reply) {
                        // code 200 carries "lines"; any other code carries "msg".
                        if (reply.has("code") && reply.get("code").getAsInt() == 200) {
                            // A missing "lines" array leaves the list empty, so the result is
                            // success with an empty string. For example, ["a","b"] becomes "a\nb".
                            List<String> lines = new ArrayList<>();
                            if (reply.has("lines")) {
                                for (JsonElement line : reply.getAsJsonArray("lines")) {
                                    lines.add(line.getAsString());
                                }
                            }
                            callback.onSuccess(String.join("\n", lines));
                        } else {
                            // Without "msg" a fixed failure text is used; a reply without "code"
                            // also counts as a failure.
                            callback.onFailure(reply.has("msg") ? reply.get("msg").getAsString() : "识别失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors from the request end here, with the throwable's message appended
                        // to the fixed failure text.
                        callback.onFailure("识别失败：" + throwable.getMessage());
                    }
                });
    }
}
