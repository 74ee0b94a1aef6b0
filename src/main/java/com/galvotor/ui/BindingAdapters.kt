package com.galvotor.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.galvotor.util.UIUtils

@BindingAdapter("app:textColor")
fun setTextColor(view: TextView, color: String?) {
    // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
    // malformed hex value. Without a colour (no theme) the view keeps its own.
    if (color != null) view.setTextColor(Color.parseColor(color))
}

@BindingAdapter("app:textColor")
fun setTextColor(view: Button, color: String?) {
    if (color != null) view.setTextColor(Color.parseColor(color))
}

@BindingAdapter("i18nKey")
fun setI18nValue(view: Button, i18nKey: String) {
    view.text = UIUtils.getConfig(view).t(i18nKey)
}

@BindingAdapter("i18nKey")
fun setI18nValue(view: TextView, i18nKey: String) {
    view.text = UIUtils.getConfig(view).t(i18nKey)
}

@BindingAdapter("hintI18nKey")
fun setI18nValue(view: TextInputLayout, i18nKey: String) {
    view.hint = UIUtils.getConfig(view).t(i18nKey)
}

/**
 * The placeholder stays visible until Picasso finishes loading the url; with no url (a view model
 * not yet loaded) it stays.
 */
@BindingAdapter("imageUrl", "placeholder")
fun loadImage(view: ImageView, url: String?, placeholder: Drawable) {
    Picasso.with(view.context).load(url).placeholder(placeholder).into(view)
}

@BindingAdapter("iconUriTemplate", "iconSize", "placeholder")
fun loadImage(view: ImageView, uriTemplate: String, iconSize: String, placeholder: Drawable) {
    // Every occurrence is replaced. For example, "img/{icon_type}.png" with iconSize "small" gives
    // "img/small.png".
    val url = uriTemplate.replace("{icon_type}", iconSize)
    Picasso.with(view.context).load(url).placeholder(placeholder).into(view)
}

@BindingAdapter("android:src")
fun setImageViewResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("android:visibility")
fun setVisibility(view: View, value: Boolean) {
    // A false value maps to GONE rather than INVISIBLE, so the view also gives up its layout
    // space.
    view.visibility = if (value) View.VISIBLE else View.GONE
}
