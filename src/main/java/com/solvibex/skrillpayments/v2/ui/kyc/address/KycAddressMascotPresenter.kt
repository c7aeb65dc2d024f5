/*
 * Shows or hides the close view based on the stored session type. Each click callback maps to
 * exactly one view action, sent through viewActionSynchronized.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class KycAddressMascotPresenter(
	tracker: Tracker,
	private val sessionStorage: SessionStorage
) : BasePresenter<KycAddressView>(tracker), KycAddressPresenterApi {

	// True when the stored session type is anything other than "KYC".
	private fun isKycSessionType(): Boolean = !"KYC".equals(sessionStorage.getSessionType(), ignoreCase = true)

	override fun updateYetiVisibility() {
		// The match ignores case and a null type never matches, so "kyc" hides the close view
		// while null or "GUEST" shows it.
		if (isKycSessionType()) viewActionSynchronized { it.showYetiClose() }
		else viewActionSynchronized { it.hideYetiClose() }
	}

	override fun onGeolocationClicked() {
		viewActionSynchronized { it.navigateToGeolocation() }
	}

	override fun onMultiDocClicked() {
		viewActionSynchronized { it.navigateToMultiDoc() }
	}

	override fun onCloseClicked() {
		viewActionSynchronized { it.close() }
	}
}
