/*
 * Declares the factory interface Dagger implements to build HouseKeeper workers from runtime
 * arguments.
 */
package com.calnolor.eventide.services;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface HouseKeeper_AssistedFactory extends WorkerAssistedFactory<HouseKeeper> {
}
