/*
 * Fills the injectable fields of an existing SearchFragment. injectMembers() first sets the two
 * address use cases through BaseFragment_MembersInjector, which handles the base fragment's
 * fields. It then assigns the search presenter through injectSearchFragmentPresenter().
 */
package kz.ixtario.chocofoodapp.presentation.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<SearchFragmentPresenter> searchFragmentPresenterProvider;

  /**
   * Only stores the three providers. Each one is first called inside injectMembers().
   */
  public SearchFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<SearchFragmentPresenter> searchFragmentPresenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.searchFragmentPresenterProvider = searchFragmentPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<SearchFragmentPresenter> searchFragmentPresenterProvider) {
    return new SearchFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, searchFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Base-type fields are set before the subclass field, so the address use cases are in place
    // when the presenter is assigned. Each call asks the providers again, so injecting the same
    // fragment twice overwrites all three fields.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectSearchFragmentPresenter(instance, searchFragmentPresenterProvider.get());
  }

  /**
   * Being static, it sets the presenter on a fragment without needing a MembersInjector instance.
   * Because it writes the field directly, searchFragmentPresenter must stay non-private and
   * visible from this package.
   */
  public static void injectSearchFragmentPresenter(SearchFragment instance,
      SearchFragmentPresenter searchFragmentPresenter) {
    instance.searchFragmentPresenter = searchFragmentPresenter;
  }
}
