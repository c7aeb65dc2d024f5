package app.crypto.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument

/**
 * Room Data Access Object for interacting with the paymentInstruments table.
 */
@Dao
interface PaymentInstrumentDao {
    /**
     * Method for inserting a Payment instrument in the db.
     * @param instrument - the instrument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPaymentInstrument(instrument: PaymentInstrument)

    /**
     * Method for inserting a list of Payment instruments in the db.
     * @param instruments - the List.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPaymentInstruments(instruments: List<PaymentInstrument>)

    /**
     * Method for fetching the current payment instruments count, from the paymentInstruments entity table.
     * @return Int
     */
    @Query("select count(payment_instrument_id) from paymentInstruments")
    suspend fun getPaymentInstrumentCount(): Int?

    /**
     * Method for deleting all records from the paymentInstruments entity table.
     */
    @Query("delete from paymentInstruments")
    suspend fun deleteAllPaymentInstruments()

    /**
     * Method for fetching all the payment instruments, from the paymentInstruments entity table.
     * @return List<PaymentInstrument>
     */
    @Query("select * from paymentInstruments")
    suspend fun getAllPaymentInstruments(): List<PaymentInstrument>

    /**
     * Method for fetching the instrument with the id related to the parameter value,
     * from the paymentInstruments entity table.
     * @param id - the id of the instrument.
     * @return PaymentInstrument?
     */
    @Query("select * from paymentInstruments where payment_instrument_id = :id")
    suspend fun getPaymentInstrumentById(id: String): PaymentInstrument?
}
