/*
 * Fills the dependency fields of a FoodCategoryFragment that already exists. injectMembers pulls
 * one value from each of four providers and assigns it, handing the shared-preference field to
 * BaseFragment_MembersInjector. Each static inject method writes one field and can also be used on
 * its own. Until injectMembers runs, those fields keep their default null.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoodCategoryFragment_MembersInjector implements MembersInjector<FoodCategoryFragment> {
  // This provider serves a field that the base fragment's injector assigns, not one written by
  // this class.
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<ErrorEventsHelper> errorEventsHelperProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  public FoodCategoryFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<ErrorEventsHelper> errorEventsHelperProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.errorEventsHelperProvider = errorEventsHelperProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
  }

  public static MembersInjector<FoodCategoryFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<ErrorEventsHelper> errorEventsHelperProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    return new FoodCategoryFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, errorEventsHelperProvider, favoritesManagerProvider, centrifugoManagerProvider);
  }

  // Sets the base-class field first, then the three fragment fields. Each call asks every provider
  // again, so injecting twice can replace the fields with different objects.
  @Override
  public void injectMembers(FoodCategoryFragment instance) {
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectErrorEventsHelper(instance, errorEventsHelperProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectCentrifugoManager(instance, centrifugoManagerProvider.get());
  }

  // Writes the field directly, so errorEventsHelper, like the other two fields, must be accessible
  // from this package. No null check is made.
  public static void injectErrorEventsHelper(FoodCategoryFragment instance,
      ErrorEventsHelper errorEventsHelper) {
    instance.errorEventsHelper = errorEventsHelper;
  }

  public static void injectFavoritesManager(FoodCategoryFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectCentrifugoManager(FoodCategoryFragment instance,
      CentrifugoManager centrifugoManager) {
    instance.centrifugoManager = centrifugoManager;
  }
}
