package com.galvotor.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.galvotor.activities.BaseActivity
import com.galvotor.config.Config

object UIUtils {
    /**
     * Unwraps the view's context to the Activity that hosts it.
     */
    @JvmStatic
    fun getActivity(view: View): Activity? {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * The hosting screen's Config, so bindings translate with the screen's session.
     */
    @JvmStatic
    fun getConfig(view: View): Config {
        return (getActivity(view) as BaseActivity).getConfig()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
