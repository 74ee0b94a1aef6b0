/*
 * Runs a multi-step flow, named by an intent extra, and shows one fragment for each step. On
 * creation it loads the flow into a FlowViewModel and observes that model's state. A completed
 * state sends the user to the root screen, a loading state shows the loading view, and any other
 * state shows the current step's fragment. Back and up presses move back through the view model's
 * previous states before falling back to normal back handling. Step fragments reach the flow
 * through nextStep, flowArgs, currentStep and currentStepSkippable, which all delegate to the view
 * model.
 */
package com.galvotor.activities

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.R
import com.galvotor.db1.vo.FlowStep
import com.galvotor.dbext.models.helpers.FlowStepHelper
import com.galvotor.filters.AuthorizationFilter
import com.galvotor.filters.Filter
import com.galvotor.viewmodels.FlowViewModel

class FlowActivity: BaseActivity() {

    companion object {
        const val NAME = "flow_name"
    }
    lateinit var name: String
    lateinit var viewModel: FlowViewModel

    override fun zOnCreate(savedInstanceState: Bundle?) {
        super.zOnCreate(savedInstanceState)

        setContentView(R.layout.activity_flow)

        // The name must be read before load, which receives it; getFlowName throws if the activity
        // was started without the NAME extra.
        name = getFlowName()

        viewModel = ViewModelProviders.of(this).get(FlowViewModel::class.java)
        val config = getConfig()
        viewModel.load(config, name)

        // The observer gets the LiveData's current state once the activity becomes active, so a
        // state produced by load or kept from before a rotation is still rendered.
        viewModel.stateData.observe(this, Observer{ state ->
            if (state == null) return@Observer

            // completed is checked first, so a state that is both completed and loading leaves the
            // flow rather than showing the spinner.
            if (state.completed) {
                goRoot()
            }
            else if (state.isLoading) {
                setupLoadingUi()
            }
            else {
                setupUi(state.currentStep)
            }
        })

    }

    fun getFlowName():String {
        // The !! turns a missing extra into a NullPointerException instead of a null name.
        return intent.getStringExtra(NAME)!!
    }

    override fun getFiltersToSkip():List<Class<out Filter>> {
        val filters = ArrayList<Class<out Filter>>()

        // Only these two exact, case-sensitive names skip AuthorizationFilter; for any other name
        // the list is empty and every filter runs.
        if (
                getFlowName() == "Login Deprecated" ||
                getFlowName() == "Login SSO") {
            filters.add(AuthorizationFilter::class.java);
        }

        return filters
    }

    override fun setupStatusBar() {
        // The status bar is configured by setupActionBar(), setupCustomActionBar() and
        // setupTranslucentStatusBar() instead.
    }

    /**
     * Below API 21 this does nothing.
     */
    fun setupTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Sets an opaque black status bar, which undoes setupTranslucentStatusBar; the up arrow is
     * shown only when isHome() is false.
     */
    fun setupActionBar(toolbar: Toolbar, title: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.BLACK
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        setSupportActionBar(toolbar)

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)

            if (! isHome()) {
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }

        setDefaultTitle(title)
    }

    /**
     * Shows the toolbar with no title and no home button, for steps that draw their own header.
     */
    fun setupCustomActionBar(toolbar: Toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.BLACK
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        setSupportActionBar(toolbar)

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)
        }

    }

    fun setupUi(currentStep: FlowStep) {
        toggleLoadingView(false)

        // If the step's resource maps to no class name, the activity finishes.
        val className =
                FlowStepHelper.getClassName(getConfig(), currentStep.resource)

        if (! TextUtils.isEmpty(className)) {
            // Give each step a unique fragment tag, and do not replace the fragment if it already
            // exists (prevents fragment from reloading when the configuration changes)
            val tag = currentStep.id.toString()
            // The tag is the step id, so step 7 gets tag "7". After a rotation the fragment tagged
            // "7" is found and kept, and no new transaction runs.
            var fragment:Fragment? = supportFragmentManager.findFragmentByTag(tag)

            if (fragment == null) {
                fragment = Fragment.instantiate(this, className)

                val args = Bundle()

                // The arguments are left empty; a step reads flow data through flowArgs() on this
                // activity.
                fragment.setArguments(args)

                val transaction = supportFragmentManager.beginTransaction()

                transaction.replace(R.id.content_frame, fragment, tag)
                transaction.commit()
            }

            // In login flows the up arrow follows the back stack. Other flows keep the setting
            // made by setupActionBar.
            if (viewModel.isLoginFlow) {
                setupBackButton()
            }
        }
        else {
            finish();
        }
    }

    fun setupLoadingUi()
    {
        toggleLoadingView(true)
    }

    /**
     * true shows the loading view and hides the content frame; false does the reverse, so only one
     * of them is visible.
     */
    fun toggleLoadingView(vis: Boolean) {
        val contentFrame = findViewById<View>(R.id.content_frame)
        val loadingView = findViewById<View>(R.id.loading_view)

        if (vis) {
            loadingView.visibility = View.VISIBLE
            contentFrame.visibility = View.GONE
        } else {
            loadingView.visibility = View.GONE
            contentFrame.visibility = View.VISIBLE
        }
    }

    private fun setupBackButton() {
        val actionBar = supportActionBar

        if (actionBar != null) {
            if (! viewModel.isPrevStatesEmpty) {
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
            else {
                actionBar.setDisplayHomeAsUpEnabled(false)
            }
        }
    }

    fun currentStepSkippable():Boolean {
        return viewModel.isCurrentStepSkippable()
    }

    fun nextStep(eventName: String, args: Bundle) {
        viewModel.moveToNextStep(eventName, args)
    }

    /**
     * Login flows never count as home. Any other flow is home only when there is no previous step
     * to return to.
     */
    override fun isHome():Boolean {
        if (viewModel.isLoginFlow) return false

        return viewModel.isPrevStatesEmpty
    }

    /**
     * Up acts exactly like back.
     */
    override fun onUpPressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // With a previous step, the view model moves back and the observer redraws that step;
        // otherwise default back handling runs.
        if (! viewModel.isPrevStatesEmpty) {
            viewModel.moveToPrevStep()
        }
        else {
            super.onBackPressed()
        }
    }

    fun flowArgs():Bundle {
        return viewModel.flowArgs()
    }

    fun currentStep():FlowStep? {
        return viewModel.currentStep()
    }
}
