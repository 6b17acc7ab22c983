/*
 * Injects two fields of a RestaurantReviewsFragment: the shared-preference use case inherited from
 * its base fragment and its own viewModel field. Both values come from providers held since
 * construction and are resolved once per injectMembers call.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.RestaurantReviewsViewModel;

public final class RestaurantReviewsFragment_MembersInjector implements MembersInjector<RestaurantReviewsFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<RestaurantReviewsViewModel> viewModelProvider;

  public RestaurantReviewsFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<RestaurantReviewsViewModel> viewModelProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RestaurantReviewsFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<RestaurantReviewsViewModel> viewModelProvider) {
    return new RestaurantReviewsFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RestaurantReviewsFragment instance) {
    // The base-class field is set first through the base fragment's injector, then the subclass
    // field. Each provider is asked exactly once per call.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel must remain non-private and non-final for this
   * package to write it.
   */
  public static void injectViewModel(RestaurantReviewsFragment instance,
      RestaurantReviewsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
