package com.galvotor.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A headless fragment kept across configuration changes, so background work can report to its
 * target fragment.
 */
class SyncTaskRetainedFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }
}
