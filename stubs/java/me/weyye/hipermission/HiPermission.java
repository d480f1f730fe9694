/*
 * Stand-in for the HiPermission library (me.weyye.hipermission:library, not served),
 * with the members that WelcomeActivity calls.
 * A dialog shows the title, the message and each item's icon and name in the colour;
 * its button asks the system for the items' permissions that are not granted yet,
 * reports onGuarantee or onDeny for each item as it then stands, then onFinish.
 * Closing the dialog reports onClose.
 */
package me.weyye.hipermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private static final int REQUEST_CODE = 0x4850;

    private final Context context;
    private String title = "";
    private String message = "";
    private int color = 0xFF000000;
    private List<PermissionItem> items = new ArrayList<PermissionItem>();

    public HiPermission(Context context) {
        this.context = context;
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    /** colour of the items and the button */
    public HiPermission filterColor(int color) {
        this.color = color;
        return this;
    }

    public HiPermission msg(String message) {
        this.message = message;
        return this;
    }

    /** a setting with no argument; this stand-in has nothing for it to change */
    public HiPermission ֏() {
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 0);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        content.addView(messageView);
        for (PermissionItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.permissionIconRes);
            icon.setColorFilter(color);
            row.addView(icon, new LinearLayout.LayoutParams(96, 96));
            TextView name = new TextView(context);
            name.setText(item.permissionName);
            name.setTextColor(color);
            row.addView(name);
            content.addView(row);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        requestAndReport(callback);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        callback.onClose();
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports each item as soon as requestPermissions returns, so onGuarantee and onDeny show the
     * grants held before the user has answered the system prompt, and onFinish follows at once.
     * The real library waits for the user's answer on its own permission screen before it reports.
     */
    private void requestAndReport(PermissionCallback callback) {
        List<String> missing = new ArrayList<String>();
        for (PermissionItem item : items) {
            if (!isGranted(item.permission)) {
                missing.add(item.permission);
            }
        }
        if (!missing.isEmpty() && context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
        for (int i = 0; i < items.size(); i++) {
            String permission = items.get(i).permission;
            if (isGranted(permission)) {
                callback.onGuarantee(permission, i);
            } else {
                callback.onDeny(permission, i);
            }
        }
        callback.onFinish();
    }
}
