package com.galvotor.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvotor.R;
import com.galvotor.adapters.ZMenuItemPagerAdapter;
import com.galvotor.api.dto.ThemeDTO;
import com.galvotor.db.models.ZMenuItem;
import com.galvotor.filters.FilterChain;
import com.galvotor.fragments.LogoutConfirmationDialogFragment;
import com.galvotor.util.CameraUtils;
import com.galvotor.util.InvalidAppStateException;
import com.galvotor.viewhelpers.AccountPicker;
import com.galvotor.viewhelpers.DrawerManager;

import java.util.ArrayList;
import java.util.List;

/*
    Home screen with a bottom tab bar of top level menu items and a top tab bar of their sub menu items.
    If we're on any Tab other than Home and we hit Back, we go back to the Home tab.
    If we're on the Home tab, Back is handled normally.
 */
public class TabbedActivity extends BaseActivity {
    private static final String TAG = "TabbedActivity";
    public static final String TAB_INDEX = "TAB_INDEX";

    private int mTabIndex = 0; // What page are we on. 0 = Home screen

    private ZMenuItemPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;

    private List<ZMenuItem> topMenuItems;

    private AccountPicker accountPicker;

    public List<ZMenuItem> getTopMenuItems() {
        return topMenuItems;
    }

    @Override
    public void zOnCreate(Bundle savedInstanceState) {
        super.zOnCreate(savedInstanceState);
        setupContentView();
        setupToolbar();
        setupAccountPicker();
        setupTabs();
        setupRightDrawer();
    }

    public void setupContentView() {
        setContentView(R.layout.activity_tabbed);
    }

