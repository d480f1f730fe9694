/*
 * Stand-in for the HiPermission library (me.weyye.hipermission:library, not served):
 * one permission that the dialog lists.
 */
package me.weyye.hipermission;

public class PermissionItem {
    public final String permission;
    public final String permissionName;
    public final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
