package com.galvotor.viewhelpers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.galvotor.R;
import com.galvotor.activities.TabbedActivity;
import com.galvotor.api.Session;
import com.galvotor.api.dto.ConferenceDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The toolbar spinner (spinner_nav) of the home tab, in place of the title: while the account is
 * in a conference other than the app's, it offers to switch back to the app's conference. Picking
 * it makes it the session's conference and restarts from the root.
 */
public class AccountPicker {
    private final TabbedActivity mActivity;

    public AccountPicker(TabbedActivity activity) {
        mActivity = activity;
        setupSpinner();
    }

    public void setupSpinner() {
        Session session = mActivity.getConfig().getCurrentSession();
        if (!mActivity.canShowAccountPicker() || session == null
                || session.getConference().getId() == session.getAppConference().getId()) {
            return; // The spinner stays hidden and the title shows.
        }
        final List<ConferenceDto> conferences = Arrays.asList(session.getConference(), session.getAppConference());
        List<String> names = new ArrayList<>();
        for (ConferenceDto conference : conferences) {
            names.add(conference.getName());
        }
        Spinner spinner = mActivity.findViewById(R.id.spinner_nav);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity.getSupportActionBar().getThemedContext(),
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, the current conference, is also selected when the spinner is filled.
                if (position > 0) {
                    mActivity.getConfig().getSessionManager().setConference(conferences.get(position));
                    mActivity.goRoot();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setVisibility(View.VISIBLE);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
