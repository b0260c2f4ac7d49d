// Stand-in for the Facebook SDK's AccessTokenTracker. Token changes are not tracked here:
// onCurrentAccessTokenChanged is never called and stopTracking has nothing to stop.
package com.facebook;

public abstract class AccessTokenTracker {

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken newToken);

    public void stopTracking() {
    }
}
