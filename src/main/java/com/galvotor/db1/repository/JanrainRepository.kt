/*
 * Keeps Janrain providers and linked auths in the local DAO in line with the backend and exposes
 * them as RxJava streams. Each network action is wrapped in a Completable, so nothing runs until
 * subscribed. Link and unlink change the cached auths only after the backend call returns.
 */
package com.galvotor.db1.repository

import com.galvotor.api.GalvotorService
import com.galvotor.api.dto.JanrainAuthDto
import com.galvotor.db1.Resource
import com.galvotor.db1.dao.JanrainDao
import com.galvotor.db1.dao.SyncActionDao
import com.galvotor.db1.syncjob.SyncJanrainProvidersJob
import com.galvotor.db1.vo.JanrainAuth
import com.galvotor.db1.vo.JanrainProviderListItem
import io.reactivex.Completable
import io.reactivex.Flowable

class JanrainRepository(
    val webService: GalvotorService,
    val janrainDao: JanrainDao,
    val syncActionDao: SyncActionDao
) {
    /**
     * Emits loading first, then syncs providers and then auths. The outcome of the sync, success
     * or error, becomes a Resource whose data is filled from the DAO's item stream, so a failed
     * sync still shows cached items next to the error. Errors from the DAO stream end the stream
     * with an error Resource.
     */
    fun providerListItemsForSharing(): Flowable<Resource<List<JanrainProviderListItem>>> {
        return syncProviders()
            .andThen(syncAuths())
            .andThen(Flowable.just(Resource.success<List<JanrainProviderListItem>>()))
            .onErrorResumeNext { e: Throwable ->
                Flowable.just(Resource.error(e.message!!))
            }
            .flatMap { resource ->
                janrainDao.janrainProviderListItemsForSharing().flatMap { items ->
                    Flowable.just(resource.copy(data = items))
                }
            }
            .onErrorReturn { error -> Resource.error(error.message!!) }
            .startWith(Flowable.just(Resource.loading()))
    }

    /**
     * fromCallable defers the job until subscription, and any exception the job throws becomes the
     * Completable's error.
     */
    fun syncProviders(): Completable {
        return Completable.fromCallable {
            syncProvidersJob().execute()
        }
    }

    fun syncProvidersJob(): SyncJanrainProvidersJob {
        return SyncJanrainProvidersJob(
            webService,
            janrainDao,
            syncActionDao
        )
    }

    fun syncAuths(): Completable {
        return Completable.fromCallable {
            // The server list replaces the cached auths as a whole.
            val authsDto = webService.janrainAuths().body()!!
            janrainDao.replaceJanrainAuths(authsDto)
        }
    }

    fun unlink(providerId: Long): Completable {
        return Completable.fromCallable {
            // The local auth is deleted only if this call returns without throwing.
            webService.unlinkAccount(providerId)
                .run()

            janrainDao.deleteJanrainAuthByProviderId(providerId)
        }
    }

    fun link(token: String): Completable {
        return Completable.fromCallable {
            val janrainAuthDto: JanrainAuthDto = webService.linkAccount(token).body()
            janrainDao.replaceJanrainAuth(JanrainAuth(janrainAuthDto))
        }
    }
}
