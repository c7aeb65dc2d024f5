/*
 * Stores SendDirectPlaidCredentialStatus as JSON text through a Moshi adapter built once per
 * converter instance; null stays null in both directions.
 */
package ixriza

import androidx.room.TypeConverter
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectPlaidCredentialStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.Types
import java.io.IOException

class PlaidCredentialStatusConverter {

    private val modelClass: Type = Types.getRawType(SendDirectPlaidCredentialStatus::class.java)
    private val adapter: JsonAdapter<SendDirectPlaidCredentialStatus> =
        Moshi.Builder().build().adapter(modelClass)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJsonString(stringValue: String?): SendDirectPlaidCredentialStatus? {
        // Text that fails to parse makes fromJson throw rather than return null, so callers see an
        // exception for a damaged column value.
        return stringValue?.let { adapter.fromJson(it) }
    }

    @TypeConverter
    fun toJsonString(value: SendDirectPlaidCredentialStatus?): String? {
        return value?.let { adapter.toJson(it) }
    }
}