    @Override
    public void zOnResume() {
        super.zOnResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The saved index is read back in restoreState before setupTabs selects a tab.
        bundle.putInt(TAB_INDEX, mTabIndex);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) { // restoring from old state
            // If the bundle has no saved index, the Home tab (0) is used.
            mTabIndex = savedInstanceState.getInt(TAB_INDEX, 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int stateTabIndex = mTabIndex;
        // Falls back to the current tab index if none was passed in
        int passedTabIndex = intent.getIntExtra(TAB_INDEX, stateTabIndex);

        mTabIndex = passedTabIndex;
        if (mTabIndex != stateTabIndex) {
            // topMenuItems is null until setupTabs has run. In that case only mTabIndex is stored,
            // and setupTabs picks it up when it builds the tabs.
            if (topMenuItems != null) { // Otherwise setupTabs will select the right tab once the tabs are built
                selectTab(mTabIndex);
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
    }

    private void setupRightDrawer() {
        DrawerManager.getInstance(this).setupDrawers();
    }

    public void setupAccountPicker() {
        accountPicker = new AccountPicker(this);
    }

    public void setupTabs() {
        TabLayout bottomTabLayout = findViewById(R.id.bottom_tab_layout); // THE BOTTOM NAVIGATION

        final ThemeDTO.ThemeSettingsDTO themeSettings = getThemeSettings();
        if (themeSettings != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed string, so every
            // themed color here must parse.
            bottomTabLayout.setTabTextColors(Color.parseColor(themeSettings.mainNav.labels.color), Color.parseColor(themeSettings.mainNav.labelsActive.color));
            bottomTabLayout.setBackgroundColor(Color.parseColor(themeSettings.mainNav.backgroundColor));
            bottomTabLayout.setSelectedTabIndicatorColor(Color.parseColor(themeSettings.mainNav.accentBar.backgroundColor));
        }

        // Get all the top menu items.
        topMenuItems = ZMenuItem.getMenuItemsForTabs(getConfig().getDbHelper(), ZMenuItem.figureMenuId(getConfig().getAppConfig(), getConference()));

        // The bottom bar cannot be built without at least one top item, and mTabIndex 0 must
        // exist.
        if (topMenuItems == null || topMenuItems.isEmpty()) {
            throw new InvalidAppStateException("No menu items found!");
        }

        // This clears tabs from any earlier call so they are not added twice.
        bottomTabLayout.removeAllTabs();
        for (int i = 0; i < topMenuItems.size(); i++) {
            final ZMenuItem item = topMenuItems.get(i);

            LinearLayout tabItemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tab_item_zmenu_item, null);
            // Add Content Description.
            tabItemView.setContentDescription(item.getLabel());

            // Find our sub elements in the layout
            TextView itemImage = tabItemView.findViewById(R.id.item_image);
            TextView titleView = tabItemView.findViewById(R.id.item_title);

            itemImage.setTypeface(getIconFont());
            // The icon is a character code point of the icon font
            itemImage.setText(Html.fromHtml("&#" + item.icon + ";").toString());
            itemImage.setContentDescription(getString(R.string.menu_item_one));

            // Add our stuff
            titleView.setText(item.getLabel());

            // Only the selected tab gets a background color. The others keep none, which matches
            // the transparent background onTabUnselected sets.
            if (themeSettings != null) { // Initial colors. Gets updated by selection listener.
                if (i == mTabIndex) {
                    tabItemView.setBackgroundColor(Color.parseColor(themeSettings.mainNav.labelsActive.backgroundColor));
                    itemImage.setTextColor(Color.parseColor(themeSettings.mainNav.iconsActive.color));
                    titleView.setTextColor(Color.parseColor(themeSettings.mainNav.labelsActive.color));
                } else {
                    itemImage.setTextColor(Color.parseColor(themeSettings.mainNav.icons.color));
                    titleView.setTextColor(Color.parseColor(themeSettings.mainNav.labels.color));
                }
            }

            TabLayout.Tab tab = bottomTabLayout.newTab()
                    .setCustomView(tabItemView);
            tab.setTag(item); // So we can easily get ZMenuItem
            // The tab matching mTabIndex is selected as it is added, before the listener below
            // exists, so no onTabSelected fires for it. That is why the end of this method sets up
            // its sub menu items directly.
            bottomTabLayout.addTab(tab, (i == mTabIndex));
        }

        bottomTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // mTabIndex is updated first because canShowAccountPicker and onBackPressed read
                // it.
                mTabIndex = tab.getPosition();
                hideSpinner();
                // hideSpinner has just hidden the spinner, so only the Home tab asks the picker to
                // set it up again.
                if (mTabIndex == 0) { // For "Home" button to see if we list spinner again
                    if (accountPicker != null) {
                        accountPicker.setupSpinner();
                    }
                }
                ZMenuItem item = (ZMenuItem) tab.getTag(); // We attached ZMenuItem earlier when created
                selectMenuItem(item);

                final ThemeDTO.ThemeSettingsDTO themeSettings = getThemeSettings();
                if (themeSettings != null) {
                    LinearLayout itemView = tab.getCustomView().findViewById(R.id.tab_item_wrapper);
                    // Find our sub elements in the layout
                    TextView itemImage = tab.getCustomView().findViewById(R.id.item_image);
                    TextView titleView = tab.getCustomView().findViewById(R.id.item_title);

                    itemImage.setTextColor(Color.parseColor(themeSettings.mainNav.iconsActive.color));
                    titleView.setTextColor(Color.parseColor(themeSettings.mainNav.labelsActive.color));
                    itemView.setBackgroundColor(Color.parseColor(themeSettings.mainNav.labelsActive.backgroundColor));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final ThemeDTO.ThemeSettingsDTO themeSettings = getThemeSettings();
                if (themeSettings != null) {
                    // Find our sub elements in the layout
                    TextView itemImage = tab.getCustomView().findViewById(R.id.item_image);
                    TextView titleView = tab.getCustomView().findViewById(R.id.item_title);
                    LinearLayout itemView = tab.getCustomView().findViewById(R.id.tab_item_wrapper);
                    itemImage.setTextColor(Color.parseColor(themeSettings.mainNav.icons.color));
                    titleView.setTextColor(Color.parseColor(themeSettings.mainNav.labels.color));
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reruns the whole selection, so the pager for the current tab is
                // rebuilt.
                onTabSelected(tab);
            }
        });

        // We'll set this to the currently selected index we're on
        ZMenuItem menuItemToSetup = topMenuItems.get(mTabIndex);
        // mTabIndex must be below topMenuItems.size(). A restored or passed-in index past the end
        // throws IndexOutOfBoundsException here.
        setupSubMenuItems(menuItemToSetup);
    }

    public void hideSpinner() {
        Spinner spinner = findViewById(R.id.spinner_nav);
        spinner.setVisibility(View.GONE);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    public void selectTab(int index) {
        TabLayout bottomTabLayout = findViewById(R.id.bottom_tab_layout); // THE BOTTOM NAVIGATION
        // getTabAt returns null for an index outside the tab count, so index must be a valid tab
        // position.
        bottomTabLayout.getTabAt(index).select();
    }

    public void selectMenuItem(ZMenuItem menuItemToSetup) {
        // The sub menu is rebuilt only when FilterChain.filter returns true. Otherwise the bottom
        // tab still shows as selected over the previous pages.
        if (FilterChain.filter(this)) {
            Bundle args = new Bundle();
            setFragmentArgs(args);
            setupSubMenuItems(menuItemToSetup);
        }
    }

    /** QR CODE SCAN */
    public void launchQrScanner(String title) {
        if (CameraUtils.isCameraAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, ScannerActivity.class);
            intent.putExtra("title", title);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Rear facing camera not present :(", Toast.LENGTH_SHORT).show();
        }
    }

    public void setupSubMenuItems(ZMenuItem menuItem) {
        // Anonymous users hitting a protected item go to login instead, and the current pager is
        // left as it is.
        if (menuItem.authenticationRequired() && getConfig().isAnonymousUser()) {
            launchLoginActivity();
            return;
        }
        // Escaping action items go here
        if (menuItem.getActionType().equals("QR_SCANNER_VIEW")) {
            launchQrScanner(menuItem.getLabel());
            return;
        } else if (menuItem.getActionType().equals("LOGOUT")) {
            LogoutConfirmationDialogFragment dialogFragment = new LogoutConfirmationDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), getClass().getName());
            return; // don't launch anything
        } else if (menuItem.getActionType().equals("MAPWIZE_MAP_VIEW")) {
            return;
        }

        // LAUNCHING A FRAGMENT
        List<ZMenuItem> navNodeChildren = menuItem.children(getConfig().getAppConfig(), false);
        // A "Conferences" item without children gets "Upcoming" and "Past" as its children
        if ((navNodeChildren == null || navNodeChildren.isEmpty()) && menuItem.actionType.equals("CONFERENCES_VIEW")) {
            navNodeChildren = new ArrayList<>();
            // Both generated children copy the parent's id, menuId, i18nKey and parameters. Only
            // actionType, label and path differ, with path getting ".0" for upcoming and ".1" for
            // past.
            ZMenuItem upcoming = new ZMenuItem();
            upcoming.actionType = "UPCOMING_CONFERENCES_VIEW";
            upcoming.label = getConfig().t(R.string.schedule_filter_upcoming);
            upcoming.path = menuItem.path + ".0";
            upcoming.i18nKey = menuItem.i18nKey;
            upcoming.id = menuItem.id;
            upcoming.authenticationRequired = menuItem.authenticationRequired;
            upcoming.menuId = menuItem.menuId;
            upcoming.parametersJson = menuItem.parametersJson;
            navNodeChildren.add(upcoming);

            ZMenuItem past = new ZMenuItem();
            past.actionType = "PAST_CONFERENCES_VIEW";
            past.label = getConfig().t(R.string.schedule_filter_past);
            past.path = menuItem.path + ".1";
            past.i18nKey = menuItem.i18nKey;
            past.id = menuItem.id;
            past.authenticationRequired = menuItem.authenticationRequired;
            past.menuId = menuItem.menuId;
            past.parametersJson = menuItem.parametersJson;
            navNodeChildren.add(past);
        }

        setDefaultTitle(menuItem.getLabel());

        // These pages, and pages without children, show only their own tab
        if (menuItem.getActionType().equals("CONFERENCE_MORE_VIEW")
                || menuItem.getActionType().equals("MY_CONFERENCE_VIEW")
                || navNodeChildren == null || navNodeChildren.isEmpty()) {
            // The item itself becomes the single page. The end of this method then hides the top
            // bar because there is only one child.
            navNodeChildren = new ArrayList<>();
            navNodeChildren.add(menuItem);
        }

        TabLayout tabs = findViewById(R.id.top_tab_layout);
        // Up to three sub tabs use fixed mode, except exactly three whose longest label is over 10
        // characters. For example, "Upcoming", "Past" and "Announcements" (13 characters) scroll.
        // Four or more tabs always scroll.
        if (navNodeChildren.size() <= 3 && !(navNodeChildren.size() == 3 && getSubMenuItemsMaxLabelLength(navNodeChildren) > 10)) { // Otherwise make it scrollable on top
            tabs.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        final ThemeDTO.ThemeSettingsDTO themeSettings = getThemeSettings();
        if (themeSettings != null) {
            tabs.setTabTextColors(getResources().getColor(R.color.toolbar_text_color), Color.parseColor(themeSettings.subNav.active.backgroundColor));
            tabs.setBackgroundColor(getResources().getColor(R.color.toolbar_background_color));
            tabs.setSelectedTabIndicatorColor(Color.parseColor(themeSettings.subNav.active.backgroundColor));
        }

        mPagerAdapter = new ZMenuItemPagerAdapter(this, navNodeChildren); // Create the adapter that will return a fragment for each sub menu item
        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setVisibility(View.VISIBLE);
        // One page on each side of the current one is kept alive.
        mViewPager.setOffscreenPageLimit(1);

        // Keep syncing the Tab and the ViewPager Page together
        if (ViewCompat.isLaidOut(tabs)) { // TabLayout already laid out
            tabs.setupWithViewPager(mViewPager); // linkTabs
            // onPageChangeListener
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
            // onTab I.e. setOnTabSelectedListener
            tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tabs.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });
        } else { // TabLayout not laid out yet
            tabs.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    tabs.setupWithViewPager(mViewPager); // linkTabs
                    // The listener removes itself so the linking happens on one layout pass only.
                    tabs.removeOnLayoutChangeListener(this);
                    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
                    // onTab I.e. setOnTabSelectedListener
                    tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            tabs.setVisibility(View.VISIBLE);
                            mViewPager.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }
                    });
                }
            });
        }


        // For the case of 1, hide the Tab bar
        if (navNodeChildren.size() == 1) {
            tabs.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(View.VISIBLE);
        }
    }

    private int getSubMenuItemsMaxLabelLength(List<ZMenuItem> navNodeChildren) {
        int maxLabelLength = 0;
        for (ZMenuItem zMenuItem : navNodeChildren) {
            int length = zMenuItem.getLabel().length();
            if (length > maxLabelLength) {
                maxLabelLength = length;
            }
        }
        return maxLabelLength;
    }

    @Override
    public void onBackPressed() {
        // Close the drawer _before_ doing anything else! Otherwise, back
        // will send the user to a different screen, leaving the drawer open, which
        // doesn't make sense: the user will be on the 'other' screen with a drawer open.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            // Closing the drawer consumes this Back press.
            drawerLayout.closeDrawer(Gravity.END);
            return;
        }

        // If we're not Home, then go Home
        if (mTabIndex != 0) {
            // Selecting tab 0 fires onTabSelected, which resets mTabIndex to 0. The next Back then
            // falls through to super.
            selectTab(0);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean canShowAccountPicker() {
        // Only enable AccountPicker if we're on the Home tab
        if (mTabIndex == 0) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void setupActionBar() {
        // NOTHING
    }

    @Override
    public boolean isHome() {
        return true;
    }


}
