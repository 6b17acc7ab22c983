/*
 * Populates a RestaurantReviewsFragment for Dagger, using the same steps as the other fragment
 * injectors. The difference is that the presenter lands in a field named
 * restaurantReviewsFragmentPresenter. Build the injector with create or the constructor, then call
 * injectMembers with a fragment. That call pulls one value from each of the three providers in
 * turn. The two address use cases are handed to the BaseFragment_MembersInjector setters. The
 * presenter is assigned through injectRestaurantReviewsFragmentPresenter. Only the final provider
 * references are kept here.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.RestaurantReviewsFragmentPresenter;

public final class RestaurantReviewsFragment_MembersInjector implements MembersInjector<RestaurantReviewsFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;
  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;
  /**
   * Named after the fragment's restaurantReviewsFragmentPresenter field, which the setter method
   * name also follows.
   */
  private final Provider<RestaurantReviewsFragmentPresenter> restaurantReviewsFragmentPresenterProvider;

  public RestaurantReviewsFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<RestaurantReviewsFragmentPresenter> restaurantReviewsFragmentPresenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.restaurantReviewsFragmentPresenterProvider = restaurantReviewsFragmentPresenterProvider;
  }

  /**
   * Returns a new injector on every call; nothing is pooled here.
   */
  public static MembersInjector<RestaurantReviewsFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<RestaurantReviewsFragmentPresenter> restaurantReviewsFragmentPresenterProvider) {
    return new RestaurantReviewsFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, restaurantReviewsFragmentPresenterProvider);
  }

  /**
   * Base-class fields are filled before the presenter. A failing provider leaves the later fields
   * as they were.
   */
  @Override
  public void injectMembers(RestaurantReviewsFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectRestaurantReviewsFragmentPresenter(instance, restaurantReviewsFragmentPresenterProvider.get());
  }

  /**
   * Static setter that writes restaurantReviewsFragmentPresenter directly. It works without an
   * injector instance and accepts null.
   */
  public static void injectRestaurantReviewsFragmentPresenter(
      RestaurantReviewsFragment instance,
      RestaurantReviewsFragmentPresenter restaurantReviewsFragmentPresenter) {
    instance.restaurantReviewsFragmentPresenter = restaurantReviewsFragmentPresenter;
  }
}
