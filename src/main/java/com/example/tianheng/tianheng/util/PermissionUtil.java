package com.example.tianheng.tianheng.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.example.tianheng.tianheng.model.contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限: onPermissionsRun 在权限全部授予后执行任务。已授予时立即执行; 否则先申请, 全部同意后
 * 执行, 有拒绝时提示且不执行。申请结果由挂在页面上的无界面 Fragment 接收, 调用方无需转发。
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";
    private static PermissionUtil instance;

    public static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    public static void onPermissionsRun(Activity activity, String[] permissions, Runnable task) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            task.run();
            return;
        }
        String[] request = denied.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.task = task;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG + System.identityHashCode(fragment))
                    .commitNowAllowingStateLoss();
            fragment.requestPermissions(request, contacts.permissions.PERMISSION_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, request, contacts.permissions.PERMISSION_CODE);
        }
    }

    /**
     * 接收一次申请结果, 然后移除自己
     */
    public static class RequestFragment extends Fragment {
        private Runnable task;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != contacts.permissions.PERMISSION_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (granted) {
                if (task != null) {
                    task.run();
                }
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), contacts.permissions.PERMISSION_TIP, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
