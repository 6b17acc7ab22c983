/*
 * Hilt module that builds the Room database once for the application and hands out each DAO from
 * it. The DAO providers are unscoped, but each one reads from the singleton database. Every DAO
 * instance therefore works on the same tables.
 */
package kz.ixtario.chocofoodapp.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.dao.AdditionalDao
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.data.database.dao.CartDao
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao
import kz.ixtario.chocofoodapp.data.database.dao.CityDao
import kz.ixtario.chocofoodapp.data.database.dao.OrderHistoryDao
import kz.ixtario.chocofoodapp.data.database.dao.SearchHistoryDao
import kz.ixtario.chocofoodapp.data.database.dao.StoryDao

/**
 * The one Room database of the app and its DAOs. A schema change without a migration recreates
 * the tables.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The name chocofood_database chooses the file that is opened. Changing it makes the app start
     * from a new, empty database.
     */
    @Provides
    @Singleton
    fun providesRoomDatabase(@ApplicationContext context: Context): Database =
        Room.databaseBuilder(context, Database::class.java, "chocofood_database")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Unscoped, like the DAO providers below, because each one only asks the singleton database
     * for its DAO.
     */
    @Provides
    fun provideAdditionalDao(database: Database): AdditionalDao = database.getAdditionalsDao()

    @Provides
    fun provideCartDao(database: Database): CartDao = database.getCartDao()

    @Provides
    fun provideCityDao(database: Database): CityDao = database.getCityDao()

    @Provides
    fun provideAddressDao(database: Database): AddressDao = database.getAddressDao()

    @Provides
    fun provideOrderHistoryDao(database: Database): OrderHistoryDao = database.getOrderHistoryDao()

    @Provides
    fun provideStoryDao(database: Database): StoryDao = database.getStoryDao()

    @Provides
    fun provideSearchHistoryDao(database: Database): SearchHistoryDao = database.getSearchHistoryDao()

    @Provides
    fun provideCartItemSelectedCountDao(database: Database): CartItemSelectedCountDao =
        database.getCartItemSelectedCountDao()
}
