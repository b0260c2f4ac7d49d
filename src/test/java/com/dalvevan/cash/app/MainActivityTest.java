/*
 * Tests the main screen against the test API server. It covers tab and pager syncing, storing the
 * server's date and ad units, retrying the date call, the drawer and the invite screen. Each test
 * starts the server, clears Constant.DATE and signs in a new user by storing its id, name and
 * email. restoreServer then undoes any fake server. The looper is idled by hand, because replies
 * come from other threads.
 */
package com.dalvevan.cash.app;

import static com.dalvevan.cash.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.dalvevan.cash.app.activity.InviteActivity;
import com.dalvevan.cash.app.activity.LoginActivity;
import com.dalvevan.cash.app.activity.MainActivity;
import com.dalvevan.cash.app.activity.WalletActivity;
import com.dalvevan.cash.app.util.Constant;
import com.dalvevan.cash.app.util.StoreUserData;
import com.flyco.tablayout.CommonTabLayout;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
    private String userId;

    @Before
    public void signIn() throws Exception {
        AppTestSupport.startServer();
        // Constant.DATE is static and outlives a test, so it is emptied so that the date checks
        // start from nothing.
        Constant.DATE = "";
        userId = AppTestSupport.newUser("main");
        store.setString("user_id", userId);
        store.setString("name", "Ann Lee");
        store.setString("email", "ann@example.com");
    }

    @After
    public void restore() {
        AppTestSupport.restoreServer();
    }

    private static Activity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        Activity activity = start();
        CommonTabLayout tabs = activity.findViewById(R.id.tab_layout_main);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void storesTheServersDateAndAdSettings() throws Exception {
        start();
        waitUntil(() -> !Constant.DATE.isEmpty() && !store.getString("client_video").isEmpty());
        // The server must report today's date in ISO form, the same as LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), Constant.DATE);
        // Reads the server's data file, one key=value per line, and checks each banner, fullscreen
        // and video entry under the same key with a client_ prefix. For example, banner=X must be
        // stored as client_banner=X. split with limit 2 keeps any "=" inside the value.
        for (String line : Files.readAllLines(Paths.get("stubs/apiserver/data.txt"))) {
            String[] pair = line.split("=", 2);
            if (pair[0].matches("banner|fullscreen|video")) {
                assertEquals(pair[1], store.getString("client_" + pair[0]));
            }
        }
    }

    @Test
    public void retriesTheDateUntilTheServerAnswers() throws Exception {
        // An empty map makes the fake server answer every call with HTTP 500, so the date call
        // fails.
        AppTestSupport.fakeServer(Collections.emptyMap());
        start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Constant.DATE);
        AppTestSupport.restoreServer();
        waitUntil(() -> {
            // Each pass moves the looper clock a second ahead, so a retry posted with a delay
            // becomes due without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // retries wait a while
            return Constant.DATE.equals(LocalDate.now().toString());
        });
    }

    @Test
    public void stopsRetryingTheDateOnceTheScreenCloses() throws Exception {
        AppTestSupport.fakeServer(Collections.emptyMap());
        Activity activity = start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing the screen while a retry is pending must stop further retries. With the real
        // server back, ten simulated seconds pass and the date must stay empty.
        activity.finish();
        AppTestSupport.restoreServer();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("", Constant.DATE);
    }

    /** Draws frames, as the screen would, so that the drawer's slide runs. */
    private static void frames(Activity activity) {
        // Sixty draws, each followed by 16 ms of looper time, cover about one second of animation
        // frames.
        for (int i = 0; i < 60; i++) {
            activity.getWindow().getDecorView().draw(new Canvas());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static Intent tapRow(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerShowsTheUserAndItsRowsOpenTheirScreens() {
        Activity activity = start();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_drawer_user_name);
        TextView email = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_drawer_user_email);
        assertEquals("Ann Lee", name.getText().toString());
        assertEquals("ann@example.com", email.getText().toString());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.img_menu_drawer).performClick();
        frames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // Tapping row 1 must close the drawer; whatever it starts is not checked.
        tapRow(activity, 1);
        frames(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        assertEquals(WalletActivity.class.getName(), tapRow(activity, 2).getComponent().getClassName());
        assertEquals(InviteActivity.class.getName(), tapRow(activity, 3).getComponent().getClassName());
        // Row 4 must open the app's own store page through a view intent built from the package
        // name.
        Intent store = tapRow(activity, 4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        // Row 5 signs out: it must open the login screen, finish this one and clear the stored
        // user_id.
        assertEquals(LoginActivity.class.getName(), tapRow(activity, 5).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", this.store.getString("user_id"));
    }

    @Test
    public void invitesWithTheReferralLink() {
        Activity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The referral link is the store link for this package with the signed-in user's id as the
        // referrer parameter. That is the value InstallReferrerReceiver later stores.
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&referrer=" + userId;
        assertEquals(link, ((TextView) activity.findViewById(R.id.referral_code)).getText().toString());

        activity.findViewById(R.id.tv_invite).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, and the wrapped send intent must include the link in
        // its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        activity.findViewById(R.id.tv_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral link copied Successfully", ShadowToast.getTextOfLatestToast());
    }
}
