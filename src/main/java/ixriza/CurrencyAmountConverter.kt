/*
 * Stores CurrencyAmount as JSON text through a Moshi adapter that has BigDecimalJsonConverter
 * registered; null stays null in both directions.
 */
package ixriza

import androidx.room.TypeConverter
import com.fenretia.wallet.obrovia.network.converters.BigDecimalJsonConverter
import com.fenretia.wallet.moneytransfer.data.network.model.CurrencyAmount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.Types
import java.io.IOException

class CurrencyAmountConverter {

    /**
     * getRawType on a plain class returns that same class, so the adapter is built once per
     * converter instance.
     */
    private val modelClass: Type = Types.getRawType(CurrencyAmount::class.java)
    private val adapter: JsonAdapter<CurrencyAmount> =
        Moshi.Builder()
            .add(BigDecimalJsonConverter)
            .build().adapter(modelClass)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJsonString(stringValue: String?): CurrencyAmount? {
        // Malformed JSON makes fromJson throw instead of returning null, which is why IOException
        // is declared.
        return stringValue?.let { adapter.fromJson(it) }
    }

    @TypeConverter
    fun toJsonString(value: CurrencyAmount?): String? {
        return value?.let { adapter.toJson(it) }
    }
}
