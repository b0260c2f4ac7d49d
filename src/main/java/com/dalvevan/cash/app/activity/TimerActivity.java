/*
 * Waits one second, then runs a three-second countdown that shows the whole seconds left. When the
 * countdown finishes, it sets RESULT_OK and closes. The two ad views are filled after the timer is
 * scheduled, and they do not change the timing.
 */
package com.dalvevan.cash.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.databinding.ActivityTimerBinding;
import com.dalvevan.cash.app.util.Util;

public class TimerActivity extends AppCompatActivity {
    ActivityTimerBinding binding;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer);
        timer();

        binding.adView.addView(Util.getAdview(this));
        binding.adView1.addView(Util.getAdview(this));
    }

    private void timer() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ticks every 500 ms over 3000 ms, so the label may update more than once with the
                // same number.
                new CountDownTimer(3000, 500) {
                    public void onTick(long millisUntilFinished) {

                        // Integer division truncates: 2500 ms left shows 2 and 999 ms left shows
                        // 0.
                        long secondsLeft = millisUntilFinished / 1000;
                        Log.d("Left Time **** : ", "" + secondsLeft);
                        binding.tvMsg.setText(secondsLeft + "");
                    }

                    public void onFinish() {

                        setResult(RESULT_OK);
                        finish();
                    }
                }.start();
            }
        }, 1000);

    }

}
