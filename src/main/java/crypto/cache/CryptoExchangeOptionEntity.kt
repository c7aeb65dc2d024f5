/*
 * Room row for one currency pair's exchange option, holding a nullable fee factor, a nullable
 * maintenance value and a required precision.
 */
package crypto.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse
import crypto.maintenance.converter.CryptoMaintenanceResponseConverter
import java.math.BigDecimal

/**
 * The composite key of base and quote ids allows only one row per pair, so saving a pair again
 * conflicts with the existing row.
 */
@Entity(
    tableName = "crypto_exchange_options",
    primaryKeys = ["base_currency_id", "quote_currency_id"],
)
data class CryptoExchangeOptionEntity(
    @ColumnInfo(name = "base_currency_id", typeAffinity = ColumnInfo.TEXT) val baseCurrencyId: String,
    @ColumnInfo(name = "quote_currency_id", typeAffinity = ColumnInfo.TEXT) val quoteCurrencyId: String,
    @ColumnInfo(name = "fee_factor") val feeFactor: BigDecimal?,
    @TypeConverters(CryptoMaintenanceResponseConverter::class)
    @ColumnInfo(name = "maintenance") val maintenance: CryptoMaintenanceResponse?,
    @ColumnInfo(name = "precision") val precision: Int,
)
