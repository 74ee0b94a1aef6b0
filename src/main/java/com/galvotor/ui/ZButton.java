/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to AppCompatButton,
 * so the button is built in code or inflated from layout XML exactly as that class would be.
 */
package com.galvotor.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button; it takes the theme's button style.
 */
public class ZButton extends AppCompatButton {
    public ZButton(Context context) {
        super(context);
    }

    public ZButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
