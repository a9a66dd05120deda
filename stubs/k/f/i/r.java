// Stand-in for the RxHttp library's form request: a form POST to the base URL plus a path, run by OkHttp, read by Gson.
package k.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class r {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
    private static final Gson GSON = new Gson();
    private static String baseUrl = "";

    private final String path;
    private final FormBody.Builder form = new FormBody.Builder();

    private r(String path) {
        this.path = path;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static r p(String path) {
        return new r(path);
    }

    public r f(String key, String value) {
        form.add(key, value);
        return this;
    }

    // The call runs when f_2.a starts it; a bad address, HTTP error or empty answer goes to onError.
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> {
            Request request = new Request.Builder().url(HttpUrl.get(baseUrl).resolve(path)).post(form.build()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                T value = GSON.fromJson(response.body().string(), type);
                if (value == null) throw new IOException("empty answer");
                return value;
            }
        });
    }
}
