/*
 * Base activity for screens that open the camera after PermissionsDispatcher permission checks.
 * showPermissionDialog acts as the rationale prompt: confirm resumes the pending request and
 * cancel aborts it. Permission results are forwarded to CameraActivityPermissionHelper, which
 * works out what to run next.
 */
package com.tx.yyyc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.tx.yyyc.R;
import com.tx.yyyc.permission.CameraActivityPermissionHelper;

import permissions.dispatcher.PermissionRequest;

public abstract class CameraRequestPermissionActivity extends BaseActivity {
    public void startCameraActivity() {
        Intent intent = new Intent(this, CameraActivity.class);
        // The result comes back through onActivityResult with request code 21, so subclasses must
        // check for that same value.
        startActivityForResult(intent, 21);
    }

    //显示提示对话框
    public void showPermissionDialog(final PermissionRequest request) {
        // Closing this dialog with back or an outside tap calls neither proceed nor cancel, so the
        // request is left pending.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.s_permission_apply))
                .setMessage(getString(R.string.s_permission_message))
                .setPositiveButton(getString(R.string.s_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call runs before the helper, so the framework's own handling still happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraActivityPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
