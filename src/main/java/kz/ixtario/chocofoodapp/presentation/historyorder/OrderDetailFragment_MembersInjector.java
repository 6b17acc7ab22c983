/*
 * Fills the dependency fields of an OrderDetailFragment from five providers that are stored at
 * construction. injectMembers asks each provider for a value and writes it straight into the
 * fragment. It starts with the shared-preference use case, set through
 * BaseFragment_MembersInjector, then sets Gson, CentrifugoManager, SupportManager and
 * FavoritesManager. Each static inject method does a single assignment, so it can also be called
 * on its own without an injector instance.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.core.SupportManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  // Keeps the providers rather than values, so nothing is resolved until injectMembers runs.
  public OrderDetailFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<CentrifugoManager> centrifugoManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<CentrifugoManager> centrifugoManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new OrderDetailFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, gsonProvider, centrifugoManagerProvider, supportManagerProvider, favoritesManagerProvider);
  }

  // Each call to injectMembers calls get() on every provider again; whether the fragment receives
  // a fresh object or a reused one depends on how each provider is bound.
  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // The superclass field is set first, before the fragment's own fields, through the base class
    // injector rather than through a method in this class.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCentrifugoManager(instance, centrifugoManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  public static void injectGson(OrderDetailFragment instance, Gson gson) {
    // This is a direct field assignment, so the gson field in OrderDetailFragment cannot be
    // private; a null argument is stored as it is.
    instance.gson = gson;
  }

  public static void injectCentrifugoManager(OrderDetailFragment instance,
      CentrifugoManager centrifugoManager) {
    instance.centrifugoManager = centrifugoManager;
  }

  public static void injectSupportManager(OrderDetailFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectFavoritesManager(OrderDetailFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
