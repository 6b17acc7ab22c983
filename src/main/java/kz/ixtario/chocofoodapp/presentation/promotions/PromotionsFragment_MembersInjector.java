/*
 * Fills the injectable fields of an already created PromotionsFragment. injectMembers first sets
 * the two address use cases through BaseFragment_MembersInjector, then writes the presenter field.
 * Each call takes a value from each of the three providers. The static
 * injectPromotionsFragmentPresenter lets other code set only the presenter.
 */
package kz.ixtario.chocofoodapp.presentation.promotions;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

/**
 * Stateless apart from the three final provider fields, so one injector can serve any number of
 * fragments.
 */
public final class PromotionsFragment_MembersInjector
    implements MembersInjector<PromotionsFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<PromotionsFragmentPresenter> promotionsFragmentPresenterProvider;

  public PromotionsFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<PromotionsFragmentPresenter> promotionsFragmentPresenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.promotionsFragmentPresenterProvider = promotionsFragmentPresenterProvider;
  }

  public static MembersInjector<PromotionsFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<PromotionsFragmentPresenter> promotionsFragmentPresenterProvider) {
    return new PromotionsFragment_MembersInjector(
        getCurrentAddressUseCaseProvider,
        checkAddressDataUseCaseProvider,
        promotionsFragmentPresenterProvider);
  }

  /**
   * Sets the base-class fields before the subclass field. Each call pulls a fresh value from every
   * provider, so injecting the same fragment twice overwrites all three fields.
   */
  @Override
  public void injectMembers(PromotionsFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(
        instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(
        instance, checkAddressDataUseCaseProvider.get());
    injectPromotionsFragmentPresenter(instance, promotionsFragmentPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so promotionsFragmentPresenter must be visible from this package.
   * No null check is made on either argument.
   */
  public static void injectPromotionsFragmentPresenter(
      PromotionsFragment instance, PromotionsFragmentPresenter promotionsFragmentPresenter) {
    instance.promotionsFragmentPresenter = promotionsFragmentPresenter;
  }
}
