/*
 * Binds each domain repository interface to its data-layer implementation. Some are built here
 * from ApiImplementation and the DAOs of the injected Database, and some are handed over
 * ready-made when Dagger can construct the concrete class itself. None of the providers has a
 * scope annotation, so Dagger calls the method again for every injection and each consumer gets
 * its own repository object. Shared state lives only in what these objects wrap, such as the
 * database and the default preferences file. The two named Scheduler bindings let use cases
 * subscribe on a background pool and deliver results on the main thread.
 */
package kz.ixtario.chocofoodapp.di.modules

import android.content.Context

import android.preference.PreferenceManager

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named

import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.tableActions.additionals.AdditionalsRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.address.AddressRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.cart.CartRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.city.CitiesRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.history.OrderHistoryRepository
import kz.ixtario.chocofoodapp.data.repository.address.GeocodedAddressRepository
import kz.ixtario.chocofoodapp.data.repository.address.SuggestAddressesRepository
import kz.ixtario.chocofoodapp.data.repository.address.UserSuggestAddressesRepository
import kz.ixtario.chocofoodapp.data.repository.address.YandexRepository
import kz.ixtario.chocofoodapp.data.repository.authorization.AuthorizationRepository
import kz.ixtario.chocofoodapp.data.repository.base.BaseRepository
import kz.ixtario.chocofoodapp.data.repository.base.UnauthorizedUserRepository
import kz.ixtario.chocofoodapp.data.repository.foods.FoodsRepository
import kz.ixtario.chocofoodapp.data.repository.map.RestaurantLocationPinsRepository
import kz.ixtario.chocofoodapp.data.repository.order.OrderRepository
import kz.ixtario.chocofoodapp.data.repository.ordering.OrderingRepository
import kz.ixtario.chocofoodapp.data.repository.promotions.PromotionsRepository
import kz.ixtario.chocofoodapp.data.repository.restaurant.RestaurantRepository
import kz.ixtario.chocofoodapp.data.repository.search.SearchRepository
import kz.ixtario.chocofoodapp.data.repository.tutorials.TutorialsRepository
import kz.ixtario.chocofoodapp.data.repository.user.UserRepository
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesRepository
import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.database.cart.CartDomainRepository
import kz.ixtario.chocofoodapp.domain.database.history.OrderHistoryDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.address.SuggestAddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.address.UserSuggestAddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.address.YandexDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.base.UnauthorizedUserDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.map.RestaurantLocationPinsDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.tutorials.TutorialsDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository

/**
 * Module of the MVP screens' RepositoryComponent (not part of the Hilt graph): each domain
 * repository over ApiImplementation and the Room database of DatabaseModule, and the two
 * schedulers the Rx use cases run on.
 */
@Module
@DisableInstallInCheck
class RepositoryModule {

    /**
     * Every provider here is unscoped, so this builds a new BaseRepository on each injection
     * around whatever ApiImplementation the graph supplies.
     */
    @Provides
    fun providesBaseDomainRepository(apiImplementation: ApiImplementation): BaseDomainRepository =
        BaseRepository(apiImplementation)

    @Provides
    fun providesUnauthorizedUserDomainRepository(unauthorizedUserRepository: UnauthorizedUserRepository): UnauthorizedUserDomainRepository =
        unauthorizedUserRepository

    /**
     * The one ApiImplementation instance is passed for both constructor parameters, so it fills
     * both roles OrderingRepository asks for.
     */
    @Provides
    fun providesOrderingDomainRepository(apiImplementation: ApiImplementation): OrderingDomainRepository =
        OrderingRepository(apiImplementation, apiImplementation)

    @Provides
    fun providesOrderDomainRepository(apiImplementation: ApiImplementation): OrderDomainRepository =
        OrderRepository(apiImplementation)

    @Provides
    fun providesAuthorizationDomainRepository(apiImplementation: ApiImplementation): AuthorizationDomainRepository =
        AuthorizationRepository(apiImplementation)

    @Provides
    fun providesSharedPreferencesDomainRepository(@ApplicationContext context: Context): SharedPreferencesDomainRepository =
        SharedPreferencesRepository(SharedPreferencesHelper(PreferenceManager.getDefaultSharedPreferences(context)))

