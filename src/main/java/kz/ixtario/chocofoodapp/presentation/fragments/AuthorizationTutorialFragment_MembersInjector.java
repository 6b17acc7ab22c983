/*
 * Wires an authorization tutorial fragment's fields once the fragment object exists. The
 * constructor stores three providers. On each injectMembers call the base-fragment injector
 * receives the two address use cases, then this class assigns the tutorial presenter, so inherited
 * fields are always set before the subclass field.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationTutorialFragmentPresenter;

/**
 * Reusable for many fragments, since it keeps only providers and no per-fragment data.
 */
public final class AuthorizationTutorialFragment_MembersInjector implements MembersInjector<AuthorizationTutorialFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * Called through get() once per injected fragment; presenter sharing depends on the provider's
   * scope.
   */
  private final Provider<AuthorizationTutorialFragmentPresenter> presenterProvider;

  public AuthorizationTutorialFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationTutorialFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Behaves like the constructor; arguments are stored, not checked.
   */
  public static MembersInjector<AuthorizationTutorialFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationTutorialFragmentPresenter> presenterProvider) {
    return new AuthorizationTutorialFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthorizationTutorialFragment instance) {
    // Both calls pass fresh provider values to the base-fragment injector before the presenter
    // step below.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment: presenter must be visible from this package, and a null instance
   * raises NullPointerException.
   */
  public static void injectPresenter(AuthorizationTutorialFragment instance,
      AuthorizationTutorialFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
