/*
 * Sets the HiltWorkerFactory on a MomentsApp instance after it has been created. injectMembers
 * fetches a factory from the provider and hands it to injectWorkerFactory, which writes it
 * straight into the app's workerFactory field.
 */
package com.calnolor.eventide;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MomentsApp_MembersInjector implements MembersInjector<MomentsApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public MomentsApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MomentsApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MomentsApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(MomentsApp instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // The direct field write means workerFactory cannot be private in MomentsApp.
  public static void injectWorkerFactory(MomentsApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
