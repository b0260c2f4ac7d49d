/*
 * Drives the login screen with Robolectric against the test API server. Each test clicks a sign-in
 * button, checks the started intent's action and request code, and feeds back a made-up result. It
 * then checks what was stored, the referral dialog, the next screen, or the referral credit on the
 * server. System.nanoTime makes each socialId unique, so every test signs in a fresh account.
 */
package com.dalvevan.cash.app;

import static com.dalvevan.cash.app.AppTestSupport.call;
import static com.dalvevan.cash.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalvevan.cash.app.activity.LoginActivity;
import com.dalvevan.cash.app.activity.MainActivity;
import com.dalvevan.cash.app.util.StoreUserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Activity activity;
    private StoreUserData store;

    @Before
    public void start() {
        AppTestSupport.startServer();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        store = new StoreUserData(activity);
    }

    /**
     * Clicks a sign-in button and asserts that an activity was started for a result with the
     * expected action and request code. It then hands that same intent back with the given result
     * code and extras, as the system would.
     */
    private void answer(int button, String action, int code, int result, Intent data) {
        activity.findViewById(button).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(code, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, result, data);
    }

    private Dialog signInWithGoogle(String socialId) throws Exception {
        // 9001 matches GoogleUtils.RC_SIGN_IN; the extras give the account's id, display name and
        // email.
        answer(R.id.google, "com.google.android.gms.auth.GOOGLE_SIGN_IN", 9001, Activity.RESULT_OK, new Intent()
                .putExtra("id", socialId).putExtra("displayName", "Ann Lee").putExtra("email", "ann@example.com"));
        return referralDialog();
    }

    private static Dialog referralDialog() throws Exception {
        // Waits until the latest dialog is showing and contains the skip icon. That marks it as
        // the referral dialog and not the ProgressBar loader.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_skip) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void assertOpensMain() {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void assertStored(String type, String socialId) throws Exception {
        // The expected user_id comes from posting the same type and social id again. The assertion
        // holds only if the server returns the existing user for that pair.
        assertEquals(call(10001, "type=" + type + "&social_id=" + socialId).getJSONObject("data").getString("user_id"),
                store.getString("user_id"));
        assertEquals("Ann Lee", store.getString("name"));
        assertEquals("ann@example.com", store.getString("email"));
        assertEquals(socialId, store.getString("social_id"));
    }

    @Test
    public void googleSignInStoresTheUserAndSkipOpensTheMainScreen() throws Exception {
        String socialId = "g" + System.nanoTime();
        Dialog dialog = signInWithGoogle(socialId);
        assertStored("g", socialId);
        dialog.findViewById(R.id.iv_skip).performClick();
        assertOpensMain();
    }

    @Test
    public void facebookSignInStoresTheGraphProfile() throws Exception {
        String socialId = "f" + System.nanoTime();
        // 64206 is the request code the login activity must be started with; the extras supply the
        // profile's id, name and email.
        answer(R.id.facebook, "com.facebook.LOGIN", 64206, Activity.RESULT_OK, new Intent()
                .putExtra("id", socialId).putExtra("name", "Ann Lee").putExtra("email", "ann@example.com"));
        referralDialog();
        assertStored("f", socialId);
    }

    @Test
    public void facebookSignInWithoutAnEmailStillSignsIn() throws Exception {
        String socialId = "f" + System.nanoTime();
        answer(R.id.facebook, "com.facebook.LOGIN", 64206, Activity.RESULT_OK, new Intent()
                .putExtra("id", socialId).putExtra("name", "Ann Lee"));
        referralDialog();
        assertEquals(socialId, store.getString("social_id"));
        // StoreUserData also reads "" for a key never written, so this passes whether the email
        // was stored empty or not at all.
        assertEquals("", store.getString("email"));
    }

    @Test
    public void cancelledOrFailedSignInStoresNothing() throws Exception {
        // Both providers answer with RESULT_CANCELED. The Google one gets an empty intent, so no
        // account can be read from it.
        answer(R.id.facebook, "com.facebook.LOGIN", 64206, Activity.RESULT_CANCELED, null);
        answer(R.id.google, "com.google.android.gms.auth.GOOGLE_SIGN_IN", 9001, Activity.RESULT_CANCELED, new Intent());
        // Sleeps and then idles so any late reply can land. Nothing may be stored, and
        // getLatestDialog being null means no dialog, not even the loader, was ever shown.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", store.getString("user_id"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void referralCodeIsRequiredAndAValidOneOpensTheMainScreen() throws Exception {
        String referrer = AppTestSupport.newUser("referrer");
        Dialog dialog = signInWithGoogle("r" + System.nanoTime());
        // Pressing OK with the field empty must bring up an alert with exactly this message.
        dialog.findViewById(R.id.rl_btn_ok).performClick();
        assertEquals("Please enter referral code.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        dialog = signInWithGoogle("r" + System.nanoTime());
        ((EditText) dialog.findViewById(R.id.edt_referal)).setText(" " + referrer + " ");
        dialog.findViewById(R.id.rl_btn_ok).performClick();
        waitUntil(() -> activity.isFinishing());
        assertOpensMain();
        // 50 is the credit a single successful referral must add to a referrer that was just
        // created.
        assertEquals(50, AppTestSupport.balance(referrer));
    }

    @Test
    public void installReferrerFromAnInviteLinkIsCreditedAtTheNewUsersSignIn() throws Exception {
        String referrer = AppTestSupport.newUser("inviter");
        // Sends the broadcast that InstallReferrerReceiver handles, which stores the referrer as
        // referral_code. Idling delivers it before the sign-in starts.
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();
        signInWithGoogle("i" + System.nanoTime());
        // No code is typed here, so the credit can only come from the stored referrer being sent
        // with the sign-in.
        assertEquals(50, AppTestSupport.balance(referrer));
    }

    @Test
    public void asksTheSystemForItsPermissions() {
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
