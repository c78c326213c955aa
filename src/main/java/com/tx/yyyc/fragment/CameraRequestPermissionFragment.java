/*
 * Fragment version of the camera permission base: it opens CameraActivity, shows the rationale
 * dialog, and forwards permission results to CameraFragmentPermissionHelper. Dialog confirm
 * resumes the PermissionsDispatcher request and cancel aborts it.
 */
package com.tx.yyyc.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.tx.yyyc.R;
import com.tx.yyyc.activity.CameraActivity;
import com.tx.yyyc.permission.CameraFragmentPermissionHelper;

import permissions.dispatcher.PermissionRequest;

public abstract class CameraRequestPermissionFragment extends BaseFragment {
    public void startCameraActivity() {
        Intent intent = new Intent(context, CameraActivity.class);
        // Started from the fragment, so the result reaches this fragment's onActivityResult with
        // request code 21.
        startActivityForResult(intent, 21);
    }

    //显示提示对话框
    public void showPermissionDialog(final PermissionRequest request) {
        // Needs the fragment to be attached, because getActivity() returns null once it is
        // detached.
        new AlertDialog.Builder(getActivity())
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragment itself is passed to the helper, and grantResults is forwarded while the
        // permission names are dropped.
        CameraFragmentPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
