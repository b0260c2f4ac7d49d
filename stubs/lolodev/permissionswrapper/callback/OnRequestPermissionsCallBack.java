// Stand-in for the permissions wrapper's OnRequestPermissionsCallBack: the answer to a request.
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
