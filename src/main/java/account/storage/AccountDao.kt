/*
 * Declares suspend Room queries over the accounts table: inserting a fresh row, finding rows by
 * email, row id or customer id, deleting, and reading or overwriting single columns keyed by _id.
 * Lookups that return a nullable account give null when no row matches.
 */
package account.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import app.account.storage.UserAccount

@Dao
interface AccountDao {

    /**
     * Only the email and fingerprint flag come from the caller; the PIN counter and both flags
     * start at 0, and Room binds the Boolean as 0 or 1.
     */
    @Query("INSERT INTO accounts (email, bad_pin_count, is_known, lite_dash_continue_btn_clicked, has_stored_fingerprint) VALUES (:email, 0, 0, 0, :isFingerprintEnabled )")
    suspend fun insertAccount(email: String, isFingerprintEnabled: Boolean)

    @Query("SELECT * FROM accounts")
    suspend fun getAllAccounts(): List<UserAccount>

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean result.
     */
    @Query("SELECT EXISTS(SELECT * FROM accounts WHERE email = :email)")
    suspend fun isEmailRegistered(email: String): Boolean

    @Query("SELECT * FROM accounts WHERE email = :email")
    suspend fun getAccountByEmail(email: String): UserAccount?

    @Query("SELECT * FROM accounts WHERE _id = :id")
    suspend fun getAccountById(id: Long): UserAccount?

    @Query("SELECT * FROM accounts WHERE customer_id = :id")
    suspend fun getAccountByCustomerId(id: Long): UserAccount?

    @Query("DELETE FROM accounts WHERE _id = :id")
    suspend fun deleteAccountById(id: Long)

    /**
     * Room matches the row to delete by the entity's primary key, not by its other fields.
     */
    @Delete
    suspend fun deleteAccount(userAccount: UserAccount)

    /**
     * Overwrites the counter with the given value rather than adding to it, so the caller must
     * compute the new count.
     */
    @Query("UPDATE accounts SET bad_pin_count = :count WHERE _id = :id")
    suspend fun updateBadPinCount(id: Long, count: Int)

    @Query("SELECT lite_dash_continue_btn_clicked FROM accounts WHERE _id = :id")
    suspend fun isContinueButtonClicked(id: Long): Boolean


    @Query("UPDATE accounts SET lite_dash_continue_btn_clicked = :clicked WHERE _id = :id")
    suspend fun updateContinueButtonClicked(id: Long, clicked: Boolean)


    /**
     * insertAccount never sets customer_id, so getAccountByCustomerId can find a row only once
     * this update writes it, together with its hash, in one statement.
     */
    @Query("UPDATE accounts SET customer_id_hash = :customerIdHash, customer_id = :customerId WHERE _id = :id")
    suspend fun updateCustomerIdHash(id: Long, customerIdHash: String, customerId: Long)

    /**
     * Nullable because updateStartedFrom may store null.
     */
    @Query("SELECT lite_dash_started_from FROM accounts WHERE _id = :id")
    suspend fun getStartedFrom(id: Long): String?

    @Query("UPDATE accounts SET lite_dash_started_from = :startedFrom WHERE _id = :id")
    suspend fun updateStartedFrom(id: Long, startedFrom: String?)

}
