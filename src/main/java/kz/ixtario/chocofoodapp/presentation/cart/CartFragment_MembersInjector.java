/*
 * Fills the injectable fields of a CartFragment. injectMembers first sets the
 * GetSharedPreferenceDataUseCase through BaseFragment_MembersInjector's setter, then assigns
 * authorizationManager directly. Both values come from providers stored at construction, and they
 * are fetched again on each injectMembers call.
 */
package kz.ixtario.chocofoodapp.presentation.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public CartFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    // Only stores the providers, and no dependency is resolved until injectMembers runs.
    return new CartFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // The base-fragment field is set first, reusing the base injector's static setter rather than
    // writing that field here.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
  }

  /**
   * Writes straight to the field, so authorizationManager cannot be private for this class to
   * reach it, and the method is static so callers can set the field without an injector instance.
   */
  public static void injectAuthorizationManager(CartFragment instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }
}
