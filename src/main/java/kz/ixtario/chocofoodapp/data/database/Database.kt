/*
 * Declares the Room database over nine entity tables and exposes eight DAO getters, whose
 * implementations Room generates. StoryEntity and SlideEntity share StoryDao, and each other
 * entity has a DAO of its own.
 */
package kz.ixtario.chocofoodapp.data.database

import androidx.room.RoomDatabase
import kz.ixtario.chocofoodapp.data.database.dao.AdditionalDao
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.data.database.dao.CartDao
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao
import kz.ixtario.chocofoodapp.data.database.dao.CityDao
import kz.ixtario.chocofoodapp.data.database.dao.OrderHistoryDao
import kz.ixtario.chocofoodapp.data.database.dao.SearchHistoryDao
import kz.ixtario.chocofoodapp.data.database.dao.StoryDao
import kz.ixtario.chocofoodapp.data.database.entities.Additional
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.data.database.entities.Cart
import kz.ixtario.chocofoodapp.data.database.entities.CartItemSelectedCount
import kz.ixtario.chocofoodapp.data.database.entities.City
import kz.ixtario.chocofoodapp.data.database.entities.OrderHistory
import kz.ixtario.chocofoodapp.data.database.entities.SearchHistory
import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity
import kz.ixtario.chocofoodapp.data.database.entities.StoryEntity

/**
 * Any change to the entity list or to an entity's columns needs a version bump from 12. With
 * exportSchema false, no schema file is written to compare versions against.
 */
@androidx.room.Database(
    entities = [Additional::class, Cart::class, City::class, Address::class, SearchHistory::class, StoryEntity::class, SlideEntity::class, CartItemSelectedCount::class, OrderHistory::class],
    version = 12,
    exportSchema = false
)
/**
 * The annotation above is spelled with its full package because this class shares the simple name
 * Database with it.
 */
abstract class Database : RoomDatabase() {
    /**
     * Each getter is abstract; Room supplies the body, which returns the DAO bound to this
     * database instance.
     */
    abstract fun getAdditionalsDao(): AdditionalDao

    abstract fun getCartDao(): CartDao

    abstract fun getCityDao(): CityDao

    abstract fun getAddressDao(): AddressDao

    abstract fun getOrderHistoryDao(): OrderHistoryDao

    abstract fun getStoryDao(): StoryDao

    abstract fun getSearchHistoryDao(): SearchHistoryDao

    abstract fun getCartItemSelectedCountDao(): CartItemSelectedCountDao
}
