/*
 * Binds each domain interface to its concrete class, so Hilt injects that class wherever the
 * interface is asked for. Each bound class needs an injectable constructor, as EventRepositoryImpl
 * and HistoryRepositoryImpl have.
 */
package com.calnolor.eventide.core.di

import com.calnolor.eventide.core.data.local.datastore.user.preferences.UserPreferencesRepo
import com.calnolor.eventide.core.data.local.datastore.user.preferences.UserPreferencesRepoImpl
import com.calnolor.eventide.core.data.repo.EventRepositoryImpl
import com.calnolor.eventide.core.data.repo.HistoryRepositoryImpl
import com.calnolor.eventide.core.domain.repo.EventRepository
import com.calnolor.eventide.core.domain.repo.HistoryRepository
import com.calnolor.eventide.core.utils.network.ConnectivityManagerNetworkMonitor
import com.calnolor.eventide.core.utils.network.NetworkMonitor
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class DataModule {

    /**
     * Singleton on a Binds method makes every injection of the interface share one instance, even
     * when the class itself is unscoped.
     */
    @Singleton
    @Binds
    abstract fun bindsUserPreferencesRepo(
        userPreferencesRepo: UserPreferencesRepoImpl
    ): UserPreferencesRepo

    @Singleton
    @Binds
    abstract fun bindsNetworkMonitor(
        connectivityManagerNetworkMonitor: ConnectivityManagerNetworkMonitor
    ): NetworkMonitor

    @Singleton
    @Binds
    abstract fun bindsEventRepository(
        eventRepositoryImpl: EventRepositoryImpl
    ): EventRepository

    @Singleton
    @Binds
    abstract fun bindsHistoryRepository(
        historyRepositoryImpl: HistoryRepositoryImpl
    ): HistoryRepository

}
