/*
 * Builds the main screen: three fragments are paired with titles and icons into tab entities and
 * handed to a pager adapter, and the tab strip and the pager each update the other so a tap or a
 * swipe moves both. A six-entry drawer list is shown by DrawerAdapter, where row 0 is a profile
 * header filled from StoreUserData and each row tap is routed through openFragment by its adapter
 * position. When the screen is created, two requests run through AddShow: getDate keeps the
 * response in Constant.DATE and retries on failure, and getAds saves three ad values under client_
 * keys.
 */
package com.dalvevan.cash.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.adapter.CustomPagerAdapter;
import com.dalvevan.cash.app.databinding.ActivityMainBinding;
import com.dalvevan.cash.app.databinding.NavHeaderMainBinding;
import com.dalvevan.cash.app.databinding.RowNavDrawerBinding;
import com.dalvevan.cash.app.fragment.NotificationFragment;
import com.dalvevan.cash.app.fragment.OfferFragment;
import com.dalvevan.cash.app.fragment.TaskFragment;
import com.dalvevan.cash.app.pojo.DrawerDataContainer;
import com.dalvevan.cash.app.util.Constant;
import com.dalvevan.cash.app.util.StoreUserData;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: a three-tab pager for notifications, tasks and offers, plus a navigation drawer whose rows
 * come from drawerdatalist.
 */
public class MainActivity extends AppCompatActivity {
    Activity activity;
    /**
     * Tab titles; index i also picks the icon from both icon arrays and the fragment from
     * mFragments, so all of them must keep the same order and length.
     */
    private final String[] mTitles = {
            "Notification"
            , "Task"
            , "Offer"
    };
    private final Integer[] mSelectedTabIcon = {
            R.drawable.bell,
            R.drawable.tasks,
            R.drawable.offer_icon
    };
    private final Integer[] mUnSelectedTabIcon = {
            R.drawable.bell,
            R.drawable.tasks,
            R.drawable.offer_icon
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private CustomPagerAdapter customPagerAdapter;
    ActivityMainBinding binding;
    private DrawerAdapter drawerAdapter;
    /**
     * Drawer rows in display order; openFragment relies on this order (index 2 Wallet, 3 Invite
     * friends, 4 Rate us, 5 Logout).
     */
    private ArrayList<DrawerDataContainer> drawerdatalist;
    private StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_main);
        drawerdatalist = new ArrayList<>();
        storeUserData = new StoreUserData(activity);
        // Marks the user as logged in each time this screen is created; the Logout row clears
        // stored data again.
        storeUserData.setBoolean("is_loged_in", true);
        mFragments.clear();
        // Fragment order must match mTitles: page 0 is notifications, page 1 is tasks, page 2 is offers.
        mFragments.add(new NotificationFragment());
        mFragments.add(new TaskFragment());
        mFragments.add(new OfferFragment());

