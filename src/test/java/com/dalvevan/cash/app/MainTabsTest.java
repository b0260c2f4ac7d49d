/*
 * Robolectric tests of the main screen's pager tabs, run against the server that start() brings up
 * before each test and restore() puts back after it. Each test builds MainActivity through tab(),
 * which moves the ViewPager to one page and polls until that page's view exists. It then compares
 * what the lists, dialogs and started Intents show with the server's data. text() and row() turn a
 * view tree into one "|"-separated string so a whole row is checked in one assertion, and
 * WalletTest reuses both.
 */
package com.dalvevan.cash.app;

import static com.dalvevan.cash.app.AppTestSupport.call;
import static com.dalvevan.cash.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvevan.cash.app.activity.MainActivity;
import com.dalvevan.cash.app.activity.OfferDetailActivity;
import com.dalvevan.cash.app.util.StoreUserData;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private MainActivity main;

    @Before
    public void start() {
        AppTestSupport.startServer();
    }

    @After
    public void restore() {
        AppTestSupport.restoreServer();
    }

    /**
     * Walks the tree depth-first in child order, so a row holding TextViews "Daily News" and "15"
     * gives "Daily News|15|". A TextView ends the walk at once, and its text is always followed by
     * "|".
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        String all = "";
        // The instanceof test sits in the loop condition, so a plain View that is not a group is
        // never cast; such a leaf adds "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all += text(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, which makes
     * this throw, so callers only ask for rows on screen.
     */
    static String row(RecyclerView list, int position) {
        return text(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Each call builds a new MainActivity and overwrites main, so later helpers read the activity
     * from the latest call. The page's view appears only after the switch has run, hence the
     * polling. The result is cast to whatever type the caller assigns it to.
     */
    private <T extends View> T tab(int page, int view) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(page);
        waitUntil(() -> main.findViewById(view) != null);
        return main.findViewById(view);
    }

    /**
     * Keeps the dialog that was latest before this call, so a dialog left from an earlier call in
     * the same test is not taken for the new error.
     */
    private CharSequence errorOnMainScreen() throws Exception {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tab(0, R.id.notification);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void notificationsTabListsTheServersNotificationsOnceAfterATabRoundTrip() throws Exception {
        // The newest notification is expected first: row 0 holds 05-02 and row 1 holds 05-01.
        RecyclerView list = tab(0, R.id.notification);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Redeem requests are paid within 48 hours.|2024-05-02 10:30:00|", row(list, 0));
        assertEquals("Welcome! Complete the daily tasks to earn coins.|2024-05-01 09:00:00|", row(list, 1));

        // Going to page 2 and back reloads page 0. The wait expects a dialog from that reload,
        // since getLatestDialog() would be null otherwise. If the reload appended instead of
        // replacing, the count would read 4 rather than 2.
        ViewPager pager = main.findViewById(R.id.main_pager);
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.notification)).getAdapter().getItemCount());
    }

    @Test
    public void notificationsRefusedOrFailedShowTheErrorDialog() throws Exception {
        // 10010 refuses with status 0, so its msg becomes the dialog text.
        AppTestSupport.fakeServer(Map.of("10010", "{\"status\":\"0\",\"msg\":\"No news.\"}", "10008", "2026-12-16"));
        assertEquals("No news.", errorOnMainScreen());
        AppTestSupport.restoreServer();
        // This map leaves 10010 out, so the notifications call fails, and the dialog is expected
        // to carry a message containing 500.
        AppTestSupport.fakeServer(Map.of("10008", "2026-12-16"));
        assertTrue(errorOnMainScreen().toString().contains("500"));
    }

    @Test
    public void offersTabOpensTheTappedOfferWhoseInstallViewsItsLink() throws Exception {
        RecyclerView offers = tab(2, R.id.rec_offers);
        waitUntil(() -> offers.getAdapter().getItemCount() == 2);
        assertEquals("Daily News|15|", row(offers, 1));
        // Row 0 is tapped while row 1 was checked, so the detail screen must show row 0's offer
        // rather than the last one looked at.
        offers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The detail screen is built from the started Intent alone, so its title, amount and
        // description must travel in that Intent's extras.
        Activity detail = Robolectric.buildActivity(OfferDetailActivity.class, intent).setup().get();
        assertEquals("Word Puzzle|20|Install and open the game, then play one level.|", text(detail.findViewById(R.id.txt_title))
                + text(detail.findViewById(R.id.tv_amount_in_detail)) + text(detail.findViewById(R.id.txt_description)));
        detail.findViewById(R.id.install_open).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wordpuzzle", view.getDataString());
    }

    @Test
    public void finishedVideoAddsTheWatchVideoBonus() throws Exception {
        String user = AppTestSupport.newUser("video");
        // The id must be stored before tab() builds MainActivity, because the bonus is credited to
        // the stored user.
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("user_id", user);
        tab(2, R.id.watch_video).performClick();
        // Runs the posted work so the dialog opened by the click exists before its views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> finish = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(finish, "Finish video", View.FIND_VIEWS_WITH_TEXT);
        finish.get(0).performClick();
        // Polls because the credit reaches the server off the main thread. 10005 with type=0 and
        // page=0 then reads the newest transaction.
        waitUntil(() -> AppTestSupport.balance(user) == 10);
        assertEquals("Watch Video Bonus", call(10005, "type=0&page=0&user_id=" + user)
                .getJSONArray("data").getJSONObject(0).getString("title"));
    }
}
