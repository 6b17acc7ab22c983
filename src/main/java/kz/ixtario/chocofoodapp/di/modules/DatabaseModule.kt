/*
 * Dagger module constructed with a context. From that context it builds a Room database and
 * exposes the application context.
 */
package kz.ixtario.chocofoodapp.di.modules

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck

import kz.ixtario.chocofoodapp.data.database.Database

/**
 * Module of the MVP screens' RepositoryComponent (not part of the Hilt graph): the Room database
 * the app keeps its cart, cities and order history in, and the context it was built with.
 */
@Module
@DisableInstallInCheck
class DatabaseModule(private val context: Context) {

    /**
     * Unscoped, so each request for Database runs the builder again and yields a new instance over
     * the same file.
     */
    @Provides
    fun providesRoomDatabase(): Database =
        Room.databaseBuilder(context.applicationContext, Database::class.java, "chocofood_database")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Qualified with ApplicationContext, so it fills the context parameters that carry the same
     * annotation.
     */
    @Provides
    @ApplicationContext
    fun providesContext(): Context = context.applicationContext
}
