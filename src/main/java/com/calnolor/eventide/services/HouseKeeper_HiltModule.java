/*
 * Registers the HouseKeeper assisted factory in a string-keyed map of worker factories, so that a
 * lookup by the worker's fully qualified class name finds it.
 */
package com.calnolor.eventide.services;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface HouseKeeper_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.calnolor.eventide.services.HouseKeeper")
    WorkerAssistedFactory<? extends ListenableWorker> bind(HouseKeeper_AssistedFactory factory);
}
