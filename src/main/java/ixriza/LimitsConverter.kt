/*
 * Stores Limits as JSON text through a Moshi adapter built once per converter instance; null stays
 * null in both directions.
 */
package ixriza

import androidx.room.TypeConverter
import com.fenretia.wallet.moneytransfer.data.network.model.Limits
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.Types
import java.io.IOException

class LimitsConverter {

    private val modelClass: Type = Types.getRawType(Limits::class.java)
    private val adapter: JsonAdapter<Limits> = Moshi.Builder().build().adapter(modelClass)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJsonString(stringValue: String?): Limits? {
        // Malformed text makes fromJson throw, and the IOException declaration passes that on to
        // the caller.
        return stringValue?.let { adapter.fromJson(it) }
    }

    @TypeConverter
    fun toJsonString(value: Limits?): String? {
        return value?.let { adapter.toJson(it) }
    }
}
