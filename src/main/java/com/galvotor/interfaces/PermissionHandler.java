package com.galvotor.interfaces;

/**
 * The answer to a runtime permission request made through BaseActivity.
 */
public interface PermissionHandler {
    void onPermissionGranted();

    void onPermissionDenied();
}
