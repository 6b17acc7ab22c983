/*
 * Wires the app's object graph for Dagger Hilt dependency injection. A singleton-level component
 * builds network interceptors, preference access, repositories and use cases, and builders create
 * view-model-scoped and view-scoped child components. Child builders collect and check their
 * required inputs, then pass the parent component references down so each child can reach the
 * parents' bindings. Inside the singleton component, shared objects come from Provider fields read
 * with get(), and the private methods build everything else by calling one another, so asking for
 * one high-level object builds its whole chain of dependencies. The constructor stores the
 * application context module before calling initialize, and every method that needs a Context
 * reads it back from that stored module.
 */
package kz.ixtario.chocofoodapp;
import android.content.SharedPreferences;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.Gson;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.core.NetworkStateManager;
import kz.ixtario.chocofoodapp.core.network.AuthHeaderInterceptor;
import kz.ixtario.chocofoodapp.core.network.AuthInterceptor;
import kz.ixtario.chocofoodapp.core.network.LocaleInterceptor;
import kz.ixtario.chocofoodapp.core.network.SentryInterceptor;
import kz.ixtario.chocofoodapp.data.api.Api;
import kz.ixtario.chocofoodapp.data.database.Database;
import kz.ixtario.chocofoodapp.data.database.dao.AdditionalDao;
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao;
import kz.ixtario.chocofoodapp.data.database.dao.CartDao;
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao;
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvideNotificationHelperFactory;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvidesSMSBroadcastReceiverFactory;
import kz.ixtario.chocofoodapp.di.ApplicationModule_ProvidesSMSRetrieverHelperFactory;
import kz.ixtario.chocofoodapp.di.DatabaseModule_ProvideAdditionalDaoFactory;
import kz.ixtario.chocofoodapp.di.DatabaseModule_ProvideAddressDaoFactory;
import kz.ixtario.chocofoodapp.di.DatabaseModule_ProvideCartDaoFactory;
import kz.ixtario.chocofoodapp.di.DatabaseModule_ProvideCartItemSelectedCountDaoFactory;
import kz.ixtario.chocofoodapp.di.NetworkModule_GetChuckerInterceptorFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvideAddressDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesAdditionalsDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesAuthorizationDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesBaseDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesCartDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesCartRemoteDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesCentrifugoDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesExecutorThreadFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesOrderDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesPromotionsDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesRestaurantDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesSharedPreferencesDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesUiThreadFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesUserDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository;
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.database.cart.CartDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.cart.CartRemoteDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.centrifugo.CentrifugoDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.centrifugo.GetCentrifugeUserUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.AddFavoriteRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.DeleteFavoriteRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.CheckInAppReviewAvailabilityUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetChocoAccessTokenUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostInAppReviewSubmissionUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenOld;
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.sms.SMSConverterUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper;
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper;
import kz.ixtario.chocofoodapp.presentation.receivers.FcmBroadcastReceiver;
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler.CrashlyticsAdapter;
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler.SentryAdapter;
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper;

import okhttp3.OkHttpClient;

public final class DaggerAppController_HiltComponents_SingletonC {
  /**
   * Collects the two inputs a view-model component needs, a SavedStateHandle and a
   * ViewModelLifecycle. It also keeps the singleton and activity-retained parents so the built
   * component can reach their bindings. Both setters must be called before build().
   */
  private static final class ViewModelCBuilder implements AppController_HiltComponents.ViewModelC.Builder {
    /**
     * Both inputs stay null until their setter runs, and build() checks each one and refuses to go
     * on while either is missing.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * The parent references are fixed at construction and are passed unchanged into every
     * component this builder creates.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws a NullPointerException here, so a null handle fails at the setter call
      // instead of surfacing later inside build(). Returning this lets the setter calls chain.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewModelC build() {
      // Each check throws an IllegalStateException naming the missing type if its setter was never
      // called. For example, calling only savedStateHandle() and then build() fails on the second
      // check.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() call creates a new ViewModelCImpl, and repeated builds from the same builder
      // reuse the handle and lifecycle values already stored.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-scoped component that holds references to its three ancestor components (singleton,
   * activity-retained and activity) so it can reach their bindings.
   */
  private static final class ViewCImpl extends AppController_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builds a ViewCImpl for one View. The view is the only required input, because the three parent
   * components are fixed when the builder is created.
   */
  private static final class ViewCBuilder implements AppController_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null immediately with a NullPointerException, and returns this for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was never called, so no ViewCImpl is built without
      // a View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Application-wide component. Objects that must be shared come from the Provider fields below,
   * and the private methods build everything else by chaining into each other. Many of these
   * methods use new, so each call to such a method returns a fresh object graph rather than a
   * cached one.
   */
  private static final class SingletonCImpl extends AppController_HiltComponents.SingletonC {
    /**
     * Supplies the application Context to the chucker, auth, app-information, notification and
     * SMS-retriever helpers. The Context is read through
     * ApplicationContextModule_ProvideContextFactory on every call rather than cached in a field.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * None of the Provider fields is assigned in the constructor body. The methods below call
     * get() on them, so they rely on initialize() having set these fields before any such method
     * runs.
     */
    private Provider<AuthorizationManager> authorizationManagerProvider;

