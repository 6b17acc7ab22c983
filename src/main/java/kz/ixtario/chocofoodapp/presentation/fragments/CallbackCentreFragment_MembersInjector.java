/*
 * Injects the callback-centre fragment once it has been created. Three providers stored by the
 * constructor feed each injectMembers call, which sets the base fragment's two address use cases
 * through its injector and then places the callback-centre presenter in the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.CallbackCentreFragmentPresenter;

/**
 * Keeps only the providers, so repeated calls for different fragments do not affect each other.
 */
public final class CallbackCentreFragment_MembersInjector implements MembersInjector<CallbackCentreFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * Asked for a value on every injection; presenter sharing follows from this provider's binding.
   */
  private final Provider<CallbackCentreFragmentPresenter> presenterProvider;

  public CallbackCentreFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<CallbackCentreFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor, with no null checks on the providers.
   */
  public static MembersInjector<CallbackCentreFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<CallbackCentreFragmentPresenter> presenterProvider) {
    return new CallbackCentreFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CallbackCentreFragment instance) {
    // Both base-class fields are set before the presenter, so the subclass field is always written
    // last.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Needs presenter to be non-private and reachable from this package; the passed value, even
   * null, is assigned without checks.
   */
  public static void injectPresenter(CallbackCentreFragment instance,
      CallbackCentreFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
