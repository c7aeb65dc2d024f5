/*
 * Room type converter that stores a CryptoMaintenanceResponse as a JSON string and reads it back
 * through a Moshi adapter built once for each converter instance; a null value stays null in both
 * directions.
 */
package crypto.maintenance.converter

import androidx.room.TypeConverter

import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CryptoMaintenanceResponseConverter {
    private val responseClass: java.lang.reflect.Type = Types.getRawType(CryptoMaintenanceResponse::class.java)
    private val responseAdapter: JsonAdapter<CryptoMaintenanceResponse> = Moshi.Builder().build().adapter(responseClass)

    @TypeConverter
    fun toDbString(value: CryptoMaintenanceResponse?): String? =
        value?.let { responseAdapter.toJson(it) }

    @TypeConverter
    fun fromDbString(value: String?): CryptoMaintenanceResponse? =
        value?.let { responseAdapter.fromJson(it) }
}
