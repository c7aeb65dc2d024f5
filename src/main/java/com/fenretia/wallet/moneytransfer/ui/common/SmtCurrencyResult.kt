/*
 * Models the three outcomes of a currency pick: a chosen EvraRel, a cancellation, or any other
 * failure.
 */
package com.fenretia.wallet.moneytransfer.ui.common

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

sealed class SmtCurrencyResult {
	data class SuccessResult(val currency: EvraRel) : SmtCurrencyResult() {
		override fun toString(): String = "Success(currency=$currency)"
	}
	object CanceledResult : SmtCurrencyResult()
	object FailedResult : SmtCurrencyResult()
}
