/*
 * Room access to the wallet_friends_contacts table, with suspend calls that bulk-insert
 * WalletContact rows, delete every row, or load them all.
 */
package app.friends.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import contacts2.WalletContact

@Dao
interface FriendsContactsDao {
    /**
     * A row whose primary key already exists is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFriendsContacts(friendsContacts: List<WalletContact>)

    @Query("DELETE FROM wallet_friends_contacts")
    suspend fun deleteAllFriendsContacts()

    @Query("SELECT * FROM wallet_friends_contacts")
    suspend fun getAllFriendsContacts(): List<WalletContact>
}
