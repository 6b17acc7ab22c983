/*
 * Builds CouponsFragmentPresenter instances for Dagger from four providers: saving shared
 * preferences, reading shared preferences, fetching coupons, and an ErrorHelper. The constructor
 * and create store the providers, and get() resolves each one once per call. newInstance then
 * passes the four values to the presenter constructor in that order.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetCouponsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class CouponsFragmentPresenter_Factory implements Factory<CouponsFragmentPresenter> {
  /**
   * Although its name ends in DataUseCaseProvider, this field holds a SaveSharedPreferenceUseCase
   * provider. The save provider comes before the read provider in every parameter list.
   */
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<GetCouponsUseCase> getCouponsUseCaseProvider;

  /**
   * ErrorHelper is the only dependency here that is not a use case, and it always takes the fourth
   * and last position.
   */
  private final Provider<ErrorHelper> errorHelperProvider;

  public CouponsFragmentPresenter_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetCouponsUseCase> getCouponsUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.getCouponsUseCaseProvider = getCouponsUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public CouponsFragmentPresenter get() {
    // Returns a new presenter on each call. The four dependencies are requested left to right, so
    // if the coupons provider throws, the error helper provider is never asked.
    return newInstance(saveSharedPreferenceDataUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), getCouponsUseCaseProvider.get(), errorHelperProvider.get());
  }

  public static CouponsFragmentPresenter_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetCouponsUseCase> getCouponsUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new CouponsFragmentPresenter_Factory(saveSharedPreferenceDataUseCaseProvider, getSharedPreferenceDataUseCaseProvider, getCouponsUseCaseProvider, errorHelperProvider);
  }

  public static CouponsFragmentPresenter newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetCouponsUseCase getCouponsUseCase, ErrorHelper errorHelper) {
    return new CouponsFragmentPresenter(saveSharedPreferenceDataUseCase, getSharedPreferenceDataUseCase, getCouponsUseCase, errorHelper);
  }
}
