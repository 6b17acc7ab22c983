/*
 * Builds and caches the app-wide object graph: the HTTP client and Api, the database and its DAOs,
 * preferences, the real-time and network-state managers, and the location and in-app review
 * helpers. SingletonCImpl.initialize wraps each shared binding in a DoubleCheck around a
 * SwitchingProvider whose id picks a module factory call, so the first get() builds the object and
 * later calls reuse it. Repositories and DAOs are assembled on each call from these cached pieces.
 * Service and fragment components keep a reference to the singleton component and draw shared
 * objects from it to inject the Firebase service and to build cart use cases. initialize must
 * finish before any provider's get(), because SwitchingProvider reads the provider fields only
 * when get() runs.
 */
package kz.ixtario.chocofoodapp;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.core.NetworkStateManager;
import kz.ixtario.chocofoodapp.data.api.Api;
import kz.ixtario.chocofoodapp.data.api.NullOnEmptyConverterFactory;
import kz.ixtario.chocofoodapp.data.database.Database;
import kz.ixtario.chocofoodapp.data.database.dao.CityDao;
import kz.ixtario.chocofoodapp.data.database.dao.SearchHistoryDao;
import kz.ixtario.chocofoodapp.data.database.dao.StoryDao;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvideCentrifugoManagerFactory;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvideInAppReviewFactory;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvideNetworkStateManagerFactory;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvideReviewManagerFactory;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvideSharedPreferenceFactory;
import kz.ixtario.chocofoodapp.di.DatabaseModule_ProvideCityDaoFactory;
import kz.ixtario.chocofoodapp.di.DatabaseModule_ProvideSearchHistoryDaoFactory;
import kz.ixtario.chocofoodapp.di.DatabaseModule_ProvideStoryDaoFactory;
import kz.ixtario.chocofoodapp.di.DatabaseModule_ProvidesRoomDatabaseFactory;
import kz.ixtario.chocofoodapp.di.NetworkModule_GetGsonFactory;
import kz.ixtario.chocofoodapp.di.NetworkModule_GetHttpClientFactory;
import kz.ixtario.chocofoodapp.di.NetworkModule_ProvidesApiWithRetrofitFactory;
import kz.ixtario.chocofoodapp.di.NetworkModule_ProvidesApiWithScalarRetrofitFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesCitiesDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesExecutorThreadFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesFoodsDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesGeocodedAddressDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesOrderingDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesSearchDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesSearchHistoryDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesStoryDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesUiThreadFactory;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.search_history.SearchHistoryDomainRepository;
import kz.ixtario.chocofoodapp.domain.database.story.StoryDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptStormyUseCase;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;
import kz.ixtario.chocofoodapp.presentation.service.IxtarioFirebaseService;
import kz.ixtario.chocofoodapp.presentation.service.IxtarioFirebaseService_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper;

import okhttp3.OkHttpClient;

