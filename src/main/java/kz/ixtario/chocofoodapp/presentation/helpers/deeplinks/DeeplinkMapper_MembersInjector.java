/*
 * Sets the getSharedPreferenceDataUseCase field on a DeeplinkMapper that already exists, taking
 * the value from a Dagger Provider. create wraps the provider once, and each injectMembers call
 * then asks that provider for a value and passes it to the static setter. The setter writes the
 * field directly, so the field must be reachable from this package.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class DeeplinkMapper_MembersInjector implements MembersInjector<DeeplinkMapper> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public DeeplinkMapper_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  public static MembersInjector<DeeplinkMapper> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new DeeplinkMapper_MembersInjector(getSharedPreferenceDataUseCaseProvider);
  }

  @Override
  public void injectMembers(DeeplinkMapper instance) {
    injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
  }

  /**
   * Writes the field with no provider involved, so a caller that already holds a use case can wire
   * a mapper by hand.
   */
  public static void injectGetSharedPreferenceDataUseCase(DeeplinkMapper instance,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    instance.getSharedPreferenceDataUseCase = getSharedPreferenceDataUseCase;
  }
}
