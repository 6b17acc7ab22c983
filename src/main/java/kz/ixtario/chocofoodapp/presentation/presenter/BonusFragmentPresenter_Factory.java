/*
 * Produces BonusFragmentPresenter instances for dagger from three providers that hold an
 * ErrorHelper, a GetSharedPreferenceDataUseCase and a GetAllBonusesUseCase.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllBonusesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class BonusFragmentPresenter_Factory implements Factory<BonusFragmentPresenter> {
  private final Provider<ErrorHelper> errorHelperProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<GetAllBonusesUseCase> getAllBonusesUseCaseProvider;

  /**
   * ErrorHelper is the first parameter here, and that position is kept through get(), create and
   * newInstance down to the presenter constructor.
   */
  public BonusFragmentPresenter_Factory(Provider<ErrorHelper> errorHelperProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetAllBonusesUseCase> getAllBonusesUseCaseProvider) {
    this.errorHelperProvider = errorHelperProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.getAllBonusesUseCaseProvider = getAllBonusesUseCaseProvider;
  }

  @Override
  public BonusFragmentPresenter get() {
    // Each call fetches values from the three providers in order, error helper first, and wraps
    // them in a new presenter.
    return newInstance(errorHelperProvider.get(), getSharedPreferenceUseCaseProvider.get(), getAllBonusesUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call.
   */
  public static BonusFragmentPresenter_Factory create(
      Provider<ErrorHelper> errorHelperProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetAllBonusesUseCase> getAllBonusesUseCaseProvider) {
    return new BonusFragmentPresenter_Factory(errorHelperProvider, getSharedPreferenceUseCaseProvider, getAllBonusesUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, with no
   * provider involved.
   */
  public static BonusFragmentPresenter newInstance(ErrorHelper errorHelper,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      GetAllBonusesUseCase getAllBonusesUseCase) {
    return new BonusFragmentPresenter(errorHelper, getSharedPreferenceUseCase, getAllBonusesUseCase);
  }
}
