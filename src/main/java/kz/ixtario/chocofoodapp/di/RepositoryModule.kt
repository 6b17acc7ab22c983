/*
 * Binds each domain-layer repository interface to its data-layer implementation, plus two named
 * RxJava schedulers, in Hilt's application-wide graph. Each provider only calls a constructor and
 * passes through what Dagger injects: qualified Api instances, Room-style DAOs, Gson or a
 * preferences helper. None of them is scoped, so Dagger runs the method again for every injection
 * point and consumers do not share repository instances. Dagger must find bindings for Api under
 * both qualifiers, the DAOs, Gson and SharedPreferencesHelper elsewhere in the singleton graph, or
 * it rejects the graph at build time.
 */
package kz.ixtario.chocofoodapp.di

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named

import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AdditionalDao
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.data.database.dao.CartDao
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao
import kz.ixtario.chocofoodapp.data.database.dao.CityDao
import kz.ixtario.chocofoodapp.data.database.dao.OrderHistoryDao
import kz.ixtario.chocofoodapp.data.database.dao.SearchHistoryDao
import kz.ixtario.chocofoodapp.data.database.dao.StoryDao
import kz.ixtario.chocofoodapp.data.database.tableActions.additionals.AdditionalsRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.address.AddressRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.cart.CartRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.city.CitiesRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.history.OrderHistoryRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.search_history.SearchHistoryRepository
import kz.ixtario.chocofoodapp.data.database.tableActions.story.StoryRepository
import kz.ixtario.chocofoodapp.data.repository.address.GeocodedAddressRepository
import kz.ixtario.chocofoodapp.data.repository.authorization.AuthorizationRepository
import kz.ixtario.chocofoodapp.data.repository.base.BaseRepository
import kz.ixtario.chocofoodapp.data.repository.cart.CartRemoteRepository
import kz.ixtario.chocofoodapp.data.repository.centrifugo.CentrifugoRepository
import kz.ixtario.chocofoodapp.data.repository.foods.FoodsRepository
import kz.ixtario.chocofoodapp.data.repository.order.OrderRepository
import kz.ixtario.chocofoodapp.data.repository.ordering.OrderingRepository
import kz.ixtario.chocofoodapp.data.repository.promotions.PromotionsRepository
import kz.ixtario.chocofoodapp.data.repository.restaurant.RestaurantRepository
import kz.ixtario.chocofoodapp.data.repository.search.SearchRepository
import kz.ixtario.chocofoodapp.data.repository.user.UserRepository
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesRepository
import kz.ixtario.chocofoodapp.di.NetworkModule.ApiWithRetrofit
import kz.ixtario.chocofoodapp.di.NetworkModule.ApiWithScalarRetrofit
import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.database.cart.CartDomainRepository
import kz.ixtario.chocofoodapp.domain.database.history.OrderHistoryDomainRepository
import kz.ixtario.chocofoodapp.domain.database.search_history.SearchHistoryDomainRepository
import kz.ixtario.chocofoodapp.domain.database.story.StoryDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.cart.CartRemoteDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.centrifugo.CentrifugoDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository

