/*
 * Drives the set-PIN info screen: a button tap asks the view to open PIN setup and logs the tap,
 * and each view start records a screen view.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setpininfo

import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.l.AnalyticsEvents
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class PrepaidCardSetPinInfoPresenter(tracker: Tracker) :
	BasePresenter<PrepaidCardSetPinInfoView>(tracker), PrepaidCardSetPinInfoPresenterApi {

	override fun onSetPinButtonClicked() {
		// Navigation is requested before the tap event is logged.
		performOnView { navigateToSetPin() }
		AnalyticsEvents.trackEvent(tracker, "ppc_card_pin_set_info_button_tap")
	}

	override fun onViewStarted(owner: LifecycleOwner) {
		super.onViewStarted(owner)
		tracker.trackScreen("ppc_card_pin_set_info_screen", owner)
	}
}
