/*
 * Application class that plants a logging tree and schedules hourly housekeeping work at startup.
 * It gives WorkManager a configuration that uses the injected Hilt worker factory, so workers can
 * get injected dependencies.
 */
package com.calnolor.eventide

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.calnolor.eventide.core.utils.CrashlyticsTree
import com.calnolor.eventide.services.HouseKeeper
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class MomentsApp : Hilt_MomentsApp(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Builds a new Configuration on each access and reads workerFactory, so it must not be read
     * before injection has happened.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Must run first, because the Hilt base class injects workerFactory here.
        super.onCreate()
        initTimber()
        startWorker()
    }

    private fun initTimber() {
        Timber.plant(CrashlyticsTree(false))
    }

    private fun startWorker() {
        val houseKeeperPeriodicRequest =
            PeriodicWorkRequest.Builder(HouseKeeper::class.java, 1, TimeUnit.HOURS)
                .build()
        // Uses a unique name with CANCEL_AND_REENQUEUE, so each app start replaces any existing
        // "House Keeper" schedule and at most one stays enqueued.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "House Keeper",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            houseKeeperPeriodicRequest
        )
    }
}
