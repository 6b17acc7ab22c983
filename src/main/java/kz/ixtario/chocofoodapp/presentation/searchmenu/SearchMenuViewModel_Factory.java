/*
 * Builds SearchMenuViewModel instances for Dagger. The factory keeps one provider for the
 * restaurant-loading use case, resolves it on each get call and passes the result to the view
 * model constructor through newInstance.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtendedSuspend;

public final class SearchMenuViewModel_Factory implements Factory<SearchMenuViewModel> {
  private final Provider<GetRestaurantExtendedSuspend> getRestaurantExtendedSuspendProvider;

  public SearchMenuViewModel_Factory(
      Provider<GetRestaurantExtendedSuspend> getRestaurantExtendedSuspendProvider) {
    this.getRestaurantExtendedSuspendProvider = getRestaurantExtendedSuspendProvider;
  }

  @Override
  public SearchMenuViewModel get() {
    // The provider is asked again on every call, so whether each view model gets its own use case
    // depends on the provider's scoping.
    return newInstance(getRestaurantExtendedSuspendProvider.get());
  }

  public static SearchMenuViewModel_Factory create(
      Provider<GetRestaurantExtendedSuspend> getRestaurantExtendedSuspendProvider) {
    return new SearchMenuViewModel_Factory(getRestaurantExtendedSuspendProvider);
  }

  /**
   * Builds the view model from a use case that is already resolved.
   */
  public static SearchMenuViewModel newInstance(
      GetRestaurantExtendedSuspend getRestaurantExtendedSuspend) {
    return new SearchMenuViewModel(getRestaurantExtendedSuspend);
  }
}
