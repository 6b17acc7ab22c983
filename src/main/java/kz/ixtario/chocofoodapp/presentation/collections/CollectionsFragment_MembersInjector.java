/*
 * Fills a CollectionsFragment's injected fields from three providers. injectMembers first sets the
 * base fragment's shared-preference use case through BaseFragment_MembersInjector. It then sets
 * the favorites manager and the Gson instance through the static setters in this class. Those
 * setters write the fragment's fields directly, so the fields must be reachable from this package.
 */
package kz.ixtario.chocofoodapp.presentation.collections;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionsFragment_MembersInjector implements MembersInjector<CollectionsFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<Gson> gsonProvider;

  public CollectionsFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider, Provider<Gson> gsonProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  // Returns the injector as the MembersInjector interface, so callers depend only on
  // injectMembers.
  public static MembersInjector<CollectionsFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider, Provider<Gson> gsonProvider) {
    return new CollectionsFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, favoritesManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CollectionsFragment instance) {
    // The superclass field is set before the subclass fields, and each provider is asked again on
    // every injectMembers call.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  // Static so other injection code can set this field without an injector instance; it makes no
  // null check and overwrites any earlier value.
  public static void injectFavoritesManager(CollectionsFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectGson(CollectionsFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
