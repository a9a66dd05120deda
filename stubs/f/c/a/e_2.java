// Stand-in for the XXPermissions library's callback: a(granted, all), b(denied, never).
package f.c.a;

import java.util.List;

public interface e_2 {

    void a(List<String> permissions, boolean all);

    default void b(List<String> permissions, boolean never) {
        d_2.a(this, permissions, never);
    }
}
