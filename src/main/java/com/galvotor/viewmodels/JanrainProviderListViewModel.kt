/*
 * Lists social login providers available for sharing and links the user's account to them or
 * unlinks it. load subscribes once to the repository's provider stream and copies each successful,
 * non-null result into items. link and unlink swap the row's button for a spinner and run the
 * repository call on a new thread. Back on the main thread they restore the row and post a message
 * event for success or failure. load must run before link or unlink, since both use the repository
 * it sets.
 */
package com.galvotor.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvotor.R
import com.galvotor.application.GalvotorApplication
import com.galvotor.config.Config
import com.galvotor.db1.Resource
import com.galvotor.db1.repository.JanrainRepository
import com.galvotor.db1.vo.JanrainProviderListItem
import com.galvotor.util.ZEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JanrainProviderListViewModel : ViewModel() {
    lateinit var config: Config
    lateinit var janrainRepository: JanrainRepository
    /**
     * Stops a second call to load from subscribing to the provider stream again.
     */
    var observableStarted = false

    val items: MutableLiveData<List<JanrainProviderListItem>> = MutableLiveData()

    var messageEvent: MutableLiveData<ZEvent<String?>> = MutableLiveData()

    fun load(config: Config) {
        this.config = config
        janrainRepository =
                (config.context.applicationContext as GalvotorApplication).appComponent.repoModule.provideJanrainRepository()
        if (!observableStarted) {
            observableStarted = true
            janrainRepository
                    .providerListItemsForSharing()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        it?.let { resource ->
                            if (resource.state == Resource.State.SUCCESS && resource.data != null){
                                items.value = resource.data
                            }
                        }

                    }
        }
    }

    /**
     * item.id names the provider account to unlink. The row's observable fields update the bound
     * view directly.
     */
    fun unlink(item: JanrainProviderListItem) {
        item.toggleLinkButtonVisibility.set(View.GONE)
        item.progressBarVisibility.set(View.VISIBLE)
        janrainRepository.unlink(item.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    item.progressBarVisibility.set(View.GONE)
                    item.toggleLinkButtonVisibility.set(View.VISIBLE)
                    messageEvent.value = ZEvent("Unlink account successful")
                }, { e: Throwable ->
                    item.progressBarVisibility.set(View.GONE)
                    item.toggleLinkButtonVisibility.set(View.VISIBLE)
                    // The failure message includes the throwable's toString, which gives its class
                    // name and message.
                    messageEvent.value = ZEvent("Unlink account failed with error: $e")
                })
    }

    /**
     * Linking sends a token from the provider instead of the item id. Unlike unlink, its success
     * text is localised through config.
     */
    fun link(item: JanrainProviderListItem, token: String) {
        item.toggleLinkButtonVisibility.set(View.GONE)
        item.progressBarVisibility.set(View.VISIBLE)
        janrainRepository.link(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    item.progressBarVisibility.set(View.GONE)
                    item.toggleLinkButtonVisibility.set(View.VISIBLE)
                    messageEvent
                            .value = ZEvent(config.t(R.string.actions_janrain_login_succesful))
                }, { e: Throwable ->
                    item.progressBarVisibility.set(View.GONE)
                    item.toggleLinkButtonVisibility.set(View.VISIBLE)
                    messageEvent.value = ZEvent(e.toString())
                })
    }
}
