package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Fabric SDK, which no registry serves: crash reporting is not rebuilt. It keeps
 * the kits it was started with and reports nothing.
 */
public class Fabric {
    private static final List<Kit> sKits = new ArrayList<>();

    public static void with(Context context, Kit... kits) {
        synchronized (sKits) {
            Collections.addAll(sKits, kits);
        }
    }

    public static List<Kit> getKits() {
        synchronized (sKits) {
            return new ArrayList<>(sKits);
        }
    }

    /** A component started through {@link #with}. */
    public static class Kit {
    }
}
