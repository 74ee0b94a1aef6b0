package com.galvotor.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galvotor.R;
import com.galvotor.api.dto.ConferenceDto;
import com.galvotor.config.Config;
import com.galvotor.filters.Filter;
import com.galvotor.filters.FilterChain;
import com.galvotor.util.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of every screen: runs the filter chain before {@link #zOnCreate}, and offers the session's
 * Config, the router, titles, Up handling and progress dialogs.
 */
public class BaseActivity extends AppCompatActivity {
    private Config mConfig;
    private Router mRouter;
    private boolean mFiltersPassed;
    private Bundle mFragmentArgs;
    private WebView mWebView;
    private final Map<String, ProgressDialog> mDialogs = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored first, so filters and zOnCreate see it.
        restoreState(savedInstanceState);
        mFiltersPassed = FilterChain.filter(this);
        if (!mFiltersPassed) {
            return;
        }
        setupStatusBar();
        zOnCreate(savedInstanceState);
        setupActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFiltersPassed) {
            zOnResume();
        }
    }

    public void zOnCreate(Bundle savedInstanceState) {
    }

    public void zOnResume() {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    /** Filters this screen does not run; none by default. */
    public List<Class<? extends Filter>> getFiltersToSkip() {
        return new ArrayList<>();
    }

    public void setupStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primary_dark));
    }

    /** Shows Up on every screen but home. */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!isHome());
        }
    }

    public boolean isHome() {
        return false;
    }

    public void onUpPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onUpPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A web page in the screen steps back through its own history first.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public boolean canShowAccountPicker() {
        return false;
    }

    public Config getConfig() {
        if (mConfig == null) {
            mConfig = new Config(this);
        }
        return mConfig;
    }

    public ConferenceDto getConference() {
        return getConfig().getConference();
    }

    public Router getRouter() {
        if (mRouter == null) {
            mRouter = new Router(this);
        }
        return mRouter;
    }

    /** Back to the start, which decides the screen for the current session; once per screen. */
    public void goRoot() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void launchLoginActivity() {
        getRouter().route(Router.LOGIN);
    }

    public void setDefaultTitle(String title) {
        setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setFragmentArgs(Bundle args) {
        mFragmentArgs = args;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    public void showProgressDialog(String tag, String message) {
        showProgressDialog(tag, message, false);
    }

    /** One dialog per tag; showing a tag again replaces its message. */
    public void showProgressDialog(String tag, String message, boolean cancelable) {
        ProgressDialog dialog = mDialogs.get(tag);
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            mDialogs.put(tag, dialog);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void hideDialog(String tag) {
        ProgressDialog dialog = mDialogs.remove(tag);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        for (ProgressDialog dialog : mDialogs.values()) {
            dialog.dismiss();
        }
        mDialogs.clear();
        super.onDestroy();
    }
}
