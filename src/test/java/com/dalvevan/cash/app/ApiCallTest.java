/*
 * Checks how an API call made through AddShow.handleCall reports back. A reply must reach onLoaded
 * and a refused connection must reach onFailed, both on the main looper. The first test credits a
 * new user through the server and reads the balance back through the app's call path. The second
 * stops the server and also checks that the wallet screen shows an error dialog. restoreServer
 * after each test brings the API server back for the next.
 */
package com.dalvevan.cash.app;

import static com.dalvevan.cash.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.dalvevan.cash.app.activity.WalletActivity;
import com.dalvevan.cash.app.util.StoreUserData;

import java.util.HashMap;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Slot 0 gets the reply and slot 1 the error. The listener writes them from its callbacks, and
     * waitUntil polls them.
     */
    private final String[] outcome = new String[2];

    private void callBalance() {
        new AddShow().handleCall(context, 10004, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                outcome[0] = response;
            }

            @Override
            public void onFailed(String error) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                outcome[1] = error;
            }
        });
    }

    @After
    public void restore() {
        AppTestSupport.restoreServer();
    }

    @Test
    public void replyReachesOnLoadedOnTheMainThreadForTheStoredUser() throws Exception {
        AppTestSupport.startServer();
        String userId = AppTestSupport.newUser("api");
        AppTestSupport.call(10003, "title=Bonus&amount=7&user_id=" + userId);
        // handleCall gets an empty map, so the user must come from the stored user_id; storing it
        // is what makes the balance this user's.
        new StoreUserData(context).setString("user_id", userId);

        callBalance();
        waitUntil(() -> outcome[0] != null);
        // Seven matches the amount posted for this user by the 10003 call above.
        assertEquals("7", new JSONObject(outcome[0]).getJSONObject("data").getString("balance"));
    }

    @Test
    public void refusedConnectionReachesOnFailedAndTheScreen() throws Exception {
        AppTestSupport.stopServer();
        callBalance();
        waitUntil(() -> outcome[1] != null);

        Robolectric.buildActivity(WalletActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(shadowOf(dialog).getMessage());
    }
}
