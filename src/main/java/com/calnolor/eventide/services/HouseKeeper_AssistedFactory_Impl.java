/*
 * Implements the HouseKeeper assisted factory by forwarding the Context and WorkerParameters to
 * HouseKeeper_Factory, which adds the injected repository. Both static methods wrap one new
 * implementation in an InstanceFactory, so the returned provider gives back that single object
 * each time.
 */
package com.calnolor.eventide.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HouseKeeper_AssistedFactory_Impl implements HouseKeeper_AssistedFactory {
    private final HouseKeeper_Factory delegateFactory;

    HouseKeeper_AssistedFactory_Impl(HouseKeeper_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public HouseKeeper create(Context context, WorkerParameters parameters) {
        // The delegate builds the worker, and this method only passes the runtime arguments
        // through.
        return delegateFactory.get(context, parameters);
    }

    public static Provider<HouseKeeper_AssistedFactory> create(
            HouseKeeper_Factory delegateFactory) {
        return InstanceFactory.create(new HouseKeeper_AssistedFactory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<HouseKeeper_AssistedFactory> createFactoryProvider(
            HouseKeeper_Factory delegateFactory) {
        return InstanceFactory.create(new HouseKeeper_AssistedFactory_Impl(delegateFactory));
    }
}
