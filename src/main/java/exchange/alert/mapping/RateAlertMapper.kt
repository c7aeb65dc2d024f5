package exchange.alert.mapping

import com.fenretia.wallet.exchange.data.network.model.ExchangeRateAlertResponse
import zennonex.RateAlert
import zennonex.RateAlertStatus

class RateAlertMapper {

    /**
     * Parsing depends only on these constant names, and valueOf matching is exact and
     * case-sensitive.
     */
    private enum class AlertStatus {
        CREATED,
        TRIGGERED,
        UNKNOWN,
    }

    /**
     * The when is exhaustive, so a new constant without a branch fails to compile.
     */
    private fun toDomainStatus(status: AlertStatus): RateAlertStatus {
        return when (status) {
            AlertStatus.CREATED -> RateAlertStatus.CREATED
            AlertStatus.TRIGGERED -> RateAlertStatus.TRIGGERED
            AlertStatus.UNKNOWN -> RateAlertStatus.UNKNOWN
        }
    }

    fun map(response: ExchangeRateAlertResponse): RateAlert {
        // Missing or unrecognised status values fall back to UNKNOWN
        val status = try {
            // For example "TRIGGERED" gives TRIGGERED, null gives UNKNOWN, and "triggered" throws
            // and is caught below.
            response.status?.let { AlertStatus.valueOf(it) } ?: AlertStatus.UNKNOWN
        } catch (_: IllegalArgumentException) {
            AlertStatus.UNKNOWN
        }

        return RateAlert(
            id = response.id,
            fromCurrency = response.baseCurrency,
            toCurrency = response.quoteCurrency,
            targetRate = response.targetRate,
            date = response.date,
            status = toDomainStatus(status),
            isEnabled = response.enabled,
        )
    }
}
