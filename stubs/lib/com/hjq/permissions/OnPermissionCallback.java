// Stand-in for XXPermissions (not served here): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/**
 * OnPermissionCallback: onGranted the granted ones (all: every one asked), onDenied the denied
 * ones (never: denied for good).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
