/*
 * Supplies the DataStore that holds ProtoUserPreferences, built by the DatastoreModule singleton
 * from a Context and a ProtoUserPreferencesSerializer. get() resolves both providers and passes
 * them to providesUserPreferencesDatastore, which rejects a null result. create() only stores the
 * providers. Nothing here caches the store, so each get() calls the module method again.
 */
package com.calnolor.eventide.core.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import co.calnolor.moments.core.ProtoUserPreferences;

import com.calnolor.eventide.core.data.local.datastore.user.preferences.ProtoUserPreferencesSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvidesUserPreferencesDatastoreFactory implements Factory<DataStore<ProtoUserPreferences>> {
  private final Provider<Context> contextProvider;

  /**
   * The module method receives this serializer along with the context to build the store.
   */
  private final Provider<ProtoUserPreferencesSerializer> protoUserPreferencesSerializerProvider;

  public DatastoreModule_ProvidesUserPreferencesDatastoreFactory(
      Provider<Context> contextProvider,
      Provider<ProtoUserPreferencesSerializer> protoUserPreferencesSerializerProvider) {
    this.contextProvider = contextProvider;
    this.protoUserPreferencesSerializerProvider = protoUserPreferencesSerializerProvider;
  }

  @Override
  public DataStore<ProtoUserPreferences> get() {
    // The context is resolved before the serializer, in the same order as the parameters of the
    // static method.
    return providesUserPreferencesDatastore(contextProvider.get(), protoUserPreferencesSerializerProvider.get());
  }

  public static DatastoreModule_ProvidesUserPreferencesDatastoreFactory create(
      Provider<Context> contextProvider,
      Provider<ProtoUserPreferencesSerializer> protoUserPreferencesSerializerProvider) {
    return new DatastoreModule_ProvidesUserPreferencesDatastoreFactory(contextProvider, protoUserPreferencesSerializerProvider);
  }

  public static DataStore<ProtoUserPreferences> providesUserPreferencesDatastore(Context context,
      ProtoUserPreferencesSerializer protoUserPreferencesSerializer) {
    // A null store from the module throws here, so a DataStore obtained through this method is
    // never null.
    return Preconditions.checkNotNullFromProvides(DatastoreModule.INSTANCE.providesUserPreferencesDatastore(context, protoUserPreferencesSerializer));
  }
}
