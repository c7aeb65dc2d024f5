package app.crypto.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.SenderAndRecipientsListData

/**
 * Room Data Access Object for interacting with the recipients table.
 */
@Dao
interface RecipientDao {
    /**
     * Method for inserting a list of Recipients in the db.
     * @param recipients - the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecipients(recipients: List<Recipient>)

    /**
     * Method for inserting a SenderAndRecipientsListData model in the db.
     * @param senderAndRecipientsListData - the model.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSenderAndRecipientsData(senderAndRecipientsListData: SenderAndRecipientsListData)

    /**
     * Method for inserting a Recipient in the db.
     * @param recipients - the model.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecipient(recipients: Recipient)

    /**
     * Method for deleting all records from the recipients entity table.
     */
    @Query("DELETE FROM recipients")
    suspend fun deleteAllRecipients()

    /**
     * Method for getting the recipient related to the passed parameter.
     * @param recipientId - the recipientId.
     */
    @Query("select * from recipients where recipient_id = :recipientId")
    suspend fun getRecipientById(recipientId: String): Recipient?

    /**
     * Method for getting the should_fetch_recipients value, from the SenderAndRecipientsListData entity table.
     */
    @Query("select should_fetch_recipients from sender_and_recipients_data")
    suspend fun shouldFetchRecipients(): Boolean

    /**
     * Method for getting the is_send_to_business_available value, from the SenderAndRecipientsListData entity table.
     */
    @Query("select is_send_to_business_available from sender_and_recipients_data")
    suspend fun isSendToBusinessAvailable(): Boolean

    /**
     * Method for fetching all the recipients, from the recipients entity table.
     * @return List<Recipient>
     */
    @Query("select * from recipients order by last_modified_date DESC")
    suspend fun getAllRecipients(): List<Recipient>

    /**
     * Method for fetching the current recipients count, from the recipients entity table.
     * @return Int
     */
    @Query("select count(recipient_id) from recipients")
    suspend fun getRecipientCount(): Int?

    /**
     * Method for deleting a recipient from the db.
     * @param recipient - The recipient model.
     */
    @Suppress("AndroidUnresolvedRoomSqlReferences")
    @Delete
    suspend fun deleteRecipient(recipient: Recipient)
}
