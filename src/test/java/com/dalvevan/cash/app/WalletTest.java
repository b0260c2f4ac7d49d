/*
 * Robolectric tests of WalletActivity and RedeemActivity. Each test starts the server and signs in
 * a new user, then seeds coins (10003) and redeem requests (10006) through direct server calls
 * before building the screen. settle() waits until the data show and then runs the clock, so item
 * counts and rows are exact when asserted. The redeem flow ends by feeding RedeemActivity's result
 * back to the wallet, which must reload both balance and lists.
 */
package com.dalvevan.cash.app;

import static com.dalvevan.cash.app.AppTestSupport.call;
import static com.dalvevan.cash.app.AppTestSupport.waitUntil;
import static com.dalvevan.cash.app.MainTabsTest.row;
import static com.dalvevan.cash.app.MainTabsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalvevan.cash.app.activity.RedeemActivity;
import com.dalvevan.cash.app.activity.WalletActivity;
import com.dalvevan.cash.app.adapter.TransactionAdapter;
import com.dalvevan.cash.app.util.StoreUserData;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private String user;

    @Before
    public void signIn() throws Exception {
        AppTestSupport.startServer();
        user = AppTestSupport.newUser("wallet");
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("user_id", user);
    }

    /**
     * form carries no leading "&", and user_id is appended so every seeded call lands on this
     * test's user.
     */
    private void serverCall(int code, String form) throws Exception {
        call(code, form + "&user_id=" + user);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Waiting for the data is not enough, because the loading row can still be counted. The 3 s
     * run removes it, and idle() then runs what that step posted.
     */
    private static void settle(BooleanSupplier loaded) throws Exception {
        waitUntil(loaded);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a short list's progress row goes
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call waits for a dialog other than the one before it, so three submits in a row read
     * three separate messages.
     */
    private static AlertDialog submit(Activity redeem, String number, String amount) throws Exception {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) redeem.findViewById(R.id.detail)).setText(number);
        ((EditText) redeem.findViewById(R.id.amount)).setText(amount);
        redeem.findViewById(R.id.btn_redeem).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void redeemFromTheWalletShowsTheNewBalanceAndEachRowOnce() throws Exception {
        serverCall(10003, "title=Coin&amount=30");
        serverCall(10003, "title=Coin&amount=20");
        serverCall(10006, "amount=5&number=111");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView coins = wallet.findViewById(R.id.rec_transaction), redeems = wallet.findViewById(R.id.rec_redeem);
        // 30 + 20 − 5 gives the balance 45, and text() of the balance view yields "45|".
        settle(() -> text(wallet.findViewById(R.id.wallet_balance)).equals("45|") && count(coins) > 0 && count(redeems) > 0);
        assertEquals(2, count(coins));
        assertEquals(1, count(redeems));
        assertTrue(coins.getAdapter() instanceof TransactionAdapter);
        // Rows are newest first, so the 20-coin entry leads.
        assertTrue(row(coins, 0).matches("Coin\\|.+\\|20\\|"));
        assertTrue(row(redeems, 0).matches("111\\|.+\\|5\\|Pending\\|"));

        wallet.findViewById(R.id.wallet_reddem_button).performClick();
        Intent started = shadowOf(wallet).getNextStartedActivityForResult().intent;
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class, started).setup().get();
        // submit returns the confirmation dialog, and its positive button sends the request.
        submit(redeem, "9876543210", "10").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(redeem).getResultCode());

        serverCall(10003, "title=Coin&amount=1"); // earned meanwhile: the transaction list must refresh too
        shadowOf(wallet).receiveResult(started, Activity.RESULT_OK, null);
        // 45 − 10 + 1 = 36. The third coin row only shows if the returned result reloads the
        // transaction list as well as the redeem list.
        settle(() -> text(wallet.findViewById(R.id.wallet_balance)).equals("36|") && count(coins) > 2 && count(redeems) > 1);
        assertEquals(3, count(coins));
        assertEquals(2, count(redeems));
        assertTrue(row(redeems, 0).matches("9876543210\\|.+\\|10\\|Pending\\|"));
    }

    @Test
    public void bothListsLoadTheNextPageWhenScrolledToTheEnd() throws Exception {
        // Twelve of each, so the first page holds 10 and the second holds the remaining 2.
        for (int i = 0; i < 12; i++) {
            serverCall(10003, "title=Coin&amount=2");
            serverCall(10006, "amount=1&number=111");
        }
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        for (int id : new int[] {R.id.rec_transaction, R.id.rec_redeem}) {
            RecyclerView list = wallet.findViewById(id);
            waitUntil(() -> count(list) == 10);
            // Reaching row 9, the last one shown, triggers the next page's load.
            list.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitUntil(() -> count(list) > 10);
            assertEquals(12, count(list));

            ViewPager pager = wallet.findViewById(R.id.viewPagerWallet);
            // Page 1 holds the redeem list and page 0 the coin list. Detaching and attaching
            // rebuilds that page's view.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(id == R.id.rec_redeem ? 1 : 0);
            wallet.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            wallet.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            RecyclerView again = wallet.findViewById(id);
            waitUntil(() -> count(again) != 12); // a rebuilt view starts again from the first page
            assertEquals(10, count(again));
        }
    }

    @Test
    public void redeemScreenRefusesEmptyFieldsAndAmountsAboveTheBalance() throws Exception {
        // The balance is 3, so a 5 is refused as too much. The number " " is expected to count as
        // empty.
        serverCall(10003, "title=Coin&amount=3");
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        assertEquals("Please enter paytm number.", shadowOf(submit(redeem, " ", "5")).getMessage());
        assertEquals("Please enter redeem amount.", shadowOf(submit(redeem, "9876543210", "")).getMessage());
        assertEquals("Insufficient balance.", shadowOf(submit(redeem, "9876543210", "5")).getMessage());
    }
}
