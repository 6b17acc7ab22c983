/*
 * Fills the injected fields of a MultipleCategoriesFragment. The constructor or create() stores
 * two providers without resolving them. Each injectMembers call pulls one value from each provider
 * and writes it into the fragment: first the shared-preference use case, through the base-fragment
 * injector, then the favorites manager, directly into the fragment's field.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MultipleCategoriesFragment_MembersInjector implements MembersInjector<MultipleCategoriesFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  public MultipleCategoriesFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<MultipleCategoriesFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new MultipleCategoriesFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, favoritesManagerProvider);
  }

  @Override
  public void injectMembers(MultipleCategoriesFragment instance) {
    // The base-class member is injected before the fragment's own field. get() runs on every
    // injection, so whether two fragments share an instance depends on the provider's binding.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  // Static so other injectors can set this field without holding the providers. It writes the
  // value exactly as given, null included, with no check.
  public static void injectFavoritesManager(MultipleCategoriesFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
