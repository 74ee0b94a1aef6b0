/*
 * Builds Room databases and caches them by file name: one galvotor database per account, and one
 * conference database per conference and account pair. Repeated calls with the same identifiers
 * return the cached instance instead of building another. Both builders use destructive fallback
 * migration, so a schema change without a migration wipes the stored data. The session overloads
 * differ only in taking the app conference or the current conference.
 */
package com.galvotor.db1

import android.content.Context

import androidx.room.Room

import com.galvotor.api.Session
import com.galvotor.api.dto.ConferenceDto

class DatabaseModule(
  val context: Context
) {

  private var galvotorDbs = mutableMapOf<String, GalvotorDatabase>()
  private var conferenceDbs = mutableMapOf<String, ConferenceDatabase>()

  fun provideGalvotorDatabase(session: Session): GalvotorDatabase {
    return provideGalvotorDatabase(session.account)
  }

  fun provideGalvotorDatabase(account: Session.Account): GalvotorDatabase {
    // The file name depends only on the account identifier, e.g. identifier 42 gives
    // room_galvotor_42.db.
    val filename = "room_galvotor_${account.identifier}.db"
    return galvotorDbs.getOrPut(filename){
      Room.databaseBuilder(context, GalvotorDatabase::class.java, filename)
          .fallbackToDestructiveMigration()
          .build()
    }
  }

  fun provideAppConferenceDatabase(session: Session): ConferenceDatabase {
    return provideConferenceDatabase(session.account, session.appConference)
  }

  fun provideConferenceDatabase(session: Session): ConferenceDatabase {
    return provideConferenceDatabase(session.account, session.conference)
  }

  fun provideConferenceDatabase(account: Session.Account, conference: ConferenceDto): ConferenceDatabase {
    // For example, conference id 7 with account identifier 42 gives room_conference_7_42.db.
    val filename = "room_conference_${conference.id}_${account.identifier}.db"
    return conferenceDbs.getOrPut(filename){
      Room.databaseBuilder(context, ConferenceDatabase::class.java, filename)
          .fallbackToDestructiveMigration()
          .build()
    }
  }
}
