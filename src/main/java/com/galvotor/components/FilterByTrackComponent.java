/*
 * Lets the user pick one conference track as an event filter through a spinner that holds an "all
 * tracks" item followed by the tracks loaded asynchronously from the content provider. The chosen
 * id lives in mTrackId. It is seeded from saved instance state or the event options, updated on
 * each spinner selection, written to the bundle by saveState, and pushed into EventOptions only
 * when save is called. Each time the loader delivers or resets, the track list is rebuilt and
 * copied into the adapter. After a delivery, the spinner is also moved to the entry that matches
 * mTrackId.
 */
package com.galvotor.components;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvotor.R;
import com.galvotor.adapters.TrackSpinnerAdapter;
import com.galvotor.contentproviders.ConferenceProvider;
import com.galvotor.db.models.Track;
import com.galvotor.dbext.AndroidDbRowSet;
import com.galvotor.fragments.FilterFragment;
import com.galvotor.options.EventOptions;
import com.galvotor.util.UriUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterByTrackComponent extends FilterComponent
        implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemSelectedListener {
    private static final int TRACK_LOADER = 1;

    private static final String TRACK_ID = "track_id";

    private Spinner mTrackSpinner;
    private TrackSpinnerAdapter mTrackSpinnerAdapter;
    private List<Track> mTracks = new ArrayList<>();
    /**
     * -2 marks that no id has been restored yet, and restoreState replaces it with the options
     * value; it is distinct from -1, the value clear writes into the options.
     */
    private long mTrackId = -2;

    public FilterByTrackComponent(FilterFragment filterFragment,
                                  View componentView, Bundle savedInstanceState) {
        super(filterFragment, componentView, savedInstanceState);

        // Runs before any view or loader work, so mTrackId is already settled when the first load
        // finishes and getTrackPosition uses it.
        restoreState(savedInstanceState);

        ViewGroup parentLayout = componentView.findViewById(R.id.parent_layout);
        LayoutInflater.from(componentView.getContext())
                .inflate(R.layout.component_filter_by_track, parentLayout, true);
        mTrackSpinner = componentView.findViewById(R.id.track_spinner);

        mTrackSpinnerAdapter = new TrackSpinnerAdapter(getBaseActivity(),
                R.layout.list_item_track1, mTracks);
        mTrackSpinnerAdapter.setDropDownViewResource(R.layout.list_item_track1);
        mTrackSpinner.setAdapter(mTrackSpinnerAdapter);
        mTrackSpinner.setOnItemSelectedListener(this);
        // Seeds mTracks with only the "all tracks" entry; the adapter's contents are filled only
        // in the loader callbacks, by clear and add.
        resetTracks();

        // initLoader reuses a loader already registered under TRACK_LOADER and, if that loader
        // already has data, delivers it to onLoadFinished again, so a recreated component gets its
        // tracks without a new query.
        getParentFragment().getLoaderManager().initLoader(TRACK_LOADER, null, this);
    }

    /**
     * Replaces the list rather than clearing it, so it starts with exactly one entry, the "all
     * tracks" item at position 0, which getTrackPosition falls back to.
     */
    public void resetTracks() {
        mTracks = new ArrayList<>();
        mTracks.add(Track.getAllTracksItem(getConfig().t(R.string.track_all)));
    }

    /**
     * A value in the bundle wins; a missing bundle or key leaves -2, and then the id stored in the
     * event options is used instead.
     */
    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            mTrackId = savedState.getLong(TRACK_ID, -2);
        }

        if (mTrackId == -2) {
            mTrackId = getEventOptions().getTrackId();
        }
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putLong(TRACK_ID, mTrackId);
    }

    /**
     * Index of the entry whose id equals mTrackId; 0 (all tracks) when nothing matches.
     */
    public int getTrackPosition() {
        // With entries [all, id 5, id 9] and mTrackId 9 the loop stops at 2; with mTrackId 7 it
        // runs to 3, equal to the size, so 0 is returned.
        int position = 0;
        for (; position < mTracks.size(); position++) {
            if (mTracks.get(position).getId() == mTrackId) {
                break;
            }
        }
        return position < mTracks.size() ? position : 0;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = getConfig().buildUri(ConferenceProvider.tableUri("tracks"));
        // Rows are ordered by the first of Track.SORT_OPTIONS, passed as an order query parameter;
        // no selection is given, so every track row is requested.
        uri = UriUtils.appendParameter(uri, "order", Track.SORT_OPTIONS.get(0));
        return new CursorLoader(getBaseActivity(), uri, Track.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Rebuilding from the single "all tracks" entry on each delivery keeps repeated deliveries
        // from stacking duplicate tracks.
        resetTracks();

        List<Track> tracks = Track.createAllFromRowSet(new AndroidDbRowSet(data), false);
        mTracks.addAll(tracks);

        mTrackSpinnerAdapter.clear();
        for (Track track : mTracks) {
            mTrackSpinnerAdapter.add(track);
        }
        mTrackSpinnerAdapter.notifyDataSetChanged();

        // The position is taken from mTracks, whose order the adapter copied in the refill above.
        mTrackSpinner.setSelection(getTrackPosition());
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // When the cursor goes away, the list and adapter fall back to the lone "all tracks"
        // entry, while mTrackId keeps its value.
        resetTracks();

        mTrackSpinnerAdapter.clear();
        for (Track track : mTracks) {
            mTrackSpinnerAdapter.add(track);
        }
        mTrackSpinnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Track track = (Track) parent.getItemAtPosition(position);
        // Only the local id changes here; the options are untouched until save is called.
        mTrackId = track.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    public EventOptions getEventOptions() {
        return (EventOptions) getOptions();
    }

    @Override
    public void save() {
        getEventOptions().setTrackId(mTrackId);
    }

    @Override
    public void clear() {
        // Writes -1 straight into the options without touching mTrackId or the spinner.
        getEventOptions().setTrackId(-1L);
    }
}