    private Provider<FavoritesManager> favoritesManagerProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<CentrifugoManager> provideCentrifugoManagerProvider;

    private Provider<OkHttpClient> getHttpClientProvider;

    private Provider<NetworkStateManager> provideNetworkStateManagerProvider;

    private Provider<ReviewManager> provideReviewManagerProvider;

    private Provider<InAppReviewHelper> provideInAppReviewProvider;

    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<SharedPreferences> provideSharedPreferenceProvider;

    /**
     * Every DAO method below fetches the database from this provider and pulls its DAO from it. As
     * a result, the cart, cart-count, address and additional DAOs all come from whatever Database
     * this provider returns.
     */
    private Provider<Database> providesRoomDatabaseProvider;

    private Provider<Api> providesApiWithScalarRetrofitProvider;

    /**
     * Every network-backed repository in this class takes its Api from this provider: user, base,
     * order, centrifugo, cart remote, address, restaurant, promotions and authorization.
     */
    private Provider<Api> providesApiWithRetrofitProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // The module is stored before initialize runs, so any helper method reached during
      // initialization already finds it set.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    private ChuckerInterceptor chuckerInterceptor() {
      // Builds a Chucker interceptor from the application Context on each call.
      return NetworkModule_GetChuckerInterceptorFactory.getChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private SentryInterceptor sentryInterceptor() {
      // Each call builds a new ErrorEventsHelper, and through it a full preference chain for both
      // of its adapters.
      return new SentryInterceptor(errorEventsHelper());
    }

    private ErrorEventsHelper errorEventsHelper() {
      // Each of the two adapters gets its own GetSharedPreferenceDataUseCase. One call here
      // therefore creates two SharedPreferencesHelper objects, both wrapping whatever
      // SharedPreferences the provider returns.
      return new ErrorEventsHelper(sentryAdapter(), crashlyticsAdapter());
    }

    private SentryAdapter sentryAdapter() {
      return new SentryAdapter(getSharedPreferenceDataUseCase());
    }

    private SharedPreferencesHelper sharedPreferencesHelper() {
      // This is the bottom of every preference chain in the class and the only place the
      // SharedPreferences provider is read.
      return new SharedPreferencesHelper(provideSharedPreferenceProvider.get());
    }

    private SharedPreferencesDomainRepository sharedPreferencesDomainRepository() {
      // Preference reads and writes both go through this repository, and
      // getSharedPreferenceDataUseCase and saveSharedPreferenceUseCase each wrap a freshly built
      // one.
      return RepositoryModule_ProvidesSharedPreferencesDomainRepositoryFactory.providesSharedPreferencesDomainRepository(sharedPreferencesHelper());
    }

    private GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase() {
      return new GetSharedPreferenceDataUseCase(sharedPreferencesDomainRepository());
    }

    private CrashlyticsAdapter crashlyticsAdapter() {
      return new CrashlyticsAdapter(getSharedPreferenceDataUseCase());
    }

    private LocaleInterceptor localeInterceptor() {
      // Takes Gson from getGsonProvider, the same provider that also feeds
      // restaurantDomainRepository.
      return new LocaleInterceptor(getGsonProvider.get());
    }

