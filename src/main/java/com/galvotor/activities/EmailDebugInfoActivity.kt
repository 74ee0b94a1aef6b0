package com.galvotor.activities

import android.os.Bundle
import com.galvotor.R
import com.galvotor.fragments.EmailDebugInfoFragment

/**
 * Hosts EmailDebugInfoFragment, which finishes this screen once the report is sent. Its Submit item
 * goes in this screen's action bar.
 */
class EmailDebugInfoActivity : BaseActivity() {
    override fun zOnCreate(savedInstanceState: Bundle?) {
        super.zOnCreate(savedInstanceState)
        setDefaultTitle(getConfig().t(R.string.resources_debug_info_title))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, EmailDebugInfoFragment())
                    .commit()
        }
    }
}
