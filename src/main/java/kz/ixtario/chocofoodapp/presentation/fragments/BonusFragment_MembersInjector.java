/*
 * Fills the bonus fragment's dependencies after it has been constructed. The providers given to
 * the constructor are asked for values on every injectMembers call: the two address use cases go
 * to the base-fragment injector first, then the bonus presenter is assigned.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.BonusFragmentPresenter;

/**
 * Has no per-fragment state, only the three providers.
 */
public final class BonusFragment_MembersInjector implements MembersInjector<BonusFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * Resolved once per injection; this provider's binding decides whether presenters are shared.
   */
  private final Provider<BonusFragmentPresenter> presenterProvider;

  public BonusFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<BonusFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Convenience factory with the same behaviour as the constructor.
   */
  public static MembersInjector<BonusFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<BonusFragmentPresenter> presenterProvider) {
    return new BonusFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BonusFragment instance) {
    // The inherited fields come first so the base-fragment part is complete before the presenter
    // is set.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct write to a non-private field; a null instance throws NullPointerException and a null
   * presenter is kept as is.
   */
  public static void injectPresenter(BonusFragment instance, BonusFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
