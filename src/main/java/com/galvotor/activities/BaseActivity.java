/*
 * A shared base for the app's activities. onCreate restores state, then runs FilterChain.filter on
 * the activity, and only when that returns true does it set the status bar color, call the
 * zOnCreate hook and set up the action bar. zOnResume likewise runs only after the filters have
 * passed. Config and Router are created lazily, one of each per activity, while the icon font is a
 * single Typeface held statically for all activities. Progress dialogs are kept in a map by tag
 * until they are hidden or onDestroy dismisses them.
 */
package com.galvotor.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvotor.R;
import com.galvotor.api.NetworkModule;
import com.galvotor.api.dto.ConferenceDto;
import com.galvotor.api.dto.ThemeDTO;
import com.galvotor.config.Config;
import com.galvotor.filters.Filter;
import com.galvotor.filters.FilterChain;
import com.galvotor.interfaces.PermissionHandler;
import com.galvotor.steps.SyncThemeStep;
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
    /**
     * This code is only compared in onRequestPermissionsResult; answers to other request codes are
     * left to super.
     */
    private static final int REQUEST_IMAGE_PICKER_PERMISSION = 701;
    /** The icon font, a copy of DejaVu Sans Mono: icons are character codes of it. */
    private static final String ICON_FONT = "fonts/icons.ttf";
    /**
     * Static, so the font asset is read once per process and reused by every activity.
     */
    private static Typeface sIconFont;

    private Config mConfig;
    private Router mRouter;
    /**
     * False when the filter chain rejected this screen. onResume then skips zOnResume, because
     * zOnCreate never ran.
     */
    private boolean mFiltersPassed;
    private Bundle mFragmentArgs;
    /**
     * Set by screens that show a web page; onBackPressed checks it.
     */
    private WebView mWebView;
    private final Map<String, ProgressDialog> mDialogs = new HashMap<>();
    /**
     * The handler waiting for a permission answer. A new request made before the answer arrives
     * replaces it.
     */
    private PermissionHandler mImagePickerPermissionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored first, so filters and zOnCreate see it.
        restoreState(savedInstanceState);
        // When the chain returns false, the method returns without building any content: no status
        // bar color, no zOnCreate and no action bar setup.
        mFiltersPassed = FilterChain.filter(this);
        if (!mFiltersPassed) {
            return;
        }
        setupStatusBar();
        zOnCreate(savedInstanceState);
        // This runs after zOnCreate, so it works on whatever action bar the subclass's content
        // provides.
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

    /**
     * A hook called before the filters run, with a null bundle on a fresh start.
     */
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
        // android.R.id.home is the Up item. It is consumed here and passed to onUpPressed, whose
        // default finishes the activity.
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
        // Built on first use and then kept, so every caller within this activity shares one
        // Config.
        if (mConfig == null) {
            mConfig = new Config(this);
        }
        return mConfig;
    }

    public ConferenceDto getConference() {
        return getConfig().getConference();
    }

    /** The conference's theme as the startup stored it, or null when it has none ({}). */
    public ThemeDTO.ThemeSettingsDTO getThemeSettings() {
        String json = getConfig().getUserData(SyncThemeStep.KEY);
        if (TextUtils.isEmpty(json) || "{}".equals(json)) {
            return null;
        }
        // Parsed anew on each call, so each caller gets a separate object. Malformed JSON makes
        // Gson throw.
        return NetworkModule.Companion.getGSON().fromJson(json, ThemeDTO.ThemeSettingsDTO.class);
    }

    /** The font of the menu and action icons (Action.getIconString). */
    public Typeface getIconFont() {
        if (sIconFont == null) {
            sIconFont = Typeface.createFromAsset(getAssets(), ICON_FONT);
        }
        return sIconFont;
    }

    /** Asks for read access to the user's images, unless held; the handler gets the answer. */
    public void requestImagePickerPermission(PermissionHandler handler) {
        // On API 33 and later, images need READ_MEDIA_IMAGES; older versions ask for
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // If the permission is already granted, the handler runs at once and is never stored.
            handler.onPermissionGranted();
            return;
        }
        mImagePickerPermissionHandler = handler;
        ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_IMAGE_PICKER_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_IMAGE_PICKER_PERMISSION && mImagePickerPermissionHandler != null) {
            PermissionHandler handler = mImagePickerPermissionHandler;
            // Cleared before the handler is called, so a handler that asks again can store itself
            // anew.
            mImagePickerPermissionHandler = null;
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handler.onPermissionGranted();
            } else {
                handler.onPermissionDenied();
            }
        }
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
        // Clearing the task leaves MainActivity as the only activity, and it decides which screen
        // follows.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void launchLoginActivity() {
        getRouter().route(Router.LOGIN);
    }

    public void setDefaultTitle(String title) {
        // Sets the activity title and, when there is an action bar, the action bar's title too.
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
        // Showing is skipped while the activity is finishing. The dialog still stays in the map,
        // and onDestroy dismisses it.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void hideDialog(String tag) {
        // The dialog is removed from the map even when it is not showing, which frees the tag for
        // a fresh dialog; an unknown tag does nothing.
        ProgressDialog dialog = mDialogs.remove(tag);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy, so no dialog window outlives the activity.
        for (ProgressDialog dialog : mDialogs.values()) {
            dialog.dismiss();
        }
        mDialogs.clear();
        super.onDestroy();
    }
}
