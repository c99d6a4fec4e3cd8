/*
 * Callback that receives a permission request's code and whether access was granted.
 */
package com.gw.som.msp.utility;

public interface PermissionResultListener
{
    void notify(int permissionRequestCode, boolean granted);
}
