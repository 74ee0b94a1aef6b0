package com.galvotor.util;

import java.util.ArrayList;

/**
 * One sort option of a list. Hidden options keep their place in the full list, so a stored index
 * keeps its meaning; the spinner shows only the visible ones.
 */
public class SortItem {
    private final String mDisplay;
    private boolean mVisible;

    public SortItem(String display, boolean visible) {
        mDisplay = display;
        mVisible = visible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public static String[] getVisibleDisplayValues(ArrayList<SortItem> items) {
        ArrayList<String> values = new ArrayList<>();
        for (SortItem item : items) {
            if (item.mVisible) values.add(item.mDisplay);
        }
        return values.toArray(new String[0]);
    }

    /** The spinner position of the item at actualIndex: the number of visible items before it. */
    public static int getVisibleCheckedItem(ArrayList<SortItem> items, int actualIndex) {
        int position = 0;
        for (int i = 0; i < actualIndex && i < items.size(); i++) {
            if (items.get(i).mVisible) position++;
        }
        return position;
    }

    /** The index in the full list of the visible item shown at visiblePosition. */
    public static int getActualCheckedItem(ArrayList<SortItem> items, int visiblePosition) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).mVisible && ++position == visiblePosition) return i;
        }
        return 0;
    }
}
