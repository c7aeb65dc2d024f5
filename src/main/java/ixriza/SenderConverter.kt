/*
 * Lets Room store a list of PaymentInstrumentFieldResponse as one JSON string and read it back. A
 * single Moshi adapter for that list type is built when the converter is created and is used in
 * both directions.
 */
package ixriza

import androidx.room.TypeConverter
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrumentFieldResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * The sender's payment-instrument fields as a JSON column, like the other list converters here.
 */
class SenderConverter {

    /**
     * A parameterized type is needed because List::class.java alone would lose the element type
     * Moshi must map each entry to.
     */
    private val listType = Types.newParameterizedType(
        List::class.java,
        PaymentInstrumentFieldResponse::class.java
    )
    private val listAdapter: JsonAdapter<List<PaymentInstrumentFieldResponse>> =
        Moshi.Builder().build().adapter(listType)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJsonString(stringValue: String?): List<PaymentInstrumentFieldResponse> {
        // A null column reads as an empty list, and so does JSON that parses to null; malformed
        // JSON throws.
        return stringValue?.let { listAdapter.fromJson(it) } ?: emptyList()
    }

    @TypeConverter
    fun toJsonString(value: List<PaymentInstrumentFieldResponse>?): String? {
        // A null list is written as null rather than as a JSON string.
        return value?.let { listAdapter.toJson(it) }
    }
}
