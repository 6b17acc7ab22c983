/*
 * Produces PaymentFragmentPresenter objects for Dagger from providers of UserProfileUseCase,
 * GetSharedPreferenceDataUseCase and SaveSharedPreferenceUseCase. The injector obtains the factory
 * through create. Each get then resolves all three providers and passes the results to
 * newInstance, the single path to the constructor.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class PaymentFragmentPresenter_Factory implements Factory<PaymentFragmentPresenter> {
  /**
   * Dependencies are kept as Providers so they are resolved on each get call instead of at factory
   * creation. The scope of each binding decides whether presenters share instances.
   */
  private final Provider<UserProfileUseCase> getUserProfileUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  public PaymentFragmentPresenter_Factory(
      Provider<UserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider) {
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public PaymentFragmentPresenter get() {
    return newInstance(getUserProfileUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get());
  }

  public static PaymentFragmentPresenter_Factory create(
      Provider<UserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider) {
    return new PaymentFragmentPresenter_Factory(getUserProfileUseCaseProvider, getSharedPreferenceUseCaseProvider, saveSharedPreferenceDataUseCaseProvider);
  }

  /**
   * Argument order follows the presenter constructor: UserProfileUseCase, then
   * GetSharedPreferenceDataUseCase, then SaveSharedPreferenceUseCase. Because the types are
   * distinct, a misordering is a compile error.
   */
  public static PaymentFragmentPresenter newInstance(UserProfileUseCase getUserProfileUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase) {
    return new PaymentFragmentPresenter(getUserProfileUseCase, getSharedPreferenceUseCase, saveSharedPreferenceDataUseCase);
  }
}
