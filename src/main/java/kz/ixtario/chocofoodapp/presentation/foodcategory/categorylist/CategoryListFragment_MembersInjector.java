/*
 * Fills the injected fields of a CategoryListFragment. The constructor or create() stores two
 * providers without resolving them. Each injectMembers call asks each provider for a value and
 * writes it into the fragment: first the shared-preference use case, through the base-fragment
 * injector, then the favorites manager, straight into the fragment's field.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist;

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
public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  public CategoryListFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<CategoryListFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new CategoryListFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, favoritesManagerProvider);
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // The superclass member is set before the fragment's own. Since get() runs on every injection,
    // whether fragments share one instance depends on the provider's binding.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  // Static so callers without the providers can set this field. The value is written as given,
  // null included, with no check.
  public static void injectFavoritesManager(CategoryListFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
