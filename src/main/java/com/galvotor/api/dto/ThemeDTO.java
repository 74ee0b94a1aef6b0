package com.galvotor.api.dto;

/**
 * A conference's theme as the server sends it (GET api/theme): colour strings ("#1565C0") that
 * Color.parseColor reads. Java public fields, as the bindings and TabbedActivity read them.
 */
public class ThemeDTO {

    public static class ThemeSettingsDTO {
        public BodyDTO body;
        public MainNavDTO mainNav;
        public SubNavDTO subNav;

        public static class BodyDTO {
            public String primaryColor;
        }

        public static class MainNavDTO {
            public String backgroundColor;
            public ColorsDTO labels;
            public ColorsDTO labelsActive;
            public ColorsDTO icons;
            public ColorsDTO iconsActive;
            public ColorsDTO accentBar;
        }

        public static class SubNavDTO {
            public ColorsDTO active;
        }

        public static class ColorsDTO {
            public String color;
            public String backgroundColor;
        }
    }
}
