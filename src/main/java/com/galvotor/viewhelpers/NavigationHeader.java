/*
 * Fills the navigation drawer's header for the current user. Anonymous users see only a login
 * button, which starts the login activity. Signed-in users see their name, email and icon, and
 * tapping that block opens their profile through the activity's router. The constructor binds the
 * views, so setup must run afterwards; calling setup again redraws the header from the current
 * config.
 */
package com.galvotor.viewhelpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.galvotor.R;
import com.galvotor.activities.HomeActivity;
import com.galvotor.api.dto.UserDTO;
import com.galvotor.ui.ZButton;
import com.galvotor.util.IconLoader;

public class NavigationHeader
{
    private HomeActivity mActivity;

    @BindView(R.id.navHeaderLoginButton)
    ZButton mLoginButton;
    @BindView(R.id.navHeaderUserFullName)
    TextView mUserFullName;
    @BindView(R.id.navHeaderUserEmail)
    TextView mUserEmail;
    @BindView(R.id.navHeaderUserIcon)
    ImageView mUserIcon;
    @BindView(R.id.navHeaderUserInfo)
    LinearLayout mUserInfo;

    public NavigationHeader(HomeActivity activity)
    {
        mActivity = activity;

        NavigationView navView = activity.findViewById(R.id.nav_view);
        View headerView = navView.getHeaderView(0);
        // Binds the annotated fields to views inside header 0, so the drawer must already contain
        // that header.
        ButterKnife.bind(this, headerView);
    }

    public void setup()
    {
        if (mActivity.getConfig().isAnonymousUser()) {
            mUserInfo.setVisibility(View.GONE);
            mLoginButton.setVisibility(View.VISIBLE);
            mLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.launchLoginActivity();
                }
            });
        } else {
            mUserInfo.setVisibility(View.VISIBLE);
            mLoginButton.setVisibility(View.GONE);

            // user is final so the click handler captures the user read during this setup call.
            final UserDTO user = mActivity.getConfig().getUser();

            final String iconUrl = user.icon.uri;
            mUserFullName.setText(user.getFullName());
            mUserEmail.setText(user.email);

            IconLoader iconLoader = new IconLoader(mActivity, R.drawable.default_user_logo);
            iconLoader.load(iconUrl, mUserIcon);

            mUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the id of the user captured when setup ran, not a fresh read from
                    // config.
                    mActivity.getRouter().showUser(user.id);
                }
            });
        }
    }
}
