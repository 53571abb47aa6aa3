/*
 * Callback contract: implementers receive a string array and may throw any Exception.
 */
package com.dratara.util;

public interface RequestReceiver {
    public void requestFinished(String[] params) throws Exception;
}
