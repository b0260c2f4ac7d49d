/*
 * Robolectric tests of the daily tasks. setUp registers a fresh user, stores its id and builds
 * MainActivity, then waits for Constant.DATE, because every counter key is "Click_n" or
 * "Impression_n" followed by that date. Tests seed those counters straight into StoreUserData to
 * skip ahead. They follow a task tap's Intent into ImpressionActivity and TimerActivity, and run
 * the main looper's clock forward to pass the timed steps.
 */
package com.dalvevan.cash.app;

import static com.dalvevan.cash.app.AppTestSupport.balance;
import static com.dalvevan.cash.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvevan.cash.app.activity.ImpressionActivity;
import com.dalvevan.cash.app.activity.MainActivity;
import com.dalvevan.cash.app.activity.TimerActivity;
import com.dalvevan.cash.app.util.Constant;
import com.dalvevan.cash.app.util.StoreUserData;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskImpressionTest {
    /**
     * Built when the test object is created, so seeded counters land in the same store the app
     * reads.
     */
    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
    private MainActivity main;
    private String userId;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        userId = AppTestSupport.newUser("task");
        store.setString("user_id", userId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Until the date has arrived, keys built here would end without it and miss the app's
        // counters.
        waitUntil(() -> !Constant.DATE.isEmpty());
    }

    /**
     * A tap that only shows a toast starts nothing, and .intent then throws on null; each call
     * also consumes the Intent it returns.
     */
    private Intent tapTask(int viewId) {
        main.findViewById(viewId).performClick();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /**
     * setup() creates, starts and resumes the activity, and the controller is returned so tests
     * can pause and resume it later.
     */
    private ActivityController<ImpressionActivity> openTask(int viewId, String task) {
        Intent intent = tapTask(viewId);
        assertEquals(task, intent.getStringExtra("task"));
        return Robolectric.buildActivity(ImpressionActivity.class, intent).setup();
    }

    /**
     * The first idle lets the dialog appear, and the second runs what the in-dialog click posts.
     * get(0) throws if no view in the dialog shows the text.
     */
    private void tapInAd(Activity activity, String text) {
        activity.findViewById(R.id.earn_now_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> views = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTaskIsLockedUntilTheOneBeforeIsDone() {
        // Task 2 stays locked while Click_1 for today is 0.
        main.findViewById(R.id.ll_task_two).performClick();
        assertEquals("Complete task 1 first", ShadowToast.getTextOfLatestToast());

        store.setInt("Click_1" + Constant.DATE, 1);
        main.findViewById(R.id.ll_task_one).performClick();
        assertEquals("Task 1 is completed", ShadowToast.getTextOfLatestToast());
        // Task 2 is expected not to be an install task, while task 3 is one and names its own
        // impression key in the extra "tast_impression".
        assertEquals("false", tapTask(R.id.ll_task_two).getStringExtra("install"));

        store.setInt("Click_2" + Constant.DATE, 1);
        Intent install = tapTask(R.id.ll_task_three);
        assertEquals("true", install.getStringExtra("install"));
        assertEquals("Impression_3" + Constant.DATE, install.getStringExtra("tast_impression"));
    }

    @Test
    public void anImpressionRoundTripRaisesTheCount() {
        ImpressionActivity impression = openTask(R.id.ll_task_one, "1").get();
        tapInAd(impression, "Close");

        Intent timer = shadowOf(impression).getNextStartedActivityForResult().intent;
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        // Feeding RESULT_OK back as if the timer finished raises Impression_1 from 0 to 1, both in
        // the store and on screen.
        shadowOf(impression).receiveResult(timer, Activity.RESULT_OK, null);
        assertEquals(1, store.getInt("Impression_1" + Constant.DATE));
        assertEquals("1", ((TextView) impression.findViewById(R.id.tv_impression_count)).getText().toString());
    }

    @Test
    public void atTwentyFourImpressionsAClickedAdLeftForThirtySecondsRewards() throws Exception {
        // With 24 impressions seeded, this visit's ad is the one that can earn the click.
        store.setInt("Impression_1" + Constant.DATE, 24);
        ActivityController<ImpressionActivity> impression = openTask(R.id.ll_task_one, "1");
        tapInAd(impression.get(), "Test ad");
        // Pausing counts as leaving for the ad. At 29 s no click is recorded yet, and at 30 s the
        // reward arrives.
        impression.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(0, store.getInt("Click_1" + Constant.DATE));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The balance is polled because the credit of 10 goes through the server.
        waitUntil(() -> balance(userId) == 10);
        impression.resume();
        assertEquals(1, store.getInt("Click_1" + Constant.DATE));
        main.findViewById(R.id.ll_task_one).performClick();
        assertEquals("Task 1 is completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atTwentyFourImpressionsAnInstallTaskRewardsOneNewApp() throws Exception {
        store.setInt("Click_2" + Constant.DATE, 1);
        store.setInt("Impression_3" + Constant.DATE, 24);
        ActivityController<ImpressionActivity> impression = openTask(R.id.ll_task_three, "3");
        // A pause and resume with no new app installed must not count the task.
        impression.pause().resume();
        assertEquals(0, store.getInt("Click_3" + Constant.DATE));

        impression.pause();
        // A package added while paused is what the resumed screen sees as one new app, which earns
        // 10 coins and sets Click_3 to 1.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.game";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        impression.resume();
        waitUntil(() -> balance(userId) == 10);
        assertEquals(1, store.getInt("Click_3" + Constant.DATE));
    }

    @Test
    public void theTimerCountsDownThenFinishesWithOkUnderBanners() {
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertTrue(((ViewGroup) timer.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        // At 1.6 s the message reads "2" and the timer is still open. By 4.6 s it has finished
        // with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("2", ((TextView) timer.findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(timer.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(timer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());
    }
}
