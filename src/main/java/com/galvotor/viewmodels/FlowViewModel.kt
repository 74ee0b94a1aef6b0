/*
 * Drives a multi-step flow through a single mutable FlowViewState held in stateData. load finds
 * the flow by name on a background thread and picks the first step. That is the flow's start step,
 * or saved progress for signed-in users outside a login flow. load does this only once per view
 * model because it checks stateData first. moveToNextStep and moveToPrevStep then change that same
 * state object, keep earlier steps as a stack in prevSteps, merge each step's resource arguments
 * into args and repost the state so observers redraw. The query members read the current state and
 * fall back to defaults before load has delivered one.
 */
package com.galvotor.viewmodels

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvotor.application.GalvotorApplication
import com.galvotor.config.Config
import com.galvotor.db.models.AccountTag
import com.galvotor.db1.repository.FlowRepository
import com.galvotor.db1.vo.FlowProgress
import com.galvotor.db1.vo.FlowStep
import com.galvotor.dbext.models.helpers.FlowStepHelper
import com.galvotor.viewstates.FlowViewState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FlowViewModel: ViewModel() {
    lateinit var config: Config
    lateinit var flowRepository: FlowRepository

    var stateData: MutableLiveData<FlowViewState> = MutableLiveData()

    fun load(config: Config, name: String) {
        this.config = config
        // Repositories come from the application's component, so the application context must be a
        // GalvotorApplication or the cast throws.
        flowRepository = (config.context.applicationContext as GalvotorApplication).appComponent.repoModule.provideFlowRepository()
        // A retained view model keeps its state, so a second load leaves the current step
        // untouched.
        if (stateData.value == null) {
            Observable.create<FlowViewState> { emitter ->
                val flow = flowRepository.findByName(name)
                val currentStep: FlowStep
                if (config.isAnonymousUser || flow.isLogin) {
                    currentStep = flow.startStep
                } else {
                    // Resume saved progress, restarting the flow when none exists or it was completed
                    var flowProgress: FlowProgress? = flowRepository.findFlowProgress(flow.id)
                    if (flowProgress == null || flowProgress.completed) {
                        // Recording progress from the start step to itself creates a fresh record,
                        // which is read back so currentStep comes from storage.
                        flowRepository.updateProgress(flow, flow.startStep, flow.startStep)
                        flowProgress = flowRepository.findFlowProgress(flow.id)
                    }
                    currentStep = flowProgress!!.step
                }
                // The step's resource may carry preset arguments; a null result leaves flowArgs
                // empty.
                val args = FlowStepHelper.getArgs(currentStep.resource)
                val flowArgs = Bundle()
                if (args != null) {
                    flowArgs.putAll(args)
                }
                // isLoading starts false because the state is emitted only after all lookups are
                // done.
                emitter.onNext(FlowViewState(
                        false,
                        name,
                        flow,
                        currentStep,
                        args = flowArgs
                ))
                emitter.onComplete()
            }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { s ->
                        stateData.value = s
                    }
        }
    }

    /**
     * Works out the next step off the main thread and posts the state twice: first with isLoading
     * true, then with the outcome. The caller's args are merged last, so they override keys of the
     * same name taken from the step resource. Does nothing while stateData is still empty.
     */
    fun moveToNextStep(eventName: String, args: Bundle = Bundle()) {
        Observable.create<FlowViewState> {
            emitter ->
            val state = stateData.value
            if (state != null) {
                state.isLoading = true
                emitter.onNext(state)
                val nextStep = if (config.isAnonymousUser) {
                    state.flow.nextStep(state.currentStep, eventName, false)
                } else {
                    // shouldFilter tells the flow whether any account tag filters exist in the
                    // local database.
                    val shouldFilter = AccountTag.userFiltersExist(config.dbHelper)
                    state.flow.nextStep(state.currentStep, eventName, shouldFilter)
                }
                val fromStep = state.currentStep
                // A null next step marks the flow completed without moving. A next step equal to
                // the current one changes only args.
                if (nextStep == null) {
                    state.completed = true
                } else if (nextStep.id != state.currentStep.id) {
                    // The old step is pushed so moveToPrevStep can return to it.
                    state.prevSteps.add(state.currentStep)
                    state.currentStep = nextStep
                    val nextStepArgs = FlowStepHelper.getArgs(state.currentStep.resource)
                    if (nextStepArgs != null) {
                        state.args.putAll(nextStepArgs)
                    }
                }
                state.isLoading = false
                state.args.putAll(args)
                if (!config.isAnonymousUser && !state.flow.isLogin) {
                    // Progress is stored as a move from fromStep to nextStep, and nextStep is null
                    // when the flow has just completed.
                    flowRepository.updateProgress(state.flow, fromStep, nextStep)
                }
                emitter.onNext(state)
            }
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state: FlowViewState? -> stateData.value = state }
    }

    val isLoginFlow: Boolean
        get() {
            val state = stateData.value
            if (state != null) {
                val flow = state.flow
                if (flow != null) {
                    return flow.isLogin
                }
            }
            return false
        }

    /**
     * A step is skippable when any flow event leaving it is named skip. With no state yet the
     * answer is false.
     */
    fun isCurrentStepSkippable(): Boolean {
        val state = stateData.value
        if (state != null) {
            for (e in state.flow.events) {
                if (e.fromStepId == state.currentStep.id) {
                    if(e.event == "skip") {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Pops the latest step off prevSteps on the calling thread and reposts the state. Progress is
     * not written here. Example: with prevSteps [A, B] and current C, the current step becomes B
     * and prevSteps becomes [A]. Keys merged from C's arguments stay in args.
     */
    fun moveToPrevStep() {
        val state = stateData.value
        if (state != null && !state.prevSteps.isEmpty()) {
            val lastIndex = state.prevSteps.size - 1
            state.currentStep = state.prevSteps[lastIndex]
            val args = FlowStepHelper.getArgs(state.currentStep.resource)
            if (args != null) {
                state.args.putAll(args)
            }
            state.prevSteps.removeAt(lastIndex)
            stateData.value = state
        }
    }

    val isPrevStatesEmpty: Boolean
        get() {
            val state = stateData.value
            // Reports true when there is no state yet as well as when the stack is empty.
            return state?.prevSteps?.isEmpty() ?: true
        }

    fun flowArgs(): Bundle {
        // Returns the state's own args bundle, so a caller that edits it changes the state. Before
        // load it returns a new empty bundle.
        return stateData.value?.args ?: Bundle()
    }

    fun currentStep(): FlowStep? {
        val state = stateData.value
        return state?.currentStep
    }
}
