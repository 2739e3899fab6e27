/*
 * Hands out ProtoUserPreferencesSerializer instances through Dagger's Factory interface; the
 * factory is a shared singleton, while each get() builds a fresh serializer.
 */
package com.calnolor.eventide.core.data.local.datastore.user.preferences;

import dagger.internal.Factory;

public final class ProtoUserPreferencesSerializer_Factory implements Factory<ProtoUserPreferencesSerializer> {

    /**
     * Holder idiom: INSTANCE is created on the first create() call, and class initialization makes
     * that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ProtoUserPreferencesSerializer_Factory INSTANCE = new ProtoUserPreferencesSerializer_Factory();
    }

    @Override
    public ProtoUserPreferencesSerializer get() {
        return newInstance();
    }

    public static ProtoUserPreferencesSerializer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProtoUserPreferencesSerializer newInstance() {
        return new ProtoUserPreferencesSerializer();
    }
}
