// Stand-in for the XXPermissions library's request: asks for the permissions not yet granted and reports to an e_2.
package f.c.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {

    private static boolean scopedStorage;
    private static int nextKey;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private k_2(Activity activity) {
        this.activity = activity;
    }

    public static k_2 j(Activity activity) {
        return new k_2(activity);
    }

    // The scoped-storage setting; only kept.
    public static void g(boolean scoped) {
        scopedStorage = scoped;
    }

    public k_2 e(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) permissions.add(name);
        }
        return this;
    }

    // Asks through the activity's result registry (ActivityCompat.requestPermissions), so the answer
    // arrives in its onRequestPermissionsResult; reports at once when nothing is missing.
    public void f(e_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!granted(p)) missing.add(p);
        }
        if (missing.isEmpty() || !(activity instanceof ActivityResultRegistryOwner)) {
            report(callback, Collections.emptyMap());
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ActivityResultRegistryOwner) activity).getActivityResultRegistry().register("k_2#" + nextKey++,
                new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                    launcher.get().unregister();
                    report(callback, answers);
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private boolean granted(String permission) {
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // a(granted, all) with the result, so all is false when any is denied; then b(denied, never)
    // when any is denied; never means the system no longer offers to ask.
    private void report(e_2 callback, Map<String, Boolean> answers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            Boolean answer = answers.get(p);
            if (answer != null ? answer : granted(p)) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        callback.a(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.b(denied, never);
    }
}
