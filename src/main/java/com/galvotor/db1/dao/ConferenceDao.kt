/*
 * Writes conference records and their days from API DTOs, and serves lookups, observable list
 * queries and day lists. createOrUpdateConferences runs inside one transaction: it upserts each
 * conference and rebuilds that conference's day rows. The list methods build their SQL through
 * ConferenceQueryBuilder and pass it to a raw query whose Flowable re-emits whenever the
 * conference table changes.
 */
package com.galvotor.db1.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.galvotor.api.dto.ConferenceDto
import com.galvotor.db1.querybuilder.ConferenceQueryBuilder
import com.galvotor.db1.vo.Conference
import com.galvotor.db1.vo.ConferenceDay
import com.galvotor.db1.vo.ConferenceListItem

import io.reactivex.Flowable

@Dao
abstract class ConferenceDao {
    // region Create or Update
    @Transaction
    open fun createOrUpdateConferences(conferencesDto: List<ConferenceDto>) {
        // Conferences missing from the input list stay in the table, since only the conferences
        // given are replaced; an empty list writes nothing.
        for (conferenceDto in conferencesDto) {
            replaceConference(Conference(conferenceDto))

            // Removing the old days first makes the stored days match this DTO exactly, rather
            // than adding to the rows of earlier syncs. A conflicting day row would make the plain
            // insert below throw and roll back the whole transaction.
            deleteDaysByConferenceId(conferenceDto.id)
            for (conferenceDayDto in conferenceDto.days) {
                replaceConferenceDay(ConferenceDay(conferenceDto.id,
                    conferenceDayDto))
            }
        }
    }
    // endregion

    // region Find
    @Query("SELECT * FROM conference WHERE id = :id")
    abstract fun findById(id: Long): Conference?
    // endregion

    // region Past Conference List Items
    // Both raw queries observe the same entity, so the past query runs through the upcoming raw query method.
    fun pastConferenceListItems(terms: String? = null): Flowable<List<ConferenceListItem>> = upcomingConferenceListItems(
        ConferenceQueryBuilder(
            terms = terms,
            past = true).query())

    @RawQuery(observedEntities = [ Conference::class ])
    abstract fun pastConferenceListItems(query: SupportSQLiteQuery): Flowable<List<ConferenceListItem>>
    // endregion

    // region Upcoming Conference List Items
    fun upcomingConferenceListItems(terms: String? = null): Flowable<List<ConferenceListItem>> = upcomingConferenceListItems(
        ConferenceQueryBuilder(
            terms = terms,
            upcoming = true).query())

    @RawQuery(observedEntities = [ Conference::class ])
    abstract fun upcomingConferenceListItems(query: SupportSQLiteQuery): Flowable<List<ConferenceListItem>>
    // endregion

    // region CRUD
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceConference(conference: Conference)
    // endregion

    // region Conference Day CRUD
    @Query("delete from conference_day where conference_id = :conferenceId")
    abstract fun deleteDaysByConferenceId(conferenceId: Long)

    @Insert
    abstract fun replaceConferenceDay(day: ConferenceDay)

    /**
     * Emits the days in ascending date order and emits again whenever conference_day changes.
     */
    @Query("select * from conference_day where conference_id = :conferenceId order by date")
    abstract fun conferenceDays(conferenceId: Long): LiveData<List<ConferenceDay>>
    // endregion
}
