/*
 * Fills the injectable fields of an AboutApplicationFragment that already exists. It sets the two
 * address use cases that belong to the base fragment, then the fragment's own presenter. The
 * constructor or create only stores the providers, and they are resolved once per injectMembers
 * call.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AboutApplicationFragmentPresenter;

public final class AboutApplicationFragment_MembersInjector implements MembersInjector<AboutApplicationFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<AboutApplicationFragmentPresenter> presenterProvider;

  public AboutApplicationFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AboutApplicationFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutApplicationFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AboutApplicationFragmentPresenter> presenterProvider) {
    return new AboutApplicationFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * Sets the base-fragment fields through BaseFragment_MembersInjector before it asks for the
   * presenter. Every provider is called again on each invocation, so injecting the same fragment
   * twice overwrites all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(AboutApplicationFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly with no null check. A null presenter is stored as given, while a
   * null instance throws NullPointerException. The direct write requires presenter to be visible
   * within this package.
   */
  public static void injectPresenter(AboutApplicationFragment instance,
      AboutApplicationFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
