// Stand-in for the ad network's SDK: a plain banner strip with the word 广告; nothing is fetched.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdBanner {

    private static Context context;

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static View create() {
        TextView banner = new TextView(context);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.parseColor("#607D8B"));
        banner.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return banner;
    }
}
