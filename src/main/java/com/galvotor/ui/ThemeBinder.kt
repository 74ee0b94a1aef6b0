package com.galvotor.ui

import android.graphics.Color

import com.galvotor.api.dto.ThemeDTO

class ThemeBinder(val settings: ThemeDTO.ThemeSettingsDTO) {
    /**
     * Parsed once, at construction. An unparseable primaryColor makes the constructor throw.
     */
    val accentColor = Color.parseColor(settings.body.primaryColor)
}
