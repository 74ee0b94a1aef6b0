package com.galvotor.components;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvotor.config.Config;
import com.galvotor.fragments.FilterFragment;
import com.galvotor.options.Options;

/**
 * One part of the filter screen. It edits its own copy of a choice; save() writes it to the
 * fragment's options and clear() resets it there. saveState keeps the copy across a restore.
 */
public abstract class FilterComponent {
    private final FilterFragment mFilterFragment;

    public FilterComponent(FilterFragment filterFragment, View componentView, Bundle savedInstanceState) {
        mFilterFragment = filterFragment;
    }

    public FragmentActivity getBaseActivity() {
        return mFilterFragment.requireActivity();
    }

    public FilterFragment getParentFragment() {
        return mFilterFragment;
    }

    public Config getConfig() {
        return mFilterFragment.getConfig();
    }

    public Options getOptions() {
        return mFilterFragment.getOptions();
    }

    public abstract void save();

    public abstract void clear();

    public void saveState(Bundle outState) {
    }
}
