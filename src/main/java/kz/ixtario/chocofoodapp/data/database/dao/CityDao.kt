/*
 * Replaces and reads the cached city list, with reads offered as an Observable, a Flow or a
 * suspend list.
 */
package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.City

@Dao
interface CityDao {
    @Insert
    suspend fun initiateInsertAllNewCitiesSuspend(cityList: List<City>)
    @Query("DELETE FROM city")
    suspend fun initiateDeleteAllCitiesSuspend()
    @Query("SELECT * FROM city")
    fun initiateGetAllCities(): Observable<List<City>>
    @Query("SELECT * FROM city")
    fun initiateGetAllCitiesFlow(): Flow<List<City>>
    /**
     * This is an exact match on name and returns null when no row matches.
     */
    @Query("SELECT * FROM city where name = :title")
    suspend fun getCityByTitle(title: String): City?
    @Query("SELECT * FROM city")
    suspend fun initiateGetAllCitiesSuspend(): List<City>

}