    private AuthInterceptor authInterceptor() {
      // Combines Context, preferences and error reporting. One call builds three
      // SharedPreferencesHelper objects: one here and two inside errorEventsHelper().
      return new AuthInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPreferencesHelper(), errorEventsHelper());
    }

    private AuthHeaderInterceptor authHeaderInterceptor() {
      // Needs only preferences, unlike authInterceptor, which also takes a Context and error
      // reporting.
      return new AuthHeaderInterceptor(sharedPreferencesHelper());
    }

    private ApplicationInformationUseCase applicationInformationUseCase() {
      return new ApplicationInformationUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private UserDomainRepository userDomainRepository() {
      return RepositoryModule_ProvidesUserDomainRepositoryFactory.providesUserDomainRepository(providesApiWithRetrofitProvider.get());
    }

    private SendFcmToken sendFcmToken() {
      // Takes the executor and UI thread objects from their module factories, plus a user
      // repository. sendFcmTokenOld is wired the same way with a repository of its own.
      return new SendFcmToken(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), userDomainRepository());
    }

    private SendFcmTokenOld sendFcmTokenOld() {
      return new SendFcmTokenOld(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), userDomainRepository());
    }

    private FcmBroadcastReceiver fcmBroadcastReceiver() {
      // One call reaches providesApiWithRetrofitProvider.get() twice, once for each token sender's
      // user repository. It also builds a separate preference read chain for the receiver itself.
      return new FcmBroadcastReceiver(sendFcmToken(), sendFcmTokenOld(), getSharedPreferenceDataUseCase(), applicationInformationUseCase());
    }

    private SaveSharedPreferenceUseCase saveSharedPreferenceUseCase() {
      return new SaveSharedPreferenceUseCase(sharedPreferencesDomainRepository());
    }

    private BaseDomainRepository baseDomainRepository() {
      return RepositoryModule_ProvidesBaseDomainRepositoryFactory.providesBaseDomainRepository(providesApiWithRetrofitProvider.get());
    }

    private GetRemoteConfigsUseCaseSuspend getRemoteConfigsUseCaseSuspend() {
      return new GetRemoteConfigsUseCaseSuspend(baseDomainRepository());
    }

    private OrderDomainRepository orderDomainRepository() {
      return RepositoryModule_ProvidesOrderDomainRepositoryFactory.providesOrderDomainRepository(providesApiWithRetrofitProvider.get());
    }

    private GetChocoAccessTokenUseCaseSuspend getChocoAccessTokenUseCaseSuspend() {
      // Reads and writes preferences through two separate use cases, each with its own repository
      // chain, and calls the order repository.
      return new GetChocoAccessTokenUseCaseSuspend(getSharedPreferenceDataUseCase(), saveSharedPreferenceUseCase(), orderDomainRepository());
    }

    private CentrifugoDomainRepository centrifugoDomainRepository() {
      return RepositoryModule_ProvidesCentrifugoDomainRepositoryFactory.providesCentrifugoDomainRepository(providesApiWithRetrofitProvider.get());
    }

    private GetCentrifugeUserUseCaseSuspend getCentrifugeUserUseCaseSuspend() {
      // Pairs the centrifugo repository with a preference read use case.
      return new GetCentrifugeUserUseCaseSuspend(centrifugoDomainRepository(), getSharedPreferenceDataUseCase());
    }

    private CartDao cartDao() {
      return DatabaseModule_ProvideCartDaoFactory.provideCartDao(providesRoomDatabaseProvider.get());
    }

    private CartItemSelectedCountDao cartItemSelectedCountDao() {
      return DatabaseModule_ProvideCartItemSelectedCountDaoFactory.provideCartItemSelectedCountDao(providesRoomDatabaseProvider.get());
    }

    private CartDomainRepository cartDomainRepository() {
      // Local only: built from two DAOs and no Api, while cartRemoteDomainRepository covers the
      // network side.
      return RepositoryModule_ProvidesCartDomainRepositoryFactory.providesCartDomainRepository(cartDao(), cartItemSelectedCountDao());
    }

