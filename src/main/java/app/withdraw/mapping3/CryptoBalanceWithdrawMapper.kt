/*
 * Turns withdraw currency responses into CryptoBalanceWithdrawCurrency models. Each balance is
 * formatted as text, and any maintenance block is handed to CurrencyMaintenanceMapper.
 */
package app.withdraw.mapping3

import app.evmebex.CryptoBalanceWithdrawCurrency
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawResponse
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import java.math.BigDecimal
import java.math.RoundingMode

internal class CryptoBalanceWithdrawMapper(
        private val bigDecimalFormatter: BigDecimalFormatter,
        private val cryptoBalanceWithdrawMaintenanceMapper: CurrencyMaintenanceMapper
) {
    /**
     * Keeps the order and size of the input: an empty list maps to an empty list, and a null
     * maintenance stays null.
     */
    fun mapAll(response: List<CryptoBalanceWithdrawResponse>): List<CryptoBalanceWithdrawCurrency> {
        return response.map {
            CryptoBalanceWithdrawCurrency(
                    code = it.code,
                    ticker = it.ticker,
                    name = it.name,
                    formattedBalance = formatAmount(it.balance),
                    precision = it.precision,
                    maintenance = it.maintenance?.let(cryptoBalanceWithdrawMaintenanceMapper::map)
            )
        }
    }

    /**
     * A null balance is formatted as zero. mapAll passes no decimalPlaces, so the maximum stays
     * null and BigDecimalFormatter decides how it is handled, with HALF_UP rounding.
     */
    private fun formatAmount(amount: BigDecimal?, decimalPlaces: Int? = null, roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
        return bigDecimalFormatter.format(
                value = amount ?: BigDecimal.ZERO,
        minDecimalPlaces = 0,
                maxDecimalPlaces = decimalPlaces,
                roundingMode = roundingMode
        )
    }
}
