package com.galvotor.fragments

import androidx.fragment.app.Fragment
import com.galvotor.activities.BaseActivity
import com.galvotor.config.Config
import com.galvotor.util.Router

/**
 * Base of the app's fragments; config and router are the hosting BaseActivity's, so they work from
 * onCreateView on.
 */
open class BaseFragment : Fragment() {
    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    val config: Config
        get() = baseActivity.getConfig()

    val router: Router
        get() = baseActivity.getRouter()
}
