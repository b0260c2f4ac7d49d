// Stand-in for the permissions wrapper's PermissionWrapper: checks a set of permissions, asks the
// system for the missing ones through a headless support Fragment, and reports onGrant() or
// onDenied(permission) for each one still missing.
package lolodev.permissionswrapper.wrapper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

import java.util.ArrayList;

public class PermissionWrapper {
    private static final String TAG = "PermissionWrapper";
    private static final int REQUEST_CODE = 1;

    private final Context context;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Context context, String[] permissions,
                              OnRequestPermissionsCallBack callBack) {
        this.context = context;
        this.permissions = permissions;
        this.callBack = callBack;
    }

    public void request() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onGrant();
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            for (String permission : missing) {
                callBack.onDenied(permission);
            }
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.callBack = callBack;
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Receives the system's answer, since the activity does not forward it. */
    public static class RequestFragment extends Fragment {
        OnRequestPermissionsCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
            if (requestCode != REQUEST_CODE || callBack == null) {
                return;
            }
            boolean allGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = (i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        || ContextCompat.checkSelfPermission(requireContext(), permissions[i])
                        == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    allGranted = false;
                    callBack.onDenied(permissions[i]);
                }
            }
            if (allGranted) {
                callBack.onGrant();
            }
        }
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(context, permissions, callBack);
        }
    }
}
