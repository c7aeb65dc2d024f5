/*
 * Copies the start date, end date and active flag from a maintenance response into the domain
 * maintenance model, with no conversion or checks.
 */
package app.withdraw.mapping3

import app.evmebex.CryptoBalanceWithdrawCurrencyMaintenance
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawCurrencyMaintenanceResponse

internal class CurrencyMaintenanceMapper {

    fun map(response: CryptoBalanceWithdrawCurrencyMaintenanceResponse): CryptoBalanceWithdrawCurrencyMaintenance =
        CryptoBalanceWithdrawCurrencyMaintenance(
            startDate = response.startDate,
            endDate = response.endDate,
            active = response.active
        )
}
