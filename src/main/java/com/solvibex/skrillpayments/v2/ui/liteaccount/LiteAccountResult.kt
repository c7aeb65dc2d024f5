/*
 * Outcome of the lite-account screen parsed from its activity result; only Success carries data,
 * an optional crypto config.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

sealed interface LiteAccountResult {
    data class Success(
        val scheduledCryptoConfig: ScheduledCryptoConfig?
    ) : LiteAccountResult
    object Cancelled : LiteAccountResult
    object Failure : LiteAccountResult
}
