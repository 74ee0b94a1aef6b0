/*
 * Assembles repositories by pairing a web service from NetworkModule, DAOs from the databases of
 * DatabaseModule, and the shared SyncJobManager. Each repository has a no-argument overload that
 * reads the account and conference from the current session, and an overload that takes them
 * explicitly. Constraints, flows, Janrain data and menu items use the conference database, while
 * notification settings and conferences use the account-wide galvotor database. Menu items and
 * conferences are tied to the session's app conference rather than its current conference.
 */
package com.galvotor.db1

import com.galvotor.api.NetworkModule
import com.galvotor.api.Session
import com.galvotor.api.dto.ConferenceDto
import com.galvotor.db1.repository.ConferenceRepository
import com.galvotor.db1.repository.ConstraintRepository
import com.galvotor.db1.repository.FlowRepository
import com.galvotor.db1.repository.JanrainRepository
import com.galvotor.db1.repository.MenuItemRepository
import com.galvotor.db1.repository.NotificationSettingRepository
import com.galvotor.db1.syncjob.SyncJobManager

class RepoModule(
  val appInfo: AppInfo,
  val prefModule: PrefModule,
  val networkModule: NetworkModule,
  val databaseModule: DatabaseModule,
  val sessionManager: SessionManager,
  val syncJobManager: SyncJobManager
) {

  fun session(): Session {
    // Throws NullPointerException when the session manager has no session, so every no-argument
    // provider needs an active session.
    return sessionManager.session()!!
  }

  fun provideNotificationSettingRepository(): NotificationSettingRepository {
    // The current conference only selects the web service here, because the DAOs come from the
    // account database.
    return provideNotificationSettingRepository(session().account, session().conference)
  }
  fun provideNotificationSettingRepository(account: Session.Account,
                               conference: ConferenceDto): NotificationSettingRepository {
    val galvotorDb = databaseModule.provideGalvotorDatabase(account)
    return NotificationSettingRepository(
        webService = networkModule.provideGalvotorService(account, conference),
        notificationSettingDao = galvotorDb.notificationSettingDao(),
        syncActionDao = galvotorDb.syncActionDao(),
        syncJobManager = syncJobManager
    )
  }

  fun provideConstraintRepository(): ConstraintRepository {
    return provideConstraintRepository(session().account, session().conference)
  }

  fun provideConstraintRepository(account: Session.Account,
                               conference: ConferenceDto): ConstraintRepository {

    return ConstraintRepository(
        webService = networkModule.provideGalvotorService(account, conference),
        constraintDao = databaseModule.provideConferenceDatabase(account, conference).constraintDao(),
        syncActionDao = databaseModule.provideConferenceDatabase(account, conference).syncActionDao(),
        syncJobManager = syncJobManager
    )
  }

  fun provideFlowRepository(): FlowRepository {
    return provideFlowRepository(session().account, session().conference)
  }

  fun provideFlowRepository(account: Session.Account,
                               conference: ConferenceDto): FlowRepository {
    // run makes the database the receiver, so flowDao and syncActionDao come from one instance.
    return databaseModule.provideConferenceDatabase(account, conference).run {
      FlowRepository(
          webService = networkModule.provideGalvotorService(account, conference),
          flowDao = flowDao(),
          syncActionDao = syncActionDao(),
          isAnonymous = account.isAnonymous(),
          syncJobManager = syncJobManager
      )
    }
  }

  fun provideJanrainRepository(): JanrainRepository {
    return provideJanrainRepository(session().account, session().conference)
  }

  fun provideJanrainRepository(account: Session.Account,
                               conference: ConferenceDto): JanrainRepository {
    // Unlike the other repositories here, this one is built without the SyncJobManager.
    return JanrainRepository(
        webService = networkModule.provideGalvotorService(account, conference),
        janrainDao = databaseModule.provideConferenceDatabase(account, conference).janrainDao(),
        syncActionDao = databaseModule.provideConferenceDatabase(account, conference).syncActionDao()
    )
  }

  fun provideConferenceRepository(): ConferenceRepository {
    return provideConferenceRepository(session().account, session().appConference)
  }

  fun provideConferenceRepository(account: Session.Account,
                                  appConference: ConferenceDto): ConferenceRepository {
    return databaseModule.provideGalvotorDatabase(account).run {
      // isExhibitorApp is true only when the application id is com.galvotor.exhibitor.
      ConferenceRepository(
          webService = networkModule.provideGalvotorService(account, appConference),
          conferenceDao = conferenceDao(),
          syncActionDao = syncActionDao(),
          syncJobManager = syncJobManager,
          isExhibitorApp = appInfo.applicationId == "com.galvotor.exhibitor"
      )
    }
  }

  fun provideMenuItemRepository(): MenuItemRepository {
    return provideMenuItemRepository(session().account, session().appConference)
  }

  fun provideMenuItemRepository(account: Session.Account,
                                conference: ConferenceDto): MenuItemRepository {
    // When reached through the no-argument overload, the database file is keyed by the app
    // conference's id, not by the current conference.
    return databaseModule.provideConferenceDatabase(account, conference).run {
      MenuItemRepository(
          webService = networkModule.provideGalvotorService(account, conference),
          menuItemDao = menuItemDao(),
          syncActionDao = syncActionDao(),
          syncJobManager = syncJobManager
      )
    }
  }
}
