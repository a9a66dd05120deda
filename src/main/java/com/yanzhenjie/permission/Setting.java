package com.yanzhenjie.permission;

/**
 * <p>Setting request: opens this app's page in the system settings.</p>
 */
public interface Setting {

    /**
     * Opens the settings page; the comeback listener is read only when the user returns.
     */
    void start();

    /**
     * Sets the listener told when the user is back from the settings.
     */
    Setting setComebackListener(ComebackListener listener);

    /**
     * Called once the user is back from the settings.
     */
    interface ComebackListener {

        void onComeback();
    }
}
