/*
 * Backs two conference lists, upcoming and past, with LiveData fed from the conference repository
 * and filtered by one shared search request. Each loader subscribes once to the same search
 * subject, seeded with the current request, so every search or autocompleteSearch call re-queries
 * whichever lists are loaded after a 300 ms pause. The refresh calls ask the repository to sync
 * using the latest request. consumeError turns an error resource into at most one message to show,
 * throttled by a log of what was already shown. Subscriptions are disposed in onCleared.
 */
package com.galvotor.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.galvotor.application.GalvotorApplication
import com.galvotor.config.AppComponent
import com.galvotor.db1.Resource
import com.galvotor.db1.repository.ConferenceRepository
import com.galvotor.db1.vo.ConferenceListItem
import com.galvotor.db1.vo.SearchRequest

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

import java.util.concurrent.TimeUnit

class ConferencesViewModel(app: Application) : AndroidViewModel(app) {

  private val appComponent: AppComponent = (getApplication<Application>() as GalvotorApplication).appComponent
  private val conferenceRepository: ConferenceRepository = appComponent.repoModule.provideConferenceRepository()

  private val searchSubject = PublishSubject.create<SearchRequest>()
  /**
   * Last request set by search or autocompleteSearch; it seeds each new subscription and is passed
   * to the refresh syncs.
   */
  var searchRequest = SearchRequest(null, false)
  /**
   * Error actions already shown, each with when it was shown; consumeError uses it to skip repeats
   * and to keep one second between messages.
   */
  val consumedErrors: MutableList<SyncActionLog> = ArrayList()

  val pastConferencesResource = MutableLiveData<Resource<List<ConferenceListItem>>>()
  val upcomingConferencesResource = MutableLiveData<Resource<List<ConferenceListItem>>>()
  private val disposables = CompositeDisposable()

  fun loadUpcomingConferences() {
    // A value means a subscription already feeds this list, so subscribing again would only
    // duplicate the queries.
    if (upcomingConferencesResource.value != null) return

    // debounce passes a request only after 300 ms with no newer one, so fast typing sends a single
    // query; switchMap then drops the previous query's stream when a newer request arrives.
    searchSubject.startWith(searchRequest)
        .toFlowable(BackpressureStrategy.BUFFER)
        .debounce(300, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        // An error of one query is shown as a resource, so later searches still reach the list.
        .switchMap { conferenceRepository.upcomingConferences(it).subscribeOn(Schedulers.io()).onErrorReturn { e -> Resource.error(e.toString()) } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { upcomingConferencesResource.value = it },
            { upcomingConferencesResource.value = Resource.error(it.toString()) })
        .let { disposables.add(it) }
  }

  fun loadPastConferences() {
    // Same guard as the upcoming list: a list that already has a value keeps its existing
    // subscription.
    if (pastConferencesResource.value != null) return

    searchSubject.startWith(searchRequest)
        .toFlowable(BackpressureStrategy.BUFFER)
        .debounce(300, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .switchMap { conferenceRepository.pastConferences(it).subscribeOn(Schedulers.io()).onErrorReturn { e -> Resource.error(e.toString()) } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { pastConferencesResource.value = it },
            {
              Timber.e(it)
              pastConferencesResource.value = Resource.error(it.toString())
            })
        .let { disposables.add(it) }
  }

  override fun onCleared() {
    disposables.clear()
  }

  fun consumeError(resource: Resource<List<ConferenceListItem>>): String? {
    if (resource.state != Resource.State.ERROR) {
      return null
    }

    val lastActionLog = consumedErrors.findLast { it.displayed }
    when {
      // Reads as (an action shown within the last 1000 ms) or (no error actions): an action shown
      // at t=0 blocks another until t=1000, while a resource without actions still reaches the
      // plain-message check.
      lastActionLog != null && System.currentTimeMillis() - lastActionLog.displayTime <= 1000 || resource.errorActions.isEmpty() -> {
        // Without error actions, fall back to the plain error message
        if (resource.errorActions.isEmpty() && !resource.error.isNullOrBlank()) {
          return resource.error
        }
      }

      else -> {
        // Pick the first unfinished, non-consumed error action
        val errorAction = resource.errorActions
            .filterNot { errorAction -> errorAction.isFinishOutdated() }
            .filterNot { errorAction -> consumedErrors.any { consumedAction -> consumedAction.syncAction == errorAction } }
            .firstOrNull()

        if (errorAction != null) {
          // Logging the action marks it consumed, so the next call picks the following one and
          // starts a new one-second gap.
          consumedErrors += SyncActionLog(errorAction, displayed = true, displayTime = System.currentTimeMillis())
          return errorAction.error
        }
      }
    }

    return null
  }

  fun onRefreshUpcomingConferences() {
    // Uses the latest searchRequest, so the sync matches what the list currently filters on.
    conferenceRepository.syncUpcomingConferences(true, searchRequest)
  }

  fun onRefreshPastConferences() {
    conferenceRepository.syncPastConferences(true, searchRequest)
  }

  fun autocompleteSearch(terms: String) {
    // The flag, true here and false in search, is the only difference between the two calls.
    searchRequest = SearchRequest(terms, true)
    searchSubject.onNext(searchRequest)
  }

  fun search(terms: String) {
    searchRequest = SearchRequest(terms, false)
    searchSubject.onNext(searchRequest)
  }
}
