/*
 * Builds the translated labels of each list's sort options. Every getter passes its string ids, in
 * sort-index order, to t, which looks each one up through Config.t. A label's array position is
 * the sort index it stands for.
 */
package com.galvotor.util;

import com.galvotor.R;
import com.galvotor.config.Config;

/**
 * The sort options of each list type, in the order of the list's sort indices. SortComponent hides
 * the track option (index 2 of events) and the booth options (index 1 of exhibitors, index 2 of
 * sponsors) when the conference has none.
 */
public class SortHelper {
    /**
     * Returns an array as long as ids, where entry i is the translation of ids[i]. No ids gives an
     * empty array.
     */
    private static String[] t(Config config, int... ids) {
        String[] values = new String[ids.length];
        for (int i = 0; i < ids.length; i++) values[i] = config.t(ids[i]);
        return values;
    }

    /**
     * Same labels and order as the lead list: index 0 is date and index 1 is name.
     */
    public static String[] getConferenceSortDisplayOptions(Config config) {
        return t(config, R.string.sort_date, R.string.sort_name);
    }

    public static String[] getEventSortDisplayOptions(Config config) {
        // Track sits at index 2. When it is hidden, location keeps index 3 in the full list.
        return t(config, R.string.sort_time, R.string.sort_title, R.string.sort_track, R.string.sort_location);
    }

    public static String[] getUserSortDisplayOptions(Config config) {
        return t(config, R.string.sort_last_name, R.string.sort_first_name, R.string.sort_organization);
    }

    public static String[] getExhibitorSortDisplayOptions(Config config) {
        // Booth is index 1 here. Sponsors put sponsorship first, which moves their booth option to
        // index 2.
        return t(config, R.string.sort_name, R.string.sort_booth);
    }

    public static String[] getSponsorSortDisplayOptions(Config config) {
        return t(config, R.string.sort_sponsorship, R.string.sort_name, R.string.sort_booth);
    }

    public static String[] getItemSortDisplayOptions(Config config) {
        return t(config, R.string.sort_name, R.string.sort_type);
    }

    public static String[] getLeadSortDisplayOptions(Config config) {
        return t(config, R.string.sort_date, R.string.sort_name);
    }

    public static String[] getNoteSortDisplayOptions(Config config) {
        return t(config, R.string.sort_date, R.string.sort_title);
    }

    public static String[] getPostTopicSortDisplayOptions(Config config) {
        return t(config, R.string.sort_last_post, R.string.sort_subject);
    }

    public static String[] getPosterSortDisplayOptions(Config config) {
        return t(config, R.string.sort_title, R.string.sort_institution, R.string.sort_location);
    }

    /**
     * Every recommended list starts with score at index 0. Users then sort by last name and the
     * other two by name.
     */
    public static String[] getRecommendedUserSortDisplayOptions(Config config) {
        return t(config, R.string.sort_score, R.string.sort_last_name);
    }

    public static String[] getRecommendedExhibitorSortDisplayOptions(Config config) {
        return t(config, R.string.sort_score, R.string.sort_name);
    }

    public static String[] getRecommendedSponsorSortDisplayOptions(Config config) {
        return t(config, R.string.sort_score, R.string.sort_name);
    }
}
