package com.galvotor.activities

import android.os.Bundle

/**
 * The QR code scanner, titled by the menu item that opened it (extra "title"). The camera preview
 * is a device's and is not part of this screen here.
 */
class ScannerActivity : BaseActivity() {
    override fun zOnCreate(savedInstanceState: Bundle?) {
        super.zOnCreate(savedInstanceState)
        setDefaultTitle(intent.getStringExtra("title"))
    }
}
