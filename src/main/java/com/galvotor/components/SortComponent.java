/*
 * Shows a spinner of sort choices for one kind of list, selected by an integer type code, and
 * keeps the chosen position as mSortIndex. Choices are built as SortItem objects, and some are
 * hidden when the data they sort by is absent, meaning no tracks or no booths. A relevance choice
 * is appended when search terms exist or the stored index points past the regular choices. Because
 * the spinner holds only visible items, indexes are translated between spinner positions and
 * mSortItems positions in both directions. restoreState must run before setupSortItems, which
 * reads the index and search flag it sets.
 */
package com.galvotor.components;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.galvotor.R;
import com.galvotor.db.models.Booth;
import com.galvotor.db.models.Track;
import com.galvotor.fragments.FilterFragment;
import com.galvotor.util.SortHelper;
import com.galvotor.util.SortItem;

import java.util.ArrayList;
import java.util.List;

public class SortComponent extends FilterComponent {
    private static final String SORT_INDEX = "SORT_INDEX";

    private ArrayList<SortItem> mSortItems = new ArrayList<>();
    /**
     * -1 means nothing restored yet; this is the value save writes into the options.
     */
    private int mSortIndex = -1;
    private boolean mShowSearchRelevanceItem;
    private Spinner mSortSpinner;
    private ArrayAdapter<String> mAdapter;

    public SortComponent(FilterFragment filterFragment, View componentView,
                         Bundle savedInstanceState, final int type) {
        super(filterFragment, componentView, savedInstanceState);

        restoreState(savedInstanceState);

        final ViewGroup parentLayout = componentView.findViewById(R.id.parent_layout);
        LayoutInflater.from(componentView.getContext())
                .inflate(R.layout.component_sort, parentLayout, true);

        setupSortItems(type);
        // Only visible items become spinner labels, so a length smaller than mSortItems.size()
        // means at least one item is hidden.
        final String[] items = SortItem.getVisibleDisplayValues(mSortItems);

        if (items.length != mSortItems.size()) {
            // If there are invisible items, then update the value of mSortIndex to
            // include the invisible items, so mSortIndex selects the right item.
            mSortIndex = SortItem.getVisibleCheckedItem(mSortItems, mSortIndex);

        }

        mAdapter = new ArrayAdapter<>(getBaseActivity(),
                android.R.layout.simple_list_item_1, items);
        mSortSpinner = componentView.findViewById(R.id.sort_spinner);

        mAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        mSortSpinner.setAdapter(mAdapter);
        mSortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position counts only visible entries, so it is kept as is only when nothing is
                // hidden.
                mSortIndex = position;

                if (items.length != mSortItems.size()) {
                    // If there are invisible items, then we need to adjust the value of mSortIndex
                    // (since the item at "position" is only visible items).
                    mSortIndex = SortItem.getActualCheckedItem(mSortItems, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSortSpinner.setSelection(mSortIndex);
    }

    /**
     * Resets mSortItems and fills it with the display strings for the given type; a type with no
     * matching case leaves at most the optional relevance entry.
     */
    public void setupSortItems(int type) {
        mSortItems = new ArrayList<>();

        switch (type) {
            case 1: {
                addSortItemsFromArray(mSortItems,
                        SortHelper.getConferenceSortDisplayOptions(getConfig()));
                break;
            }
            case 4: {
                addSortItemsFromArray(mSortItems, SortHelper.getEventSortDisplayOptions(getConfig()));
                // Relies on the event choices having at least three entries; the third is hidden
                // when the database holds no track rows.
                if (Track.count(getConfig().getDbHelper()) == 0) {
                    mSortItems.get(2).setVisible(false);
                }

                break;
            }
            case 2: {
                addSortItemsFromArray(mSortItems, SortHelper.getUserSortDisplayOptions(getConfig()));
                break;
            }
            case 3: {
                addSortItemsFromArray(mSortItems,
                        SortHelper.getExhibitorSortDisplayOptions(getConfig()));
                // For exhibitors the second entry is hidden when no booths exist; the sponsor case
                // below hides the third entry under the same condition.
                if (Booth.count(getConfig().getDbHelper()) == 0) {
                    mSortItems.get(1).setVisible(false);
                }
                break;
            }
            case 30: {
                addSortItemsFromArray(mSortItems,
                        SortHelper.getSponsorSortDisplayOptions(getConfig()));
                if (Booth.count(getConfig().getDbHelper()) == 0) {
                    mSortItems.get(2).setVisible(false);
                }
                break;
            }
            case 0: {
                addSortItemsFromArray(mSortItems, SortHelper.getItemSortDisplayOptions(getConfig()));
                break;
            }
            case 14: {
                addSortItemsFromArray(mSortItems, SortHelper.getLeadSortDisplayOptions(getConfig()));
                break;
            }
            case 8: {
                addSortItemsFromArray(mSortItems, SortHelper.getNoteSortDisplayOptions(getConfig()));
                break;
            }
            case 10: {
                addSortItemsFromArray(mSortItems,
                        SortHelper.getPostTopicSortDisplayOptions(getConfig()));
                break;
            }

            case 7: {
                addSortItemsFromArray(mSortItems,
                        SortHelper.getPosterSortDisplayOptions(getConfig()));
                break;
            }

            case 17: {
                addSortItemsFromArray(mSortItems,
                        SortHelper.getRecommendedUserSortDisplayOptions(getConfig()));
                break;
            }

            case 18: {
                addSortItemsFromArray(mSortItems,
                        SortHelper.getRecommendedExhibitorSortDisplayOptions(getConfig()));
                break;
            }

            case 19: {
                addSortItemsFromArray(mSortItems,
                        SortHelper.getRecommendedSponsorSortDisplayOptions(getConfig()));
                break;
            }
        }

        // Example: with five regular choices and a restored mSortIndex of 5, relevance is appended
        // at index 5 even without search terms, so the stored index still selects a real item.
        if (mShowSearchRelevanceItem || mSortIndex >= mSortItems.size()) {
            mSortItems.add(new SortItem(getConfig().t(R.string.relevance), true));
        }
    }

    /**
     * Every entry is added visible; hiding happens afterwards by index in setupSortItems.
     */
    public static void addSortItemsFromArray(List<SortItem> sortItems, String[] sortItemArray) {
        for (String sortItem : sortItemArray) {
            sortItems.add(new SortItem(sortItem, true));
        }
    }

    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            // -1 as the default lets a missing key fall through to the options value below.
            mSortIndex = savedState.getInt(SORT_INDEX, -1);
        }

        if (mSortIndex == -1) {
            mSortIndex = getOptions().getSortIndex();
        }

        // Derived from the options' current search terms rather than from the bundle, so it is
        // recomputed on every restore.
        mShowSearchRelevanceItem = !TextUtils.isEmpty(getOptions().getTerms());
    }

    public void saveState(Bundle outState) {
        outState.putInt(SORT_INDEX, mSortIndex);
    }

    @Override
    public void save() {
        // Only this call writes the choice to the options; spinner selections alone change just
        // the local field.
        getOptions().setSortIndex(mSortIndex);
    }

    /**
     * Leaves both the options and the spinner unchanged, unlike the track filter's clear, which
     * resets its options value.
     */
    @Override
    public void clear() {
        // no-op
    }
}
