/*
 * Handles back navigation for KycStatusActivity according to the screen type. ADDRESS_DOC goes
 * back immediately through the view. KYC_STATUS goes through OnBackPressedProcessor, whose stream
 * is subscribed in onViewStarted. A double press closes every screen, and a single press shows an
 * exit hint.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.status

import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.OnBackPressedProcessor

class KycStatusPresenter(
    private val backPressedProcessor: OnBackPressedProcessor,
    tracker: Tracker
): BasePresenter<KycStatusView>(tracker), KycStatusPresenterApi {

    override fun onCloseClicked() {
        dispatch { closeScreen() }
    }

    override fun handleBackNavigation(screenType: KycScreenType) {
        when (screenType){
            KycScreenType.ADDRESS_DOC -> dispatch { onBackNavigated() }
            KycScreenType.KYC_STATUS -> backPressedProcessor.navigateBack()
        }
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        // Registered with addDisposable; a true value finishes the whole affinity stack, and false
        // only shows the hint.
        this.addDisposable(backPressedProcessor.observe()
            .subscribe { doubleBackPressed ->
                if(doubleBackPressed) {
                    dispatch { closeAllScreens() }
                } else {
                    dispatch { showExitHint() }
                }
            })
    }
}