/*
 * Generated class that wires the application-wide dependency graph. This file covers the
 * singleton component's providers, its service and fragment sub-components, and the cart
 * and additionals use-case factories.
 * Members used here but declared elsewhere in the class:
 *   private GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase()
 *   private ErrorEventsHelper errorEventsHelper()
 *   private FcmBroadcastReceiver fcmBroadcastReceiver()
 *   private SaveSharedPreferenceUseCase saveSharedPreferenceUseCase()
 *   private GetRemoteConfigsUseCaseSuspend getRemoteConfigsUseCaseSuspend()
 *   private GetChocoAccessTokenUseCaseSuspend getChocoAccessTokenUseCaseSuspend()
 *   private AddressesDomainRepository addressesDomainRepository()
 *   public static final class Builder
 *   private static final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC
 *   private static final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder
 *   private static final class ActivityCImpl extends AppController_HiltComponents.ActivityC
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppController_HiltComponents_SingletonC {
  // Singleton-scoped component that holds one caching provider per shared object and builds
  // repositories and DAOs on demand from them. Child component builders receive this instance, so
  // every object they produce shares the same caches.
  private static final class SingletonCImpl extends AppController_HiltComponents.SingletonC {
    /**
     * Self-reference passed to each SwitchingProvider and to the child builders, so all of them
     * read the same provider fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<SharedPreferences> provideSharedPreferenceProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<OkHttpClient> getHttpClientProvider;

    /**
     * Api built by id 0 through the retrofit factory; the field at 123 holds a separate Api from
     * id 12, and the two share one cached OkHttpClient and one Gson.
     */
    private Provider<Api> providesApiWithRetrofitProvider;

    private Provider<CentrifugoManager> provideCentrifugoManagerProvider;

    private Provider<NetworkStateManager> provideNetworkStateManagerProvider;

    /**
     * Cached Database that every DAO helper below reads, so all DAOs come from a single database
     * instance.
     */
    private Provider<Database> providesRoomDatabaseProvider;

    private Provider<AuthorizationManager> authorizationManagerProvider;

    private Provider<FavoritesManager> favoritesManagerProvider;

    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<ReviewManager> provideReviewManagerProvider;

    private Provider<InAppReviewHelper> provideInAppReviewProvider;

    private Provider<Api> providesApiWithScalarRetrofitProvider;

    /**
     * Takes both Api variants and calls the module factory on every call; only the two Api
     * instances are cached. For example, calling this twice runs the factory twice, while cases 0
     * and 12 each run once.
     */
    private OrderingDomainRepository orderingDomainRepository() {
      return RepositoryModule_ProvidesOrderingDomainRepositoryFactory.providesOrderingDomainRepository(providesApiWithRetrofitProvider.get(), providesApiWithScalarRetrofitProvider.get());
    }

    /**
     * Fetches the DAO from the cached Database on each call. The first use anywhere triggers case
     * 6, which builds the Room database from the application context.
     */
    private CityDao cityDao() {
      return DatabaseModule_ProvideCityDaoFactory.provideCityDao(providesRoomDatabaseProvider.get());
    }

    /**
     * Combines local city storage, reached through cityDao(), with the network Api.
     */
    private CitiesDomainRepository citiesDomainRepository() {
      return RepositoryModule_ProvidesCitiesDomainRepositoryFactory.providesCitiesDomainRepository(cityDao(), providesApiWithRetrofitProvider.get());
    }

    private FoodsDomainRepository foodsDomainRepository() {
      return RepositoryModule_ProvidesFoodsDomainRepositoryFactory.providesFoodsDomainRepository(providesApiWithRetrofitProvider.get());
    }

    private GeocodedAddressDomainRepository geocodedAddressDomainRepository() {
      return RepositoryModule_ProvidesGeocodedAddressDomainRepositoryFactory.providesGeocodedAddressDomainRepository(providesApiWithRetrofitProvider.get());
    }

    private StoryDao storyDao() {
      return DatabaseModule_ProvideStoryDaoFactory.provideStoryDao(providesRoomDatabaseProvider.get());
    }

    /**
     * Backed only by local story storage; no Api is involved.
     */
    private StoryDomainRepository storyDomainRepository() {
      return RepositoryModule_ProvidesStoryDomainRepositoryFactory.providesStoryDomainRepository(storyDao());
    }

    /**
     * Needs the addresses repository from addressesDomainRepository() as well as the Api, so each
     * call builds that helper's result afresh before calling the factory.
     */
    private SearchDomainRepository searchDomainRepository() {
      return RepositoryModule_ProvidesSearchDomainRepositoryFactory.providesSearchDomainRepository(providesApiWithRetrofitProvider.get(), addressesDomainRepository());
    }

    private SearchHistoryDao searchHistoryDao() {
      return DatabaseModule_ProvideSearchHistoryDaoFactory.provideSearchHistoryDao(providesRoomDatabaseProvider.get());
    }

    /**
     * Each call fetches a fresh DAO through searchHistoryDao() and hands it to the factory; only
     * the underlying Database is shared.
     */
    private SearchHistoryDomainRepository searchHistoryDomainRepository() {
      return RepositoryModule_ProvidesSearchHistoryDomainRepositoryFactory.providesSearchHistoryDomainRepository(searchHistoryDao());
    }

    /**
     * Each field receives a DoubleCheck wrapper, which runs its SwitchingProvider at most once and
     * returns the cached result afterwards, so each of these 13 objects is a singleton of this
     * component. Nothing is built here. The only rule is that every field must be assigned before
     * any get(); for example, case 0 reads getHttpClientProvider when it runs, and a field still
     * null at that point would throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideSharedPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 2));
      this.getGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 3));
      // Ids do not follow assignment order, and each id must match its case in
      // SwitchingProvider.get (1 is the OkHttpClient branch). A mismatched id would hand out an
      // object of another type through the unchecked cast, and the error would surface only where
      // the value is used.
      this.getHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      this.providesApiWithRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Api>(singletonCImpl, 0));
      this.provideCentrifugoManagerProvider = DoubleCheck.provider(new SwitchingProvider<CentrifugoManager>(singletonCImpl, 4));
      this.provideNetworkStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStateManager>(singletonCImpl, 5));
      this.providesRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 6));
      this.authorizationManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationManager>(singletonCImpl, 7));
      this.favoritesManagerProvider = DoubleCheck.provider(new SwitchingProvider<FavoritesManager>(singletonCImpl, 8));
      this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationProviderClient>(singletonCImpl, 9));
      // ReviewManager (id 11) is assigned before InAppReviewHelper (id 10), even though the id 10
      // branch needs it. Lookup happens only inside get(), so both are ready by then in any order.
      this.provideReviewManagerProvider = DoubleCheck.provider(new SwitchingProvider<ReviewManager>(singletonCImpl, 11));
      this.provideInAppReviewProvider = DoubleCheck.provider(new SwitchingProvider<InAppReviewHelper>(singletonCImpl, 10));
      this.providesApiWithScalarRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Api>(singletonCImpl, 12));
    }

    /**
     * Returns a new empty immutable set on every call; this component contributes no Boolean to
     * it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new builder on each call. It is bound to this component, so every
     * activity-retained component reuses the same cached singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Works the same way for services; ServiceCBuilder requires a Service before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectAppController(AppController appController) {
      injectAppController2(appController);
    }

    /**
     * Sets members in a fixed order through AppController_MembersInjector's static setters and
     * returns the same instance. CentrifugoManager, NetworkStateManager and Gson come from cached
     * providers. As a result, the CentrifugoManager injected at 208 is the same instance that case
     * 5 passes into the NetworkStateManager factory.
     */
    private AppController injectAppController2(AppController instance) {
      AppController_MembersInjector.injectFcmBroadcastReceiver(instance, fcmBroadcastReceiver());
      AppController_MembersInjector.injectSaveSharedPreferencesDataUseCase(instance, saveSharedPreferenceUseCase());
      AppController_MembersInjector.injectGetSharedPreferenceUseCase(instance, getSharedPreferenceDataUseCase());
      AppController_MembersInjector.injectGetRemoteConfigsUseCaseSuspend(instance, getRemoteConfigsUseCaseSuspend());
      AppController_MembersInjector.injectGetChocoAccessTokenUseCaseSuspend(instance, getChocoAccessTokenUseCaseSuspend());
      AppController_MembersInjector.injectCentrifugoManager(instance, provideCentrifugoManagerProvider.get());
      AppController_MembersInjector.injectNetworkStateManager(instance, provideNetworkStateManagerProvider.get());
      AppController_MembersInjector.injectEventsHelper(instance, errorEventsHelper());
      AppController_MembersInjector.injectGson(instance, getGsonProvider.get());
      return instance;
    }

    /**
     * A single Provider class serves all 13 bindings, with id selecting the branch. It holds no
     * cache of its own; caching comes only from the DoubleCheck wrappers in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are read through the component's provider fields, so building one binding
        // can build others first. For example, the first get for id 0 evaluates its arguments left
        // to right: id 1 (the client, with its interceptors), then a new converter factory, then
        // id 3 (Gson). Later calls for 1 and 3 return cached values.
        switch (id) {
          case 0: // kz.ixtario.chocofoodapp.data.api.Api 
          // Ids 0 and 12 differ only in the module factory they call. Each creates its own
          // NullOnEmptyConverterFactory but shares the cached client and Gson.
          return (T) NetworkModule_ProvidesApiWithRetrofitFactory.providesApiWithRetrofit(singletonCImpl.getHttpClientProvider.get(), new NullOnEmptyConverterFactory(), singletonCImpl.getGsonProvider.get());

          case 1: // okhttp3.OkHttpClient 
          // The six interceptor and info arguments come from the component's helper methods once,
          // when the client is first built. The single client is then reused by both Api variants.
          return (T) NetworkModule_GetHttpClientFactory.getHttpClient(singletonCImpl.chuckerInterceptor(), singletonCImpl.applicationInformationUseCase(), singletonCImpl.sentryInterceptor(), singletonCImpl.localeInterceptor(), singletonCImpl.authInterceptor(), singletonCImpl.authHeaderInterceptor());

          case 2: // android.content.SharedPreferences 
          // The context comes from the applicationContextModule field, which is read when this
          // branch runs rather than when it is wired.
          return (T) ApplicationModule_ProvideSharedPreferenceFactory.provideSharedPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.google.gson.Gson 
          return (T) NetworkModule_GetGsonFactory.getGson();

          case 4: // kz.ixtario.chocofoodapp.core.CentrifugoManager 
          // Also uses the cached Gson. The first get for NetworkStateManager (id 5) reaches this
          // branch through provideCentrifugoManagerProvider if nothing has built it before.
          return (T) ApplicationModule_ProvideCentrifugoManagerFactory.provideCentrifugoManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getSharedPreferenceDataUseCase(), singletonCImpl.getCentrifugeUserUseCaseSuspend(), singletonCImpl.getGsonProvider.get(), singletonCImpl.errorEventsHelper());

          case 5: // kz.ixtario.chocofoodapp.core.NetworkStateManager 
          return (T) ApplicationModule_ProvideNetworkStateManagerFactory.provideNetworkStateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCentrifugoManagerProvider.get());

          case 6: // kz.ixtario.chocofoodapp.data.database.Database 
          // Only the application context is needed. Because of the DoubleCheck wrapper, this
          // factory runs once, however many DAOs are requested.
          return (T) DatabaseModule_ProvidesRoomDatabaseFactory.providesRoomDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager 
          // Has no dependencies, yet stays one shared instance because of the DoubleCheck wrapper.
          return (T) new AuthorizationManager();

          case 8: // kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager 
          // The three favorites use cases are built once, when the single FavoritesManager is
          // created, and are passed to its constructor.
          return (T) new FavoritesManager(singletonCImpl.getFavoriteIdsUseCase(), singletonCImpl.addFavoriteRestaurantUseCase(), singletonCImpl.deleteFavoriteRestaurantUseCase());

          case 9: // com.google.android.gms.location.FusedLocationProviderClient 
          return (T) ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper 
          // Depends on id 11, so the first get here builds the ReviewManager before the two review
          // use cases are created.
          return (T) ApplicationModule_ProvideInAppReviewFactory.provideInAppReview(singletonCImpl.provideReviewManagerProvider.get(), singletonCImpl.checkInAppReviewAvailabilityUseCase(), singletonCImpl.postInAppReviewSubmissionUseCase());

          case 11: // com.google.android.play.core.review.ReviewManager 
          return (T) ApplicationModule_ProvideReviewManagerFactory.provideReviewManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // kz.ixtario.chocofoodapp.data.api.Api 
          return (T) NetworkModule_ProvidesApiWithScalarRetrofitFactory.providesApiWithScalarRetrofit(singletonCImpl.getHttpClientProvider.get(), new NullOnEmptyConverterFactory(), singletonCImpl.getGsonProvider.get());

          // Reached only for an id outside 0 to 12; the AssertionError carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service-scoped component that keeps only the singleton reference and draws every value it
  // injects from it.
  private static final class ServiceCImpl extends AppController_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectIxtarioFirebaseService(IxtarioFirebaseService ixtarioFirebaseService) {
      injectIxtarioFirebaseService2(ixtarioFirebaseService);
    }

    /**
     * Sets the two members from singleton helpers at injection time and returns the same instance.
     */
    private IxtarioFirebaseService injectIxtarioFirebaseService2(
        IxtarioFirebaseService instance) {
      IxtarioFirebaseService_MembersInjector.injectSaveSharedPreferenceUseCase(instance, singletonCImpl.saveSharedPreferenceUseCase());
      IxtarioFirebaseService_MembersInjector.injectNotificationHelper(instance, singletonCImpl.notificationHelper());
      return instance;
    }
  }

  // Collects the Service for a new ServiceCImpl. service() must be called before build().
  private static final class ServiceCBuilder implements AppController_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service is rejected at once by checkNotNull instead of failing later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppController_HiltComponents.ServiceC build() {
      // Throws if service() was never called; otherwise each build returns a new ServiceCImpl that
      // shares this builder's singleton component.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Fragment-scoped component that holds links to the singleton, activity-retained and activity
  // components, so its helpers can draw on any enclosing scope; the helpers that follow use only
  // singletonCImpl.
  private static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Builds a new use case on each call from the singleton's order repository and
     * preference-reading use case.
     */
    private GetOrderReceiptStormyUseCase getOrderReceiptStormyUseCase() {
      return new GetOrderReceiptStormyUseCase(singletonCImpl.orderDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * All cart use cases share one shape: executor-thread and UI-thread values from
     * RepositoryModule factories, called anew each time, plus the singleton's cart repository.
     * Each call builds a new use case.
     */
    private DatabaseClearCartUseCase databaseClearCartUseCase() {
      return new DatabaseClearCartUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.cartDomainRepository());
    }

    private DatabaseGetCartItemUseCase databaseGetCartItemUseCase() {
      return new DatabaseGetCartItemUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.cartDomainRepository());
    }

    private DatabaseUpdateCartItemUseCase databaseUpdateCartItemUseCase() {
      return new DatabaseUpdateCartItemUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.cartDomainRepository());
    }

    private DatabaseAddCartItemUseCase databaseAddCartItemUseCase() {
      return new DatabaseAddCartItemUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.cartDomainRepository());
    }

    private DatabaseRemoveCertainCartUseCase databaseRemoveCertainCartUseCase() {
      return new DatabaseRemoveCertainCartUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.cartDomainRepository());
    }

    /**
     * Has the same shape as the cart use cases, but takes the additionals repository instead of
     * the cart repository.
     */
    private DatabaseAddAdditionalUseCase databaseAddAdditionalUseCase() {
      return new DatabaseAddAdditionalUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.additionalsDomainRepository());
    }
  }
}
