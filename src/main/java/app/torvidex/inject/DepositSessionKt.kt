/*
 * Builds TorviDexParameters from a deposit session only when the context origin is "AUTO_TOP_UP",
 * defaulting a missing amount to zero; any other or missing origin yields null.
 */
package app.torvidex.inject

import com.fenretia.wallet.deposit.ui.DepositSession
import deposit6.TorviDexParameters
import java.math.BigDecimal

fun DepositSession.toAutoTopUpSummary(): TorviDexParameters? = depositContext?.origin
    ?.let { origin ->
        if (origin == "AUTO_TOP_UP") {
            TorviDexParameters(
                origin,
                amountController?.amount ?: BigDecimal.ZERO
            )
        } else {
            null
        }
    }
