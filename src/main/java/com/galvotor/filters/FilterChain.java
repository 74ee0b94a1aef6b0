/*
 * Checks an activity's preconditions by creating a fresh instance of each Filter class in FILTERS
 * on every call, so filters keep no state between screens. The order of FILTERS is the order in
 * which checks run.
 */
package com.galvotor.filters;

import com.galvotor.activities.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Runs every filter the activity does not skip; stops at the first that fails.
 */
public class FilterChain {
    private static final List<Class<? extends Filter>> FILTERS = Arrays.<Class<? extends Filter>>asList(AuthorizationFilter.class);

    public static boolean filter(BaseActivity activity) {
        List<Class<? extends Filter>> skip = activity.getFiltersToSkip();
        for (Class<? extends Filter> cls : FILTERS) {
            if (skip.contains(cls)) continue;
            try {
                // Each filter needs an accessible no-argument constructor. A reflection failure
                // surfaces as an IllegalStateException instead of silently skipping the check.
                if (!cls.getDeclaredConstructor().newInstance().filter(activity)) return false;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }
}
