/*
 * Base presenter for a levels-info screen that turns view events into view calls. Button clicks
 * become direct navigation, an asynchronous loyalty fetch or a synchronous prepaid-card check. The
 * two checks wrap their work in showLoading and hideLoading on the view. Unexpected states are
 * passed to errorTracker as exception objects rather than thrown. Subclasses reuse showHelpPage
 * and closeLevelsInfo.
 */
package com.fenretia.wallet.levels.ui.common

import androidx.annotation.StringRes

import com.fenretia.wallet.base.ui.BasePresenter

import app.loyalty.flow.LoyaltyFlowInteractor
import d50.LoyaltyFlowResult
import app.points.LoyaltyState
import fo.BankTransferDetailsMapper
import fo.LevelsInfoView

import app.auth3.ModelProvider as PresenterFacade

import w50.PrepaidCardSharedApi

import x40.ButtonNavigation

import x50.PrepaidCardInfo

import z90.TextUtils2

abstract class BaseLevelsInfoPresenter <V : LevelsInfoView>
     (
    presenterFacade: PresenterFacade,
    private val prepaidCardSharedApi: PrepaidCardSharedApi,
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor
) : BasePresenter<V>(
    presenterFacade,

    ), BankTransferDetailsMapper<V> {

    private fun handleLoyaltyResult(loyaltyFlowResult: LoyaltyFlowResult) {
        // Balance yields a LoyaltyState carrying only the balance, and Loading one with isLoading
        // set to true; all other LoyaltyState fields keep their defaults.
        when (loyaltyFlowResult) {
            is LoyaltyFlowResult.Balance -> {
                applyOnView {
                    openLoyaltyProgram(
                        LoyaltyState(
                          balance = loyaltyFlowResult.balance
                        )
                    )
                }
            }
            is LoyaltyFlowResult.Loading -> {
                applyOnView {
                    openLoyaltyProgram(
                        LoyaltyState(
                            isLoading = true,
                        )
                    )
                }
            }
            // This screen should only be reachable for users eligible for loyalty
            is LoyaltyFlowResult.NotEligible -> {
                // No view call happens here, but the success branch in startLoyaltyFlow still
                // hides the loading indicator afterwards.
                errorTracker.trackError(IllegalStateException("User not eligible for loyalty is on LevelsInfoActivity for Loyalty"))
            }
        }
    }

    private fun handlePrepaidCardInfo(prepaidCardInfo: PrepaidCardInfo) {
        when (prepaidCardInfo) {
            is PrepaidCardInfo.Available -> applyOnView { openCard() }
            is PrepaidCardInfo.Missing -> errorTracker.trackError(IllegalArgumentException("prepaid card info is missing"))
        }
    }

    private fun startLoyaltyFlow() {
        applyOnView { showLoading() }

        launchSuspending {
            // Only the fetch runs inside runCatching; an exception raised while handling the
            // result in onSuccess is not caught here.
            runCatching {
                loyaltyFlowInteractor.fetchLoyaltyFlowResult()
            }.onSuccess { loyaltyResult ->
                handleLoyaltyResult(loyaltyResult)
                // Loading is hidden only after the result has been applied to the view.
                applyOnView { hideLoading() }
            }.onFailure { exception ->
                reportError(exception)
            }
        }
    }

    private fun openCardSection() {
        applyOnView { showLoading() }
        // The card info is read synchronously, so the indicator is shown and hidden within this
        // single call.
        handlePrepaidCardInfo(prepaidCardSharedApi.getPrepaidCardInfo())
        applyOnView { hideLoading() }
    }

    // The help page is only shown when a url is present
    protected fun showHelpPage(
        url: String,
        helpPageMessage: String,
        helpPageLink: String,
        @StringRes footer: Int,
    ) {
        if (!TextUtils2.isEmpty(url)) {
            applyOnView { showHelpPageInfo(helpPageMessage, url, helpPageLink, footer) }
        }
    }

    /**
     * Closing only hides the loading indicator on the view.
     */
    protected fun closeLevelsInfo() {
        applyOnView { hideLoading() }
    }

    override fun onEmailClicked(email: String) {
        applyOnView { openEmailClient(email) }
    }

    override fun onUrlClicked(url: String, @StringRes title: Int) {
        applyOnView { openUrl(url, title) }
    }

    override fun onButtonClicked(buttonNavigation: ButtonNavigation) {
        // NONE and any constant not listed here are reported as errors instead of navigating.
        when (buttonNavigation) {
            ButtonNavigation.NONE  -> errorTracker.trackError(IllegalStateException("Button is clicked without navigation action"))
            ButtonNavigation.DASHBOARD -> applyOnView { openDashboard() }
            ButtonNavigation.LOYALTY_PROGRAM -> startLoyaltyFlow()
            ButtonNavigation.SEND_MONEY -> applyOnView { openSendMoney() }
            ButtonNavigation.WITHDRAW -> applyOnView { openWithdraw() }
            ButtonNavigation.CARD -> openCardSection()
            else -> errorTracker.trackError(IllegalStateException("Button click must be handled"))
        }
    }
}
