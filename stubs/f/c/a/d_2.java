// Stand-in for the XXPermissions library's default denial handling: nothing to do here.
package f.c.a;

import java.util.List;

public final class d_2 {

    public static void a(e_2 callback, List<String> permissions, boolean never) {
    }
}