    @Provides
    fun providesFoodsDomainRepository(apiImplementation: ApiImplementation): FoodsDomainRepository =
        FoodsRepository(apiImplementation)

    /**
     * A new Gson instance configured as lenient is built for each injection and belongs to this
     * repository alone.
     */
    @Provides
    fun providesRestaurantDomainRepository(apiImplementation: ApiImplementation, database: Database): RestaurantDomainRepository =
        RestaurantRepository(apiImplementation, database.getAddressDao(), GsonBuilder().setLenient().create())

    /**
     * Uses the same address DAO as the restaurant, search and address providers, so all of them
     * work on the same stored address data.
     */
    @Provides
    fun providesPromotionsDomainRepository(apiImplementation: ApiImplementation, database: Database): PromotionsDomainRepository =
        PromotionsRepository(apiImplementation, database.getAddressDao())

    @Provides
    fun providesGeocodedAddressDomainRepository(apiImplementation: ApiImplementation): GeocodedAddressDomainRepository =
        GeocodedAddressRepository(apiImplementation)

    @Provides
    fun providesSuggestAddressesDomainRepository(suggestAddressesRepository: SuggestAddressesRepository): SuggestAddressesDomainRepository =
        suggestAddressesRepository

    @Provides
    fun providesUserSuggestAddressDomainRepository(userSuggestAddressesRepository: UserSuggestAddressesRepository): UserSuggestAddressesDomainRepository =
        userSuggestAddressesRepository

    @Provides
    fun providesYandexDomainRepository(yandexRepository: YandexRepository): YandexDomainRepository = yandexRepository

    @Provides
    fun providesUserDomainRepository(apiImplementation: ApiImplementation): UserDomainRepository =
        UserRepository(apiImplementation)

    @Provides
    fun providesTutorialDomainRepository(tutorialsRepository: TutorialsRepository): TutorialsDomainRepository =
        tutorialsRepository

    @Provides
    fun provideRestaurantLocationPinsDomainRepository(restaurantLocationPinsRepository: RestaurantLocationPinsRepository): RestaurantLocationPinsDomainRepository =
        restaurantLocationPinsRepository

    /**
     * Argument order must follow each constructor: here the city DAO comes before the API, the
     * reverse of AddressRepository below.
     */
    @Provides
    fun providesCitiesDomainRepository(database: Database, apiImplementation: ApiImplementation): CitiesDomainRepository =
        CitiesRepository(database.getCityDao(), apiImplementation)

    /**
     * The cart repository takes two DAOs from the same Database, one for cart rows and one for the
     * selected counts of cart items.
     */
    @Provides
    fun providesCartDomainRepository(database: Database): CartDomainRepository =
        CartRepository(database.getCartDao(), database.getCartItemSelectedCountDao())

    @Provides
    fun providesAdditionalsDomainRepository(database: Database): AdditionalsDomainRepository =
        AdditionalsRepository(database.getAdditionalsDao())

    @Provides
    fun providesOrderHistoryDomainRepository(database: Database): OrderHistoryDomainRepository =
        OrderHistoryRepository(database.getOrderHistoryDao())

    /**
     * SearchRepository gets its own AddressRepository built inline rather than the
     * AddressesDomainRepository binding below. Both wrap the same address DAO and API, so they are
     * separate objects over the same data.
     */
    @Provides
    fun providesSearchDomainRepository(apiImplementation: ApiImplementation, database: Database): SearchDomainRepository =
        SearchRepository(apiImplementation, AddressRepository(database.getAddressDao(), apiImplementation))

    @Provides
    fun providesAddressesDomainRepository(apiImplementation: ApiImplementation, database: Database): AddressesDomainRepository =
        AddressRepository(database.getAddressDao(), apiImplementation)

    /**
     * Schedulers.io() is a growable thread pool meant for blocking work such as network and
     * database calls. Injection sites must ask for the exact name "executor_thread", or Dagger
     * finds no binding.
     */
    @Provides
    @Named("executor_thread")
    fun providesExecutorThread(): Scheduler = Schedulers.io()

    /**
     * This scheduler runs work on the Android main thread, where views may be touched; injection
     * sites must use the exact name "ui_thread".
     */
    @Provides
    @Named("ui_thread")
    fun providesUiThread(): Scheduler = AndroidSchedulers.mainThread()
}
