/*
 * Turns a finished activity's result code and intent into an SmtCurrencyResult, and reads the
 * chosen currency from the intent only on success.
 */
package com.fenretia.wallet.moneytransfer.ui.common

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencyResult.CanceledResult
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencyResult.FailedResult
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencyResult.SuccessResult

internal class SmtCurrencyResultParser : ActivityResultMapper<SmtCurrencyResult> {

	/**
	 * Reads the parcelable stored under "extra_item"; a null intent or a missing extra throws
	 * instead of producing a result.
	 */
	private fun Intent?.parseCurrency(): EvraRel =
		this?.let { IntentCompat.getParcelableExtra(it, "extra_item", EvraRel::class.java) }
			?: throw IllegalStateException("Missing currency extra")

	/**
	 * Any code other than OK or CANCELED, including custom codes, maps to FailedResult.
	 */
	override fun parseResult(resultCode: Int, data: Intent?): SmtCurrencyResult = when (resultCode) {
		Activity.RESULT_OK -> SuccessResult(data.parseCurrency())
		Activity.RESULT_CANCELED -> CanceledResult
		else -> FailedResult
	}
}
