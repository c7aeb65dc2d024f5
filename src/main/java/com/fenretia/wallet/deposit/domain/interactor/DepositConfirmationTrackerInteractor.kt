/*
 * Reports a failed deposit upload to the analytics hub as two events in a row. The first, named
 * upload_failure, is labelled with just the payment option. The second, named upload_error, packs
 * the fixed code, the status and the option into its label.
 */
package com.fenretia.wallet.deposit.domain.interactor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import deposit6.DepositStatus
import session.SessionStorage
import analytics.AnalyticsHub
import java.util.Locale

class DepositConfirmationTrackerInteractor(
	private val tracker: AnalyticsHub,
	private val sessionStorage: SessionStorage
) {
	companion object {
		@VisibleForTesting
		const val UPLOAD_FAILURE = "upload_failure"
		@VisibleForTesting
		const val UPLOAD_ERROR = "upload_error"
		private const val ATTRIBUTE_SOURCE = "source"
		private const val COLLECT_ERROR_CODE = 200
	}
	
	/**
	 * Sends both events on every call, in this order. The status reaches the hub only through the
	 * second label, where %s prints it with its toString.
	 */
	fun trackUploadError(paymentOption: String, status: DepositStatus) {
		tracker.trackEvent(
			AnalyticsTrackerEvent
				.AnalyticsTrackerEventBuilder()
				.name(UPLOAD_FAILURE)
				.label(paymentOption)
				.build()
		)
		
		// With code 200 and option "card", the label reads
		// "uf:200:status=<status>_paymentoption=card". Locale.ROOT keeps the digits the same on
		// every device.
		tracker.trackEvent(
			AnalyticsTrackerEvent
				.AnalyticsTrackerEventBuilder()
				.name(UPLOAD_ERROR)
				.label(String.format(Locale.ROOT, "uf:%d:status=%s_paymentoption=%s", COLLECT_ERROR_CODE, status, paymentOption))
				.build()
		)
	}
}
