package com.yanzhenjie.permission;

/**
 * <p>Setting request: opens this app's page in the system settings.</p>
 */
public interface g_2 {

    void start();

    /**
     * Sets the listener told when the user is back from the settings.
     */
    g_2 a(a listener);

    /**
     * Called once the user is back from the settings.
     */
    interface a {

        void a();
    }
}
