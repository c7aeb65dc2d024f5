/*
 * Maps the maintenance response to a domain active flag plus an end time.
 */
package app.crypto.mapper

import app.crypto.model.CryptoMaintenance
import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse

class CryptoMaintenanceMapper {

    /**
     * The end date is multiplied by 1000 to fill endDateMillis, so 60 becomes 60000.
     */
    fun mapMaintenance(cryptoMaintenanceResponse: CryptoMaintenanceResponse): CryptoMaintenance {
        return CryptoMaintenance(
            isActive = cryptoMaintenanceResponse.isActive,
            endDateMillis = cryptoMaintenanceResponse.endDate * 1000
        )
    }
}
