package com.galvotor.util

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * Loads icons from their URI templates ("{icon_type}" is the size), showing the placeholder until
 * the image arrives and in place of a missing one.
 */
class IconLoader(val context: Context, val placeholderResId: Int) {
    fun load(url: String?, view: ImageView) {
        if (url.isNullOrBlank()) {
            view.setImageResource(placeholderResId)
        } else {
            Picasso.with(context).load(url.replace("{icon_type}", "small")).placeholder(placeholderResId).into(view)
        }
    }
}
