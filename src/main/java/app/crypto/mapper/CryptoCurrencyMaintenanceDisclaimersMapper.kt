/*
 * Turns the maintenance-disclaimer response into domain models, sending the current and future
 * entries separately through one shared per-entry conversion.
 */
package app.crypto.mapper

import app.crypto.model.CryptoCurrencyMaintenanceDisclaimer
import app.crypto.model.CryptoCurrencyMaintenanceDisclaimers
import com.fenretia.wallet.crypto.data.network.model.CryptoCurrencyMaintenanceDisclaimerResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoCurrencyMaintenanceDisclaimersResponse

class CryptoCurrencyMaintenanceDisclaimersMapper {

    /**
     * Start and end are each multiplied by 1000, so 5 becomes 5000; currencies pass through
     * unchanged.
     */
    private fun mapDisclaimer(disclaimer: CryptoCurrencyMaintenanceDisclaimerResponse) =
        CryptoCurrencyMaintenanceDisclaimer(
            startDate = disclaimer.startDate.times(1000),
            endDate = disclaimer.endDate.times(1000),
            currencies = disclaimer.currencies
        )

    /**
     * A null current or future stays null rather than becoming an empty disclaimer.
     */
    fun mapDisclaimers(currencyMaintenances: CryptoCurrencyMaintenanceDisclaimersResponse) =
        CryptoCurrencyMaintenanceDisclaimers(
            current = currencyMaintenances.current?.let { mapDisclaimer(it) },
            future = currencyMaintenances.future?.let { mapDisclaimer(it) }
        )
}
