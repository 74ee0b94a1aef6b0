package com.galvotor.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.R
import com.galvotor.config.Config
import com.galvotor.util.Router
import com.galvotor.viewmodels.MainViewModel

/**
 * The launcher: runs the startup steps, shows their progress or error, then opens the screen they
 * redirect to.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val progress = findViewById<ProgressBar>(R.id.progress)
        val error = findViewById<TextView>(R.id.error)

        val viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        viewModel.load(Config(this), false).observe(this, Observer { state ->
            // -1 means no sync runs, so the bar stays indeterminate.
            if (state.progress >= 0) {
                progress.isIndeterminate = false
                progress.progress = state.progress
            }
            val redirectUrl = state.redirectUrl
            if (state.errorMsg != null) {
                progress.visibility = View.GONE
                error.visibility = View.VISIBLE
                error.text = state.errorMsg
            } else if (!state.loading && redirectUrl != null && !isFinishing && Router(this).route(redirectUrl)) {
                // The state object is shared with the steps' thread, so a queued earlier emission
                // can already read as done: only the first one routes.
                finish()
            }
        })
    }
}
