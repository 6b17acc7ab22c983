/*
 * Creates DeeplinkMapper objects from an Android Context and a GetSharedPreferenceDataUseCase,
 * both taken from stored Providers. get() resolves the two providers, and newInstance invokes the
 * constructor with the results. create() wraps a given pair of providers in a new factory.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class DeeplinkMapper_Factory implements Factory<DeeplinkMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  public DeeplinkMapper_Factory(Provider<Context> contextProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
  }

  /**
   * Reads the context provider first and builds a new mapper on each call; nothing is cached here.
   */
  @Override
  public DeeplinkMapper get() {
    return newInstance(contextProvider.get(), getSharedPreferenceUseCaseProvider.get());
  }

  public static DeeplinkMapper_Factory create(Provider<Context> contextProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    return new DeeplinkMapper_Factory(contextProvider, getSharedPreferenceUseCaseProvider);
  }

  public static DeeplinkMapper newInstance(Context context,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    return new DeeplinkMapper(context, getSharedPreferenceUseCase);
  }
}
