/*
 * Holds no state and decides carousel navigation from the page index and page count the activity
 * passes in, and records analytics events.
 */
package com.fenretia.wallet.plaid.ui.manualverification

import app.auth3.ModelProvider
import app.bav.options.PlaidOptionFactory
import app.plaid.PlaidOption
import res.PlaidStrings
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter

class PlaidManualVerificationPresenterImpl(
    presenterFacade: ModelProvider,
    private val torteBexOptionsMapper: PlaidOptionFactory
) : BasePresenter<PlaidManualVerificationView>(presenterFacade), PlaidManualVerificationPresenter {

    override fun updateNavigation(position: Int, adapterCount: Int) {
        // With 3 pages, position 2 shows the send-email label, and positions 0 or 1 show continue.
        if (position == adapterCount - 1) {
            runOnView { showSendEmailButton() }
        } else {
            runOnView { showContinueButton() }
        }
    }

    override fun trackScreenView() {
        analyticsTracker.trackEvent("manual_b_acct_vrf_scr")
    }

    override fun onContinueClicked(currentItemPosition: Int, adapterCount: Int, plaidOption: PlaidOption) {
        // Uses the same last-page test as updateNavigation, so the button sends email exactly
        // where its label says so; elsewhere it advances, so item 1 of 3 goes to page 2.
        if (currentItemPosition == adapterCount - 1) {
            analyticsTracker.trackEvent("manual_b_acct_vrf_send_email_tap")

            // Only ACH gets its own address; every other option uses the default one.
            val emailAddressResId = when (plaidOption) {
                PlaidOption.ACH -> PlaidStrings.button_send_email_address_ach
                else -> PlaidStrings.button_send_email_address
            }

            runOnView { sendVerificationEmail(emailAddressResId) }
        } else {
            runOnView { goToPage(currentItemPosition) }
        }
    }

    override fun setPlaidOption(plaidOption: PlaidOption) {
        runOnView { showVerificationOptions(torteBexOptionsMapper.createOptions(plaidOption)) }
    }
}
