/*
 * Answers the picker's user actions by calling back into the view through applyOnView. A selection
 * change stores the flag and enables confirming. Confirming reports the choice to analytics and
 * then finishes the screen. A tooltip request shows the purpose tooltip text.
 */
package com.fenretia.wallet.p2p.ui.send.purposepicker

import p2p.friends.DepositAnalytics
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import app.resource.ResourceIdsSecondary

class PurposePickerPresenterImpl(
    presenterFacade: ModelProvider,
    private val purposePickerUsageEventInteractor: DepositAnalytics
) : BasePresenter<PurposePickerView>(presenterFacade),
    PurposePickerPresenter {

    override fun onGamblingPurposeChanged(isGamblingPurpose: Boolean) {
        applyOnView {
            setGamblingPurpose(isGamblingPurpose)
            enableConfirmButton()
        }
    }

    /**
     * The analytics call comes before finishWithResult, so the choice is reported before the
     * screen closes.
     */
    override fun confirmPurpose(isGamblingPurpose: Boolean) {
        purposePickerUsageEventInteractor.trackDepositPurposeSelected(isGamblingPurpose)
        applyOnView {
            finishWithResult()
        }
    }

    override fun onTooltipRequested() {
        applyOnView {
            // The activity heads the sheet with the screen's title; this is its text.
            showTooltip(ResourceIdsSecondary.deposit_purpose_tooltip)
        }
    }
}
