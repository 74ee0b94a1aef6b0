package com.galvotor.api.dto;

/**
 * A conference's theme. Its settings (what SyncThemeStep stores) hold colour strings that
 * Color.parseColor reads: "#RRGGBB" or "#AARRGGBB".
 */
public class ThemeDTO {
    public static class ThemeSettingsDTO {
        public Body body;
        public MainNav mainNav;
        public SubNav subNav;
    }

    public static class Body {
        public String primaryColor;
    }

    /** The bottom tab bar of the home screen. */
    public static class MainNav {
        public String backgroundColor;
        public Colors labels;
        public Colors labelsActive;
        public Colors icons;
        public Colors iconsActive;
        public Colors accentBar;
    }

    /** The top tab bar of the home screen. */
    public static class SubNav {
        public Colors active;
    }

    public static class Colors {
        public String color;
        public String backgroundColor;
    }
}
