/*
 * Backs the recommendation overview screen. load fills the data-bound title, subtitle, button
 * label and conference icon from Config. onContinue hides the continue button, shows the progress
 * bar and emits a "next" flow event. There is no network or database work, and load must run
 * before the labels have values.
 */
package com.galvotor.viewmodels

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvotor.R
import com.galvotor.config.AppComponent
import com.galvotor.config.Config
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs

class RecommendationOverviewViewModel : ViewModel() {
    lateinit var appComponent: AppComponent
    lateinit var config: Config

    var iconUrl = ObservableField<String>()
    var conferenceIconUrl = ObservableField<String>()
    var continueBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)
    var continueBtnLabel = ObservableField<String>()
    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent = MutableLiveData<ZEvent<String>>()
    var titleLabel = ObservableField<String>()
    var subtitleLabel = ObservableField<String>()

    fun load(config: Config) {
        this.config = config
        appComponent = config.appComponent

        // Same icon URI template substitution as the other recommendation steps, requesting the
        // "large" variant.
        conferenceIconUrl.set(config.conference.icon.uri.replace("{icon_type}", "large"))
        continueBtnLabel.set(config.t(R.string.actions_continue))
        titleLabel.set(config.t(R.string.resources_recommendation_overview_title))
        subtitleLabel.set(config.t(R.string.resources_recommendation_overview_subtitle))
    }

    fun onContinue() {
        // lock out button
        continueBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)

        // trigger next
        val args = FlowEventArgs("next", Bundle())
        // The event is emitted right away on the calling thread with an empty Bundle, with no
        // validation first. Nothing in this class makes the button visible again.
        flowEvent.value = ZEvent(args)
    }
}
