/*
 * Stores a list of MoneyTransferCountryResponse as a JSON array through one Moshi list adapter
 * built per converter instance.
 */
package ixriza

import androidx.room.TypeConverter
import com.fenretia.wallet.moneytransfer.data.network.model.MoneyTransferCountryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class MoneyTransferCountryListConverter {

    private val listType = Types.newParameterizedType(
        List::class.java,
        MoneyTransferCountryResponse::class.java
    )
    private val listAdapter: JsonAdapter<List<MoneyTransferCountryResponse>> =
        Moshi.Builder().build().adapter(listType)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJsonString(stringValue: String?): List<MoneyTransferCountryResponse> {
        // Reading is not symmetric with writing: a null column or a JSON null comes back as an
        // empty list, while toJsonString turns a null list into null; malformed JSON still throws.
        return stringValue?.let { listAdapter.fromJson(it) } ?: emptyList()
    }

    @TypeConverter
    fun toJsonString(value: List<MoneyTransferCountryResponse>?): String? {
        return value?.let { listAdapter.toJson(it) }
    }
}
