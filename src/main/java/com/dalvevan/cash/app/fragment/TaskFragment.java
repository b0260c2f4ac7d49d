/*
 * Presents eight tasks that must be done in order, and opens ImpressionActivity for the one
 * chosen. Progress is read from StoreUserData under keys built by appending Constant.DATE to the
 * Click_n names, and a stored 1 means the task is done. Task n opens only when task n-1's click
 * key holds at least 1, while a task whose own click key equals 1 just shows a toast. Tasks 1 and
 * 2 launch with install set to "false". Tasks 3 to 8 pass the count from Util.getInstalledAppCount
 * with install set to "true".
 */
package com.dalvevan.cash.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.activity.ImpressionActivity;
import com.dalvevan.cash.app.databinding.FragmentTaskBinding;
import com.dalvevan.cash.app.util.Constant;
import com.dalvevan.cash.app.util.StoreUserData;
import com.dalvevan.cash.app.util.Util;

public class TaskFragment extends Fragment implements View.OnClickListener {
    FragmentTaskBinding binding;
    Activity activity;
    StoreUserData storeUserData;
    /**
     * Request code passed with every task launch.
     */
    private static final int TASK_CALL_FLAG = 10;
    /**
     * Index i holds the impression key prefix for task i+1; both arrays have eight entries, one
     * per task tile.
     */
    String Impression[] = new String[]{"Impression_1", "Impression_2", "Impression_3", "Impression_4", "Impression_5", "Impression_6", "Impression_7",
            "Impression_8"};
    /**
     * Index i holds task i+1's click key prefix, read both to mark that task done and to unlock
     * the next one.
     */
    String Click[] = new String[]{"Click_1", "Click_2", "Click_3", "Click_4", "Click_5", "Click_6", "Click_7", "Click_8"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false);
        activity = getActivity();
        // All eight tiles share this fragment as listener, and onClick tells them apart by view
        // id.
        binding.llTaskOne.setOnClickListener(this);
        binding.llTaskTwo.setOnClickListener(this);
        binding.llTaskThree.setOnClickListener(this);
        binding.llTaskFour.setOnClickListener(this);
        binding.llTaskFive.setOnClickListener(this);
        binding.llTaskSix.setOnClickListener(this);
        binding.llTaskSeven.setOnClickListener(this);
        binding.llTaskEight.setOnClickListener(this);
        storeUserData=new StoreUserData(activity);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_task_one:
                // Task 1 has no prerequisite. Only an exact 1 counts as done here, so a stored 2
                // would still open the task, whereas the gate for task 2 accepts any value of 1 or
                // more.
                if (storeUserData.getInt(Click[0]+Constant.DATE) == 1) {
                    Toast.makeText(activity, "Task 1 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[0]+Constant.DATE,Click[0]+Constant.DATE,"1");
                }
                break;

            case R.id.ll_task_two:
                // The gate uses < 1, so task 2 unlocks once Click_1+DATE holds 1 or more; for
                // example, with that key at 1 and Click_2+DATE at 0 the task opens.
                if (storeUserData.getInt(Click[0]+Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 1 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[1]+Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 2 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        openImpressionActivity(Impression[1]+Constant.DATE, Click[1]+Constant.DATE,"2");
                    }
                }
                break;

            case R.id.ll_task_three:
                if (storeUserData.getInt(Click[1]+Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 2 first", Toast.LENGTH_SHORT).show();

                } else {
                    if (storeUserData.getInt(Click[2]+Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 3 is completed", Toast.LENGTH_SHORT).show();

                    } else {
                        // From task 3 onward the four-argument overload is used, with the
                        // installed-app count read at the moment of the click.
                        openImpressionActivity(Impression[2]+Constant.DATE, Click[2]+Constant.DATE, Util.getInstalledAppCount(activity), "3");
                    }
                }
                break;

            case R.id.ll_task_four:
                if (storeUserData.getInt(Click[2]+Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 3 first", Toast.LENGTH_SHORT).show();

                } else {
                    if (storeUserData.getInt(Click[3]+Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 4 is completed", Toast.LENGTH_SHORT).show();

                    } else {
                        openImpressionActivity(Impression[3]+Constant.DATE, Click[3]+Constant.DATE, Util.getInstalledAppCount(activity), "4");
                    }
                }
                break;

            case R.id.ll_task_five:
                if (storeUserData.getInt(Click[3]+Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 4 first", Toast.LENGTH_SHORT).show();

                } else {
                    if (storeUserData.getInt(Click[4]+Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 5 is completed", Toast.LENGTH_SHORT).show();

                    } else {
                        openImpressionActivity(Impression[4]+Constant.DATE, Click[4]+Constant.DATE, Util.getInstalledAppCount(activity), "5");
                    }
                }
                break;

            case R.id.ll_task_six:
                if (storeUserData.getInt(Click[4]+Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 5 first", Toast.LENGTH_SHORT).show();

                } else {
                    if (storeUserData.getInt(Click[5]+Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 6 is completed", Toast.LENGTH_SHORT).show();

                    } else {
                        openImpressionActivity(Impression[5]+Constant.DATE, Click[5]+Constant.DATE, Util.getInstalledAppCount(activity), "6");
                    }
                }
                break;

            case R.id.ll_task_seven:
                if (storeUserData.getInt(Click[5]+Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 6 first", Toast.LENGTH_SHORT).show();

                } else {
                    if (storeUserData.getInt(Click[6]+Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 7 is completed", Toast.LENGTH_SHORT).show();

                    } else {
                        openImpressionActivity(Impression[6]+Constant.DATE, Click[6]+Constant.DATE, Util.getInstalledAppCount(activity), "7");
                    }
                }
                break;

            case R.id.ll_task_eight:
                // The last task follows the same pattern, gated on task 7's click key.
                if (storeUserData.getInt(Click[6]+Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 7 first", Toast.LENGTH_SHORT).show();

                } else {
                    if (storeUserData.getInt(Click[7]+Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 8 is completed", Toast.LENGTH_SHORT).show();

                    } else {
                        openImpressionActivity(Impression[7]+Constant.DATE, Click[7]+Constant.DATE, Util.getInstalledAppCount(activity), "8");
                    }
                }
                break;
        }
    }
    /**
     * Launches without install tracking: install is the string "false" and installAppCount is 0.
     * The extra names, including tast_impression, are read back by name, so they must stay exactly
     * as written.
     */
    public void  openImpressionActivity(String task_impression,String task_clicked,String taskno){
        Intent intent = new Intent(activity, ImpressionActivity.class);
        intent.putExtra("tast_impression", task_impression);
        intent.putExtra("task",taskno);
        intent.putExtra("task_clicked", task_clicked);
        intent.putExtra("install", "false");
        intent.putExtra("installAppCount", 0);
        startActivityForResult(intent, TASK_CALL_FLAG);

    }

    /**
     * Same extras as the three-argument overload, but install is the string "true" and the count
     * comes from the caller.
     */
    public void  openImpressionActivity(String task_impression,String task_clicked,int count,String taskno){
        Intent intent = new Intent(activity, ImpressionActivity.class);
        intent.putExtra("tast_impression", task_impression);
        intent.putExtra("task",taskno);
        intent.putExtra("task_clicked", task_clicked);
        intent.putExtra("install", "true");
        // Put as an int extra, unlike install, which is put as a string.
        intent.putExtra("installAppCount", count);
        startActivityForResult(intent, TASK_CALL_FLAG);

    }
}
