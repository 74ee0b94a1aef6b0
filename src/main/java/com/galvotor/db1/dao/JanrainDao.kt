/*
 * Mirrors Janrain provider and auth records from the API and derives the provider list used for
 * sharing. Each replace method empties its table and reinserts from the DTOs in its own
 * transaction; each provider also gets one action row per enabled action. The sharing query joins
 * the two tables by provider name, so its result follows whatever auth rows the last
 * replaceJanrainAuths call left.
 */
package com.galvotor.db1.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.galvotor.api.dto.JanrainAuthDto
import com.galvotor.api.dto.JanrainProviderDto
import com.galvotor.db1.vo.JanrainAuth
import com.galvotor.db1.vo.JanrainProvider
import com.galvotor.db1.vo.JanrainProviderAction
import com.galvotor.db1.vo.JanrainProviderListItem

import io.reactivex.Flowable

@Dao
abstract class JanrainDao {
    // region Replace
    @Transaction
    open fun replaceJanrainProviders(providersDto: List<JanrainProviderDto>) {
        deleteAllJanrainProviders()

        for (providerDto in providersDto) {
            replaceJanrainProvider(JanrainProvider(providerDto))

            // Action rows use REPLACE, so an action that maps to an existing key overwrites that
            // row instead of failing the transaction.
            for (enabledAction in providerDto.enabledActions) {
                replaceJanrainProviderAction(JanrainProviderAction(providerDto.id,
                    enabledAction))
            }
        }
    }

    @Transaction
    open fun replaceJanrainAuths(janrainAuthsDto: List<JanrainAuthDto>) {
        deleteAllJanrainAuths()

        for (authDto in janrainAuthsDto) {
            replaceJanrainAuth(JanrainAuth(authDto))
        }
    }
    // endregion

    // region Delete All
    @Query("DELETE FROM janrain_auth")
    abstract fun deleteAllJanrainAuths()

    @Query("DELETE FROM janrain_providers")
    abstract fun deleteAllJanrainProviders()
    // endregion

    // region Delete By Provider Id
    @Query("DELETE FROM janrain_auth WHERE janrain_provider_id = :providerId")
    abstract fun deleteJanrainAuthByProviderId(providerId: Long)
    // endregion

    // region Sharing
    @Query("SELECT jp.id, jp.share_enabled, jp.display_title, jp.display_name, CASE WHEN ja.provider_name IS NULL THEN 0 ELSE 1 END authenticated " +
            "FROM janrain_provider jp LEFT JOIN janrain_auth ja ON (jp.name = ja.provider_name AND ja.user_id <> 0) " +
            "WHERE jp.share_enabled = 1")
    /**
     * authenticated is 1 only when an auth row has the provider's name and a non-zero user_id,
     * otherwise 0. Only share-enabled providers appear, and a provider matched by several such
     * auth rows yields one item per match.
     */
    abstract fun janrainProviderListItemsForSharing(): Flowable<List<JanrainProviderListItem>>
    // endregion

    // region CRUD
    @Insert
    abstract fun replaceJanrainAuth(janrainAuth: JanrainAuth)

    @Insert
    abstract fun replaceJanrainProvider(janrainProvider: JanrainProvider)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceJanrainProviderAction(janrainProviderAction: JanrainProviderAction)
    // endregion
}
