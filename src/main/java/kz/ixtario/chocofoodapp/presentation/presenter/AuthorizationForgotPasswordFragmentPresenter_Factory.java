/*
 * Supplies AuthorizationForgotPasswordFragmentPresenter instances from four providers: the two
 * shared-preference use cases, ResetPasswordUseCase and ErrorHelper. get() resolves each provider
 * once, in that order, and passes the results to newInstance, which creates a new presenter every
 * time.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ResetPasswordUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class AuthorizationForgotPasswordFragmentPresenter_Factory implements Factory<AuthorizationForgotPasswordFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Captures the four providers as given. Null is not rejected here and would fail only inside
   * get().
   */
  public AuthorizationForgotPasswordFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public AuthorizationForgotPasswordFragmentPresenter get() {
    // One provider call per dependency, left to right. A throwing provider aborts the call before
    // any presenter exists.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), errorHelperProvider.get());
  }

  public static AuthorizationForgotPasswordFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new AuthorizationForgotPasswordFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, resetPasswordUseCaseProvider, errorHelperProvider);
  }

  /**
   * Builds a presenter from already-resolved dependencies. The argument order must match the
   * presenter constructor.
   */
  public static AuthorizationForgotPasswordFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      ResetPasswordUseCase resetPasswordUseCase, ErrorHelper errorHelper) {
    return new AuthorizationForgotPasswordFragmentPresenter(getSharedPreferenceDataUseCase, saveSharedPreferenceDataUseCase, resetPasswordUseCase, errorHelper);
  }
}
