/*
 * Decides for the geolocation failure screen whether to show a close button, and turns its retry,
 * multi-document and close events into view calls through runAction.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class GeolocationFailPresenter(
        tracker: Tracker,
        private val sessionStorage: SessionStorage
) : BasePresenter<GeolocationFailViewContract>(tracker), GeolocationFailPresenterContract {

    /**
     * The comparison ignores case, so a flowType of "kyc" or "Kyc" also counts as a match, which
     * makes this false and has onViewLoaded hide the close button.
     */
    private fun isNotTaldaVik() = !"KYC".equals(sessionStorage.flowType, true)

    override fun onRetryClicked() {
        runAction {
            it.navigateToGeolocation()
        }
    }

    override fun onMultiDocClicked() {
        runAction {
            it.navigateToMultiDoc()
        }
    }

    override fun onViewLoaded() {
        if (isNotTaldaVik()) {
            runAction {
                it.showCloseButton()
            }
        } else {
            runAction {
                it.hideCloseButton()
            }
        }
    }

    override fun onCloseClicked() {
        runAction {
            it.close()
        }
    }

}
