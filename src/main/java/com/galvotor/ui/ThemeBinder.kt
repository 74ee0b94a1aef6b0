package com.galvotor.ui

import android.graphics.Color

import com.galvotor.api.dto.ThemeDTO

class ThemeBinder(val settings: ThemeDTO.ThemeSettingsDTO?) {
    /**
     * Parsed once, at construction. An unparseable primaryColor makes the constructor throw. A
     * conference without a theme gets the app's accent (@color/accent).
     */
    val accentColor = Color.parseColor(settings?.body?.primaryColor ?: "#FF6F00")
}
