// Stand-in for the app's policy and OCR server: POST api/getPolicy (files in stubs/policy) and api/ocr (Debian's tesseract).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    private static final Gson GSON = new Gson();

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    // Listens on 127.0.0.1; a port already taken (another test sandbox, a running server) is left as is.
    public static void start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/api/getPolicy", ex -> answer(ex, () -> policy(form(ex).get("umengid"))));
            server.createContext("/api/ocr", ex -> answer(ex, () -> ocr(form(ex).get("image"))));
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        } catch (BindException e) {
            // already running
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The policy stored for an app id in stubs/policy/<id>.html (relative to the working directory).
    private static Map<String, Object> policy(String id) throws IOException {
        Path file = id != null && id.matches("[\\w.]+") ? Path.of("stubs", "policy", id + ".html") : null;
        if (file == null || !Files.isRegularFile(file)) return Map.of("code", 404, "msg", "没有该应用的隐私政策");
        return Map.of("code", 200, "obj", Map.of("privContent", Files.readString(file)));
    }

    // Recognises the Base64 picture with tesseract; answers its non-blank lines.
    private static Map<String, Object> ocr(String image) throws Exception {
        byte[] bytes = image == null ? new byte[0] : Base64.getMimeDecoder().decode(image);
        if (bytes.length == 0 || ImageIO.read(new ByteArrayInputStream(bytes)) == null) return error("不是图片");
        Path file = Files.createTempFile("ocr", ".img");
        try {
            Files.write(file, bytes);
            Process process = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), UTF_8);
            if (process.waitFor() != 0) return error("无法识别该图片");
            List<String> lines = new ArrayList<>();
            for (String line : out.split("\n")) {
                // tesseract spaces out Chinese characters; join them again
                String text = line.replaceAll("(?<=[\\u3000-\\u303f\\u4e00-\\u9fff\\uff00-\\uffef]) +(?=[\\u3000-\\u303f\\u4e00-\\u9fff\\uff00-\\uffef])", "").trim();
                if (!text.isEmpty()) lines.add(text);
            }
            return Map.of("code", 200, "lines", lines);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    private static Map<String, Object> error(String msg) {
        return Map.of("code", 400, "msg", msg);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return fields;
    }

    // Always HTTP 200; the JSON code says how it went.
    private static void answer(HttpExchange ex, Callable<Map<String, Object>> handler) throws IOException {
        Map<String, Object> reply;
        try {
            reply = handler.call();
        } catch (Exception e) {
            reply = error(String.valueOf(e.getMessage()));
        }
        byte[] body = GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
