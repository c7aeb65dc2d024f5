/*
 * Pulls the chosen payment instrument out of a result Intent under SELECTED_BALANCE_EXTRA, the key
 * the select-balance activity writes; a null intent or missing extra throws IllegalStateException.
 */
package com.fenretia.wallet.zendarix.ui.selectbalance

import android.content.Intent
import androidx.core.content.IntentCompat
import payment.confirmation.PaymentInstrumentUiModel

internal fun getSelectedBalance(intent: Intent?): PaymentInstrumentUiModel = parseSelectedBalance(intent)

private fun parseSelectedBalance(intent: Intent?): PaymentInstrumentUiModel =
    intent?.let { IntentCompat.getParcelableExtra(it, "SELECTED_BALANCE_EXTRA", PaymentInstrumentUiModel::class.java) }
        ?: throw IllegalStateException("Missing payment instrument result")
