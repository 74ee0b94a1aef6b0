package com.galvotor.filters;

import com.galvotor.activities.BaseActivity;

/**
 * A precondition a screen must meet before it is built. A filter that fails redirects the user
 * itself and returns false.
 */
public interface Filter {
    boolean filter(BaseActivity activity);
}
