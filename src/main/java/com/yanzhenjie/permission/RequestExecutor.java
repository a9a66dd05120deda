package com.yanzhenjie.permission;

/**
 * <p>Goes on with a request held back by a rationale.</p>
 */
public interface RequestExecutor {

    /**
     * In MRequest this asks for the permissions that failed the first check.
     */
    void execute();
}
