/*
 * Creates ActivatePromocodeViewModel instances for Dagger from a single ActivatePromocodeUseCase
 * provider. create stores the provider. Each get() resolves it once and passes the result to
 * newInstance, so every call yields a new view model.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.promocode.ActivatePromocodeUseCase;

public final class ActivatePromocodeViewModel_Factory implements Factory<ActivatePromocodeViewModel> {
  private final Provider<ActivatePromocodeUseCase> activatePromocodeUseCaseProvider;

  public ActivatePromocodeViewModel_Factory(
      Provider<ActivatePromocodeUseCase> activatePromocodeUseCaseProvider) {
    this.activatePromocodeUseCaseProvider = activatePromocodeUseCaseProvider;
  }

  @Override
  public ActivatePromocodeViewModel get() {
    // The provider is asked here rather than in the constructor, so the use case is resolved only
    // when a view model is requested.
    return newInstance(activatePromocodeUseCaseProvider.get());
  }

  public static ActivatePromocodeViewModel_Factory create(
      Provider<ActivatePromocodeUseCase> activatePromocodeUseCaseProvider) {
    return new ActivatePromocodeViewModel_Factory(activatePromocodeUseCaseProvider);
  }

  /**
   * Being static, this lets a caller build the view model from an existing use case without a
   * provider.
   */
  public static ActivatePromocodeViewModel newInstance(
      ActivatePromocodeUseCase activatePromocodeUseCase) {
    return new ActivatePromocodeViewModel(activatePromocodeUseCase);
  }
}
