/*
 * Checks the launcher's routing. The splash screen must open the login screen when nothing is
 * stored, and the main screen once the is_loged_in flag is set.
 */
package com.dalvevan.cash.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalvevan.cash.app.activity.LoginActivity;
import com.dalvevan.cash.app.activity.MainActivity;
import com.dalvevan.cash.app.activity.SplashActivity;
import com.dalvevan.cash.app.util.StoreUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Builds the splash activity through its full lifecycle and returns the class name of the
     * first activity it started.
     */
    private String opened() {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWhenNobodyIsSignedIn() {
        assertEquals(LoginActivity.class.getName(), opened());
    }

    @Test
    public void opensMainScreenWhenSignedIn() {
        // Only the flag is stored; no user id is needed for the splash screen to choose the main
        // screen.
        new StoreUserData(RuntimeEnvironment.getApplication()).setBoolean("is_loged_in", true);
        assertEquals(MainActivity.class.getName(), opened());
    }
}