/**
 * Being an object, the module lets Dagger call the provider methods statically, with no module
 * instance to construct.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    /**
     * Repositories that reach the network take the Api qualified with ApiWithRetrofit; dropping
     * the qualifier makes Dagger look for an unqualified Api binding instead.
     */
    @Provides
    fun providesBaseDomainRepository(@ApiWithRetrofit api: Api): BaseDomainRepository {
        return BaseRepository(api)
    }

    /**
     * This is the only provider that takes both Api qualifiers, and OrderingRepository receives
     * them in this order: the ApiWithRetrofit one first, then the ApiWithScalarRetrofit one.
     */
    @Provides
    fun providesOrderingDomainRepository(
        @ApiWithRetrofit api: Api,
        @ApiWithScalarRetrofit scalarApi: Api
    ): OrderingDomainRepository {
        return OrderingRepository(api, scalarApi)
    }

    @Provides
    fun providesOrderDomainRepository(@ApiWithRetrofit api: Api): OrderDomainRepository {
        return OrderRepository(api)
    }

    @Provides
    fun providesAuthorizationDomainRepository(@ApiWithRetrofit api: Api): AuthorizationDomainRepository {
        return AuthorizationRepository(api)
    }

    /**
     * This repository is built from SharedPreferencesHelper alone, with no Api or DAO.
     */
    @Provides
    fun providesSharedPreferencesDomainRepository(
        sharedPreferencesHelper: SharedPreferencesHelper
    ): SharedPreferencesDomainRepository {
        return SharedPreferencesRepository(sharedPreferencesHelper)
    }

    @Provides
    fun providesFoodsDomainRepository(@ApiWithRetrofit api: Api): FoodsDomainRepository {
        return FoodsRepository(api)
    }

    /**
     * Gson is injected here next to the network Api and AddressDao, so RestaurantRepository
     * combines remote calls with locally stored addresses.
     */
    @Provides
    fun providesRestaurantDomainRepository(
        @ApiWithRetrofit api: Api,
        addressDao: AddressDao,
        gson: Gson
    ): RestaurantDomainRepository {
        return RestaurantRepository(api, addressDao, gson)
    }

    /**
     * PromotionsRepository also reads AddressDao, so promotions and restaurants depend on the same
     * address table.
     */
    @Provides
    fun providesPromotionsDomainRepository(
        @ApiWithRetrofit api: Api,
        addressDao: AddressDao
    ): PromotionsDomainRepository {
        return PromotionsRepository(api, addressDao)
    }

    @Provides
    fun providesGeocodedAddressDomainRepository(@ApiWithRetrofit api: Api): GeocodedAddressDomainRepository {
        return GeocodedAddressRepository(api)
    }

    @Provides
    fun providesUserDomainRepository(@ApiWithRetrofit api: Api): UserDomainRepository {
        return UserRepository(api)
    }


    /**
     * Parameter order differs between providers (DAO first here, Api first elsewhere); Dagger
     * matches parameters by type and qualifier, not position, so only the constructor call order
     * matters.
     */
    @Provides
    fun providesCitiesDomainRepository(
        cityDao: CityDao,
        @ApiWithRetrofit api: Api
    ): CitiesDomainRepository {
        return CitiesRepository(cityDao, api)
    }

    /**
     * The local cart repository gets two DAOs and no Api; remote cart operations are bound
     * separately below through CartRemoteRepository.
     */
    @Provides
    fun providesCartDomainRepository(
        cartDao: CartDao,
        cartItemSelectedCountDao: CartItemSelectedCountDao
    ): CartDomainRepository {
        return CartRepository(cartDao, cartItemSelectedCountDao)
    }

    @Provides
    fun providesCartRemoteDomainRepository(@ApiWithRetrofit api: Api): CartRemoteDomainRepository {
        return CartRemoteRepository(api)
    }

    /**
     * The resulting binding for AddressesDomainRepository is also consumed inside this module by
     * providesSearchDomainRepository.
     */
    @Provides
    fun provideAddressDomainRepository(
        addressDao: AddressDao,
        @ApiWithRetrofit api: Api
    ): AddressesDomainRepository {
        return AddressRepository(addressDao, api)
    }

    @Provides
    fun providesAdditionalsDomainRepository(additionalDao: AdditionalDao): AdditionalsDomainRepository {
        return AdditionalsRepository(additionalDao)
    }

    @Provides
    fun providesStoryDomainRepository(
        storyDao: StoryDao
    ): StoryDomainRepository {
        return StoryRepository(storyDao)
    }

    @Provides
    fun providesOrderHistoryDomainRepository(
        orderHistoryDao: OrderHistoryDao
    ): OrderHistoryDomainRepository {
        return OrderHistoryRepository(orderHistoryDao)
    }

    @Provides
    fun providesSearchHistoryDomainRepository(
        searchHistoryDao: SearchHistoryDao
    ): SearchHistoryDomainRepository {
        return SearchHistoryRepository(searchHistoryDao)
    }

    /**
     * The dependency on AddressesDomainRepository resolves through provideAddressDomainRepository
     * above, and because it is unscoped each SearchRepository gets its own new AddressRepository.
     */
    @Provides
    fun providesSearchDomainRepository(
        @ApiWithRetrofit api: Api,
        addressesDomainRepository: AddressesDomainRepository
    ): SearchDomainRepository {
        return SearchRepository(api, addressesDomainRepository)
    }

    @Provides
    fun providesCentrifugoDomainRepository(
        @ApiWithRetrofit api: Api
    ): CentrifugoDomainRepository {
        return CentrifugoRepository(api)
    }

    /**
     * Scheduler is bound twice in this module, so the Named qualifiers are what keep the bindings
     * apart; an injection point must use the exact string "executor_thread" or "ui_thread".
     * Schedulers.io() is RxJava's shared I/O pool, so calling this provider repeatedly does not
     * create new thread pools.
     */
    @Provides
    @Named("executor_thread")
    fun providesExecutorThread(): Scheduler = Schedulers.io()

    /**
     * AndroidSchedulers.mainThread() posts work to the Android main looper; injecting it under
     * "ui_thread" lets callers observe results on the UI thread while subscribing on the executor
     * scheduler.
     */
    @Provides
    @Named("ui_thread")
    fun providesUiThread(): Scheduler = AndroidSchedulers.mainThread()
}
