/*
 * Stores the user's addresses and marks one as selected through the isSelected column. Changing
 * the selection is two calls, unSelectAllAddresses and then a set-selected query, which
 * inTransaction can wrap into a single transaction.
 */
package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.Address

@Dao
interface AddressDao {
    @Query("SELECT * FROM address")
    suspend fun getAllAddresses(): List<Address>

    /**
     * REPLACE deletes any row with the same primary key and inserts the new one, so saving an
     * address again overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun saveAddressList(addresses: List<Address>)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun saveAddress(address: Address)

    @Update
    suspend fun updateAddress(address: Address)

    @Query("SELECT * FROM address")
    fun getAllAddressesFlow(): Flow<List<Address>>

    @Query("SELECT * FROM address WHERE isSelected = 1")
    suspend fun getCurrentAddress(): Address

    /**
     * This must run before setAddressIsSelected or setAddressSelectedNewest; run after them, it
     * would clear the row just marked.
     */
    @Query("UPDATE address SET isSelected = 0")
    suspend fun unSelectAllAddresses()

    @Query("UPDATE address SET isSelected = 1 where id = :id")
    suspend fun setAddressIsSelected(id: Int)

    /** Runs [block] as one transaction: another coroutine's reads and writes don't come between its own. */
    @Transaction
    suspend fun inTransaction(block: suspend () -> Unit) = block()

    /**
     * Marks the row with the largest id: with ids 3, 5 and 7, row 7 is marked. It clears no other
     * row, and on an empty table the subquery yields NULL, so nothing changes.
     */
    @Query("UPDATE address SET isSelected = 1 where id = (select distinct id from address ORDER BY id DESC LIMIT 1)")
    suspend fun setAddressSelectedNewest()

    @Query("SELECT * FROM address where id = :id")
    suspend fun getAddressById(id: Int): Address

    @Query("DELETE FROM address")
    suspend fun deleteAllAddresses()

    @Query("DELETE FROM address where id = :id")
    suspend fun deleteAddressById(id : Int)
}
