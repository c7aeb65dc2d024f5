/*
 * Turns deposit-flow requests into calls on a DepositFlowView. Each public override hands a
 * private helper to applyOnView, whose block gets the view as this and passes it on explicitly.
 * The entry point decides whether the initial state opens the amount screen or just navigates
 * back. A next best action is matched exhaustively by subtype, and its helper casts back to that
 * subtype. The customer resolver is the only state kept, and it is consulted only when the initial
 * state gives no currency-lock flag.
 */
package com.fenretia.wallet.deposit.ui

import com.fenretia.wallet.base.ui.BasePresenter
import app.consent2.SessionChecker
import deposit.InitialDepositState
import app.auth3.ModelProvider
import deposit3.DepositFlowParams
import deposit6.DepositInstrument2 as DepositInstrument
import deposit6.OptionType
import app.deposit8.OptionSelectionIntent

internal class DepositPresenter(
    presenterFacade: ModelProvider,
    private val usCustomerResolver: SessionChecker
) : BasePresenter<DepositFlowView>(presenterFacade), DepositScreen {

    override fun showDepositOptions(
        depositFlowType: DepositFlowType,
        instrumentId: String,
        depositOptionType: OptionType,
        isGamblingPurpose: Boolean
    ) = applyOnView { showDepositOption(instrumentId, depositOptionType, isGamblingPurpose, this) }

    override fun showDepositOptionDetails(
        depositFlowType: DepositFlowType,
        depositOptionType: OptionType
    ) = applyOnView { showSelectedOptionType(depositOptionType, this) }

    override fun showInitialDepositState(
        initialDepositState: InitialDepositState?,
        entryPoint: DepositEntryPoint
    ) = when (entryPoint) {
        DepositEntryPoint.AMOUNT -> applyOnView { showInitialDepositState(initialDepositState, this) }
        // For the auto-deposit entry point the initial state is ignored and the flow only
        // navigates back.
        DepositEntryPoint.AUTO_DEPOSIT -> applyOnView { showTorviDex(this) }
    }

    /**
     * Each subtype goes to its own helper, so the cast inside that helper matches the type already
     * checked here; for example, an AddInstrument reaches showPaymentAction.
     */
    override fun showNextBestAction(nextBestAction: DepositInstrument, depositFlowType: DepositFlowType) = when (nextBestAction) {
        is DepositInstrument.ExistingInstrument.Instrument -> applyOnView { showDepositAmountAction(nextBestAction, this) }
        is DepositInstrument.ExistingInstrument.Option -> applyOnView { showDepositOptionAction(nextBestAction, this) }
        is DepositInstrument.AddInstrument -> applyOnView { showPaymentAction(nextBestAction, this) }
        is DepositInstrument.SelectInstrument -> applyOnView { showInstrumentAction(nextBestAction, this) }
    }

    private fun showInitialDepositState(
        initialDepositState: InitialDepositState?,
        view: DepositFlowView
    ) {
        // The US flag is the inverse of the lock flag, so shouldLockCurrency = true gives
        // isEntryPointUS = false. With no flag, a valid session also gives false.
        val shouldLockCurrency: Boolean? = initialDepositState?.shouldLockCurrency
        // Without a value from the initial state, the customer resolver decides
        val isEntryPointUS: Boolean = if (initialDepositState != null && shouldLockCurrency != null) {
            (shouldLockCurrency.not())
        } else usCustomerResolver.hasValidSession().not()
        view.showAmountScreen(initialDepositState, isEntryPointUS)
    }

    private fun showTorviDex(
        view: DepositFlowView
    ) {
        view.navigateBack()
    }

    private fun showDepositOption(
        instrumentId: String,
        depositOptionType: OptionType,
        isGamblingPurpose: Boolean,
        view: DepositFlowView
    ) {
        view.showDepositInstrument(instrumentId, depositOptionType, isGamblingPurpose)
    }

    private fun showSelectedOptionType(optionType: OptionType, view: DepositFlowView) {
        view.showDepositOption(optionType)
    }

    /**
     * This is reached only from the Instrument branch of showNextBestAction, so the cast matches
     * the value passed in.
     */
    private fun showDepositAmountAction(option: DepositInstrument, view: DepositFlowView) {
        (option as DepositInstrument.ExistingInstrument.Instrument)
            .run { view.showDepositInstrument(instrumentId, depositOptionType, isGamblingPurpose) }
    }

    private fun showDepositOptionAction(option: DepositInstrument, view: DepositFlowView) {
        (option as DepositInstrument.ExistingInstrument.Option).run {
            view.showDepositOption(depositOptionType)
        }
    }

    private fun showPaymentAction(option: DepositInstrument, view: DepositFlowView) {
        // The error is shown first, and then the option selection screen opens with the amount and
        // currency carried next to the intent.
        view.showDepositFlowError()
        (option as DepositInstrument.AddInstrument).run {
            view.navigateToOptionSelectionScreen(
                OptionSelectionIntent.AddBankAccount(includeCountries, depositOptionType),
                amount,
                currencyId
            )
        }
    }

    private fun showInstrumentAction(
        option: DepositInstrument,
        view: DepositFlowView
    ) {
        // Same order as showPaymentAction, but the intent carries full deposit params instead of
        // the country list.
        view.showDepositFlowError()
        (option as DepositInstrument.SelectInstrument).run {
            view.navigateToOptionSelectionScreen(
                OptionSelectionIntent.Instruments(toDepositRequest()),
                amount,
                currencyId
            )
        }
    }

    /**
     * Copies the selection's fields into DepositFlowParams in constructor order, so amount and
     * currencyId also travel inside the intent.
     */
    private fun DepositInstrument.SelectInstrument.toDepositRequest() =
        run {
            DepositFlowParams(
                instrumentType,
                depositOptionType,
                isGamblingPurpose,
                amount,
                currencyId
            )
        }
}