    private CartRemoteDomainRepository cartRemoteDomainRepository() {
      return RepositoryModule_ProvidesCartRemoteDomainRepositoryFactory.providesCartRemoteDomainRepository(providesApiWithRetrofitProvider.get());
    }

    private AddressDao addressDao() {
      return DatabaseModule_ProvideAddressDaoFactory.provideAddressDao(providesRoomDatabaseProvider.get());
    }

    private AddressesDomainRepository addressesDomainRepository() {
      // Mixes the address DAO with the Api. addressDao() also feeds restaurantDomainRepository and
      // promotionsDomainRepository, so all three draw on the same database provider.
      return RepositoryModule_ProvideAddressDomainRepositoryFactory.provideAddressDomainRepository(addressDao(), providesApiWithRetrofitProvider.get());
    }

    private AdditionalDao additionalDao() {
      return DatabaseModule_ProvideAdditionalDaoFactory.provideAdditionalDao(providesRoomDatabaseProvider.get());
    }

    private AdditionalsDomainRepository additionalsDomainRepository() {
      // Built from a DAO only, with no network access.
      return RepositoryModule_ProvidesAdditionalsDomainRepositoryFactory.providesAdditionalsDomainRepository(additionalDao());
    }

    private NotificationHelper notificationHelper() {
      // Gets a Context and a preference writer; this helper receives SaveSharedPreferenceUseCase,
      // not the read use case.
      return ApplicationModule_ProvideNotificationHelperFactory.provideNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), saveSharedPreferenceUseCase());
    }

    private SMSBroadcastReceiver sMSBroadcastReceiver() {
      // Each call passes in a new SMSConverterUseCase, which takes no dependencies.
      return ApplicationModule_ProvidesSMSBroadcastReceiverFactory.providesSMSBroadcastReceiver(new SMSConverterUseCase());
    }

    private SMSRetrieverHelper sMSRetrieverHelper() {
      return ApplicationModule_ProvidesSMSRetrieverHelperFactory.providesSMSRetrieverHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private RestaurantDomainRepository restaurantDomainRepository() {
      // Needs the Api, the address DAO and Gson. Each of the three favorite use cases below builds
      // its own restaurant repository through this method.
      return RepositoryModule_ProvidesRestaurantDomainRepositoryFactory.providesRestaurantDomainRepository(providesApiWithRetrofitProvider.get(), addressDao(), getGsonProvider.get());
    }

    private GetFavoriteIdsUseCase getFavoriteIdsUseCase() {
      // Reading, adding and deleting favorites share one shape: a restaurant repository plus a
      // preference read use case.
      return new GetFavoriteIdsUseCase(restaurantDomainRepository(), getSharedPreferenceDataUseCase());
    }

    private AddFavoriteRestaurantUseCase addFavoriteRestaurantUseCase() {
      return new AddFavoriteRestaurantUseCase(restaurantDomainRepository(), getSharedPreferenceDataUseCase());
    }

    private DeleteFavoriteRestaurantUseCase deleteFavoriteRestaurantUseCase() {
      return new DeleteFavoriteRestaurantUseCase(restaurantDomainRepository(), getSharedPreferenceDataUseCase());
    }

    private PromotionsDomainRepository promotionsDomainRepository() {
      return RepositoryModule_ProvidesPromotionsDomainRepositoryFactory.providesPromotionsDomainRepository(providesApiWithRetrofitProvider.get(), addressDao());
    }

    private CheckInAppReviewAvailabilityUseCase checkInAppReviewAvailabilityUseCase() {
      // Review availability and review submission are wired the same way, with an order repository
      // plus preference reads.
      return new CheckInAppReviewAvailabilityUseCase(orderDomainRepository(), getSharedPreferenceDataUseCase());
    }

    private PostInAppReviewSubmissionUseCase postInAppReviewSubmissionUseCase() {
      return new PostInAppReviewSubmissionUseCase(orderDomainRepository(), getSharedPreferenceDataUseCase());
    }

    private AuthorizationDomainRepository authorizationDomainRepository() {
      // Network only, taking just the Api.
      return RepositoryModule_ProvidesAuthorizationDomainRepositoryFactory.providesAuthorizationDomainRepository(providesApiWithRetrofitProvider.get());
    }
  }
}