        // The loop is bounded by mTitles.length, so each icon array needs at least that many
        // entries or indexing throws.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mSelectedTabIcon[i],
                    mUnSelectedTabIcon[i]));
        }
        customPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        binding.mainPager.setAdapter(customPagerAdapter);
        binding.tabLayoutMain.setTabData(mTabEntities);

        // Tab taps move the pager, and the page listener below moves the tab back, keeping both in
        // step for taps and swipes alike.
        binding.tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.mainPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayoutMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.imgMenuDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(Gravity.LEFT);
            }
        });


        // Entry 0 sits under the header row: position 0 gets the header layout, which never reads
        // this entry, so the second Home is the first visible item.
        DrawerDataContainer drawerDataContainer = new DrawerDataContainer("Home", R.drawable.home_icon);
        DrawerDataContainer drawerDataContainer1 = new DrawerDataContainer("Home", R.drawable.home_icon);

        DrawerDataContainer wallet = new DrawerDataContainer("Wallet", R.drawable.wallet_icon);
        DrawerDataContainer invateAndEarn = new DrawerDataContainer("Invite friends", R.drawable.invite_icon);
        DrawerDataContainer rateus = new DrawerDataContainer("Rate us", R.drawable.rate_icon);
        DrawerDataContainer logout = new DrawerDataContainer("Logout", R.drawable.lgout_icon);
        drawerdatalist.add(drawerDataContainer);
        drawerdatalist.add(drawerDataContainer1);
        drawerdatalist.add(wallet);
        drawerdatalist.add(invateAndEarn);
        drawerdatalist.add(rateus);
        drawerdatalist.add(logout);

        drawerAdapter = new DrawerAdapter(drawerdatalist);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(drawerAdapter);

        // Both requests start together; neither waits for the other, and only getDate shows a
        // loader.
        getDate();
        getAds();

    }

    /**
     * Saves ad settings only when status is "1". Every backslash is removed from each of the three
     * strings before saving, so a\/b becomes a/b. A malformed or incomplete response is only
     * logged and leaves the stored values unchanged.
     */
    private void getAds() {
        HashMap<String, String> map = new HashMap<>();

        new AddShow().handleCall(this, 10013, map, new ErrorListner() {

            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("1")) {
                        JSONObject object1 =  object.getJSONObject("data");

                        String banner = object1.getString("banner").replace("\\","");
                        String fullscreen = object1.getString("fullscreen").replace("\\","");
                        String video = object1.getString("video").replace("\\","");

                        storeUserData.setString("client_banner",banner);
                        storeUserData.setString("client_fullscreen",fullscreen);
                        storeUserData.setString("client_video",video);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Fetches a date string and keeps the raw response in Constant.DATE without parsing it.
     */
    private void getDate() {

        CustomLoader customLoader = new CustomLoader(this, false);
        customLoader.showLoader();
        HashMap<String, String> map = new HashMap<>();

        new AddShow().handleCall(this, 10008, map, new ErrorListner() {

            @Override
            public void onLoaded(String response) {

                customLoader.dismissLoader();
                Constant.DATE = response;

            }

            @Override
            public void onFailed(String error) {
                // retry until the date is received, while the screen is open
                customLoader.dismissLoader();
                // Each retry is issued after a short delay and shows a fresh loader.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) getDate();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Holds the caller's list by reference; its size sets the row count, and row clicks go through
     * openFragment.
     */
    private class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements View.OnClickListener {

        ArrayList<DrawerDataContainer> drawerdatalist;

        public DrawerAdapter(ArrayList<DrawerDataContainer> datalist) {
            drawerdatalist = datalist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Only view type 0 gets the header layout; every other type gets the drawer row
            // layout.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_header_main, parent, false);
                return new ViewHeader(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nav_drawer, parent, false);
                return new ViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The header shows the stored name and email and never reads drawerdatalist.get(0).
            if (holder instanceof ViewHeader) {
                ViewHeader viewHeader = (ViewHeader) holder;
                viewHeader.bindingHeader.txtDrawerUserName.setText(storeUserData.getString("name"));
                viewHeader.bindingHeader.txtDrawerUserEmail.setText(storeUserData.getString("email"));
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindingItem.setDrawer(drawerdatalist.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return drawerdatalist.size();
        }

        /**
         * Every branch returns the position itself, so each row has its own view type and only
         * position 0 matches the header type 0.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return position;
            } else if (position == (drawerdatalist.size() - 1)) {
                return position;
            } else {
                return position;
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rel_drawer_item) {
                binding.drawerLayout.closeDrawers();
            }
        }

        /**
         * Drawer row holder; a tap on the row container closes the drawer, then acts on the row's
         * current adapter position.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            RowNavDrawerBinding bindingItem;

            ViewHolder(View view) {
                super(view);
                bindingItem = DataBindingUtil.bind(view);
                bindingItem.relDrawerItem.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.rel_drawer_item) {
                    binding.drawerLayout.closeDrawers();
                    openFragment(getAdapterPosition());
                }
            }
        }

        /**
         * A header tap also goes through openFragment, where position 0 only closes the drawer.
         */
        private class ViewHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
            NavHeaderMainBinding bindingHeader;

            ViewHeader(View view) {
                super(view);
                bindingHeader = DataBindingUtil.bind(view);
                bindingHeader.relHeaderDrawer.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.rel_header_drawer) {
                    binding.drawerLayout.closeDrawers();
                    openFragment(getAdapterPosition());
                }
            }
        }

        /**
         * Positions 0 and 1 do nothing beyond the drawer close done by the caller. Any position
         * outside 0 to 5, such as -1 from getAdapterPosition while a row is not laid out, matches
         * no case.
         */
        private void openFragment(int adapterPosition) {
            Log.e("adapterPosition", adapterPosition + "");

            switch (adapterPosition) {

                case 0: {
                    break;
                }

                case 1: {
                    break;
                }

                case 2: {

                    Intent intent = new Intent(MainActivity.this, WalletActivity.class);
                    startActivity(intent);
                    break;
                }

                case 3: {
                    startActivity(new Intent(MainActivity.this, InviteActivity.class));
                    break;
                }

                case 4: {
                    // Opens this app's store page, built from the running package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    break;
                }
                case 5: {
                    // Clears stored user data before opening login; finish removes this screen so
                    // Back cannot return to it.
                    storeUserData.clearData();
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                    break;
                }
            }
        }
    }


}
