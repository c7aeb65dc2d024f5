/*
 * Drives the lite-account screen from the session's verification status and from user events. init
 * picks the first screen from the status computed from the session storage, and every other
 * handler forwards to a view method through applyOnView. These view methods either swap the shown
 * fragment or finish the activity with a result. Opening help also sends an analytics event.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

import android.view.Menu
import app.auth3.ModelProvider
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import kyc3.AccountVerificationStatus
import session.SessionStateChecker
import session.SessionStorage

class LiteAccountPresenterImpl(
	presenterFacade: ModelProvider,
	private val sessionStorage: SessionStorage,
	private val accountStatusHelper: SessionStateChecker,
) : BasePresenter<LiteAccountView>(presenterFacade), LiteAccountPresenter {

	/**
	 * Because the when is the expression body, it must cover every status; full-account and
	 * US-verification statuses only report an error and show no screen.
	 */
	override fun init() =
		when (accountStatusHelper.createSessionProfile(sessionStorage)) {
			AccountVerificationStatus.LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED -> applyOnView { showCountryAndCurrencyScreen() }
			AccountVerificationStatus.LITE_ACCOUNT_SENDER_DETAILS_NEEDED       -> applyOnView { showLiteAccountDetails() }
			AccountVerificationStatus.FULL_ACCOUNT,
			AccountVerificationStatus.US_VERIFICATION_NEEDED,
			AccountVerificationStatus.US_VERIFICATION_IN_PROGRESS -> analyticsTracker.trackError(
				IllegalStateException("Lite account flow started for a full account!")
			)
		}

	override fun onDetailsClicked() = applyOnView { showLiteAccountDetails() }

	/**
	 * Forwards back to the view, which does the real inflation with the menu resource.
	 */
	override fun inflateMenu(menu: Menu) = applyOnView { inflateMenu(menu) }

	override fun onHelpClicked() {
		trackHelpOpened()
		// The help event is tracked first, then the view is asked to open support.
		applyOnView { openSupportUrl("https://www.wallet.example/en/support/") }
	}

	private fun trackHelpOpened() = analyticsTracker.trackEvent(
		AnalyticsTrackerEvent.Builder().withName("help_opened_from_lite_onboarding").build()
	)

	override fun onCancelClicked() = applyOnView { closeWithCancel() }

	override fun onDoneClicked() = applyOnView { finishWithSuccess() }

	/**
	 * The boolean is wrapped in a ScheduledCryptoConfig and the screen finishes with it, so any
	 * change ends the flow.
	 */
	override fun onCryptoExchangeChanged(isCryptoExchangeEnabled: Boolean) = applyOnView {
		finishWithScheduledCrypto(scheduledCryptoConfig = ScheduledCryptoConfig(isCryptoExchangeEnabled))
	}
}
