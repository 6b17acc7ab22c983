/*
 * Builds BonusViewModel instances for Dagger. Each get() call pulls one GetAllBonusesUseCase and
 * one GetSharedPreferenceDataUseCase from the held providers. It passes them, in that order, to
 * the view model's constructor through newInstance.
 */
package kz.ixtario.chocofoodapp.presentation.bonus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllBonusesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class BonusViewModel_Factory implements Factory<BonusViewModel> {
  private final Provider<GetAllBonusesUseCase> getAllBonusesUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public BonusViewModel_Factory(Provider<GetAllBonusesUseCase> getAllBonusesUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.getAllBonusesUseCaseProvider = getAllBonusesUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public BonusViewModel get() {
    // The providers are asked again on every call, so whether the use cases are shared depends on
    // how those providers are scoped, while the view model itself is always new.
    return newInstance(getAllBonusesUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get());
  }

  /**
   * Only stores the two providers, and nothing is fetched from them until get() runs.
   */
  public static BonusViewModel_Factory create(Provider<GetAllBonusesUseCase> getAllBonusesUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new BonusViewModel_Factory(getAllBonusesUseCaseProvider, getSharedPreferenceDataUseCaseProvider);
  }

  /**
   * Skips the providers so that a caller already holding both use cases can build the view model
   * directly.
   */
  public static BonusViewModel newInstance(GetAllBonusesUseCase getAllBonusesUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new BonusViewModel(getAllBonusesUseCase, getSharedPreferenceDataUseCase);
  }
}
