package com.galvotor.options;

import java.io.Serializable;

/**
 * How a list is shown: its sort index (an index into the list type's sort options) and the search
 * terms, if any. The filter screen edits it in place.
 */
public class Options implements Serializable {
    private int mSortIndex;
    private String mTerms;

    public int getSortIndex() {
        return mSortIndex;
    }

    public void setSortIndex(int sortIndex) {
        mSortIndex = sortIndex;
    }

    public String getTerms() {
        return mTerms;
    }

    /** Set by the search that opened the list; makes "relevance" a sort option. */
    public void setTerms(String terms) {
        mTerms = terms;
    }
}
