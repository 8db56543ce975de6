/*
 * Checks and requests Android runtime permissions for Activities and support Fragments.
 * checkGroupPermissions marks each permission 0 if granted and -1 if not, and reports true when
 * the sum is not negative. The takeOnePermission overloads skip a permission that is already
 * granted. If the platform says a rationale should be shown, they first show an AlertDialog with
 * the caller's hint; otherwise they go straight to requestOnePermission. The request helpers wrap
 * the permissions in an array and pass them to ActivityCompat or Fragment.requestPermissions, with
 * the caller's request code or the default one, so results arrive through the host's permission
 * callback.
 */
package com.jd.framework.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.List;

/**
 * <b>功能：</b>权限辅助类 <br>
 */
public class PermissionUtils {
    private static final String TAG = "PermissionUtils";
    /**
     * Request code used by the overloads that take no code; a host that routes results by request
     * code must expect 111 from them.
     */
    private static final int REQUEST_CODE_DEFAULT = 111;

    // 1、检查权限
    /**
     * 检查权限组，参数为空时视为已授权
     *
     * @param context  上下文
     * @param grouPerm 权限组
     * @return boolean
     */
    public static boolean checkGroupPermissions(Context context,
                                                String[] grouPerm) {
        boolean allow = false;
        int[] state = null;

        // With a null context or a null or empty array, state stays null, the sum stays 0 and the
        // method returns true, so nothing is checked.
        if (context != null && grouPerm != null && grouPerm.length > 0) {
            int len = grouPerm.length;
            state = new int[len];
            for (int i = 0; i < len; i++) {
                if ((ContextCompat.checkSelfPermission(context, grouPerm[i]) == PackageManager.PERMISSION_GRANTED)) {
                    state[i] = 0;
                } else {
                    state[i] = -1;
                }
            }
        }

        int sss = 0;
        if (state != null) {
            for (int i : state) {
                sss += i;
            }
        }
        // The sum is negative as soon as any permission is denied; for example, three permissions
        // with the second denied give {0, -1, 0}, a sum of -1, and false.
        if (sss >= 0) {
            allow = true;
        }

        return allow;
    }

    // 提示用户并再次申请权限
    protected static void takeOnePermission(Activity context, final String permission, String hintMsg) {
        // An empty hint returns silently even when no dialog would be shown, so no request is made
        // without a hint.
        if (TextUtils.isEmpty(permission) || TextUtils.isEmpty(hintMsg)) {
            return;
        }

        // Acts only while the permission is denied; a granted permission or a null context does
        // nothing.
        if (context != null && PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, permission)) {
            // 提示用户
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                final Activity activity = context;
                // The dialog has only a positive button, so cancelling it requests nothing.
                new AlertDialog.Builder(context).setTitle("提示").setMessage(hintMsg).setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // This overload has no code of its own, so the request goes out with the
                        // default 111.
                        requestOnePermission(activity, permission);
                    }
                }).create().show();
            } else {
                // 再次申请权限
                requestOnePermission(context, permission);
            }

        }
    }

    // 为Fragment提示用户并再次申请权限
    protected static void takeOnePermission(android.support.v4.app.Fragment fragment, final String permission, String hintMsg, final int requesetCode) {
        if (TextUtils.isEmpty(permission) || TextUtils.isEmpty(hintMsg)) {
            return;
        }
        // Grant state is checked through the fragment's context and the rationale through its
        // activity, but the request goes through the fragment itself.
        if (fragment != null && PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(fragment.getContext(), permission)) {
            // 提示用户
            if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permission)) {
                new AlertDialog.Builder(fragment.getContext()).setTitle("提示").setMessage(hintMsg).setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Requesting through the Fragment delivers the result to the fragment's
                        // own permission callback rather than to the activity's.
                        requestOnePermission(fragment, permission, requesetCode);
                    }
                }).create().show();
            } else {
                // 再次申请权限
                requestOnePermission(fragment, permission, requesetCode);
            }

        }
    }

    // 为Activity提示用户并再次申请权限
    protected static void takeOnePermission(Activity context, final String permission,
                                            String hintMsg,
                                            final int requesetCode) {
        if (TextUtils.isEmpty(permission) || TextUtils.isEmpty(hintMsg)) {
            return;
        }

        // Same flow as the two-argument Activity overload, but the caller's request code is
        // carried into both the dialog path and the direct path.
        if (context != null && PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, permission)) {
            // 提示用户
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                final Activity activity = context;
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage(hintMsg)
                        .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                requestOnePermission(activity, permission, requesetCode);
                            }
                        })
                        .create()
                        .show();
            } else {
                // 再次申请权限

                requestOnePermission(context, permission, requesetCode);
            }

        }
    }

    // ----正式申请----

    // 正式申请单个
    private static void requestOnePermission(Activity context,
                                             String permission) {
        // Delegates with the default request code 111.
        requestOnePermission(context, permission, REQUEST_CODE_DEFAULT);
    }

    // 正式申请单个
    private static void requestOnePermission(Activity context,
                                             String permission, int requestCode) {
        // A null activity or permission makes this a silent no-op.
        if (context != null && permission != null) {
            ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
        }
    }

    // 正式申请单个
    private static void requestOnePermission(android.support.v4.app.Fragment context,
                                             String permission,
                                             int requestCode) {
        if (context != null && permission != null) {
            // Fragment.requestPermissions routes the result to this fragment rather than to its
            // host activity.
            context.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    // 正式申请(组)
    private static void requestGroupPermission(Activity context,
                                               String[] grouPerm) {
        requestGroupPermission(context, grouPerm, REQUEST_CODE_DEFAULT);
    }

    private static void requestGroupPermission(Activity context,
                                               String[] grouPerm,
                                               int requestCode) {
        // An empty array is skipped instead of being passed to the platform.
        if (context != null && grouPerm != null && grouPerm.length > 0) {
            ActivityCompat.requestPermissions(context, grouPerm, requestCode);
        }
    }

    // 正式申请(组)
    private static void requestGroupPermission(Activity context,
                                               List<String> grouPerm) {
        requestGroupPermission(context, grouPerm, REQUEST_CODE_DEFAULT);
    }

    private static void requestGroupPermission(Activity context,
                                               List<String> grouPerm,
                                               int requestCode) {
        // The list is copied into an array because requestPermissions takes String[]; an empty
        // list requests nothing.
        if (grouPerm != null && context != null) {
            int len = grouPerm.size();
            if (len > 0) {
                String[] mArr = new String[len];
                for (int i = 0; i < len; i++) {
                    mArr[i] = grouPerm.get(i);
                }
                ActivityCompat.requestPermissions(context, mArr, requestCode);
            }
        }
    }

    // 正式申请(组)
    private static void requestGroupPermission(android.support.v4.app.Fragment context,
                                               List<String> grouPerm,
                                               int requestCode) {
        if (grouPerm != null && context != null) {
            int len = grouPerm.size();
            if (len > 0) {
                // Same list-to-array copy as the Activity overload, but the request goes through
                // the fragment so the fragment receives the result.
                String[] mArr = new String[len];
                for (int i = 0; i < len; i++) {
                    mArr[i] = grouPerm.get(i);
                }
                context.requestPermissions(mArr, requestCode);
            }
        }
    }

}
