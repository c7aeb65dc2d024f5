/*
 * Turns deposit-flow events into view commands. Each handler builds a small command object that
 * implements (DepositView) -> Unit and passes it to applyOnView, inherited from BasePresenter, so
 * the view is never called directly from a handler. Only loadOptionsForGroup does asynchronous
 * work: inside a coroutine it reads ADDCARD options from the repository and then queues either the
 * card amount screen or an options error. onDepositStep routes by DepositFlowMode and
 * onNextBestAction by NextBestAction subtype, while the remaining handlers forward their arguments
 * unchanged. The presenter keeps no mutable state of its own.
 */
package com.fenretia.wallet.deposit.ui

import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import ck.DepositOptionsGroup
import ck.DepositOptionsQuery
import ck.InstrumentType
import com.fenretia.wallet.withdraw.data.network.model.NextBestAction
import ck.OptionCategory
import com.fenretia.wallet.base.ui.BasePresenter
import fk.DepositFlowMode
import fk.DepositPresenter
import fk.DepositView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import app.auth3.ModelProvider as PresenterFacade
import yl.DepositAmountFlowParams
import yl.DepositAmountParams

/**
 * The facade goes only to BasePresenter, and the repository is used only by loadOptionsForGroup.
 */
internal class DepositV3Presenter(
    presenterFacade: PresenterFacade,
    private val depositOptionsRepository: DepositOptionsRepository,
) : BasePresenter<DepositView>(presenterFacade), DepositPresenter {

    /**
     * The group argument does not choose what is fetched, because the query is always
     * DepositOptionsGroup.ADDCARD. group is only handed back through ShowOptionsError, and amount,
     * isDefault and currencyId reach the view unchanged on either path.
     */
    override fun loadOptionsForGroup(
        amount: String,
        isDefault: Boolean,
        group: Int,
        currencyId: String
    ) {
        launchCoroutine {
            val optionsResponse =
                depositOptionsRepository.getOptions(DepositOptionsGroup.ADDCARD)
            // Card amount options are shown only if some ADDCARD group has items.
            val optionsData =
                optionsResponse.data().firstOrNull { groupOptions -> groupOptions.items().isNotEmpty() }
            // firstOrNull returns null when data() is empty or when every group has no items, and
            // isNullOrEmpty treats that null as empty, so both cases take the error path. For
            // example, data of [group with 0 items, group with 3 items] picks the second group and
            // shows card amounts.
            if (optionsData?.items().isNullOrEmpty()) {
                applyOnView(ShowOptionsError(group, isDefault, currencyId))
            } else {
                applyOnView(ShowCardAmountOptions(isDefault, amount, currencyId))
            }
        }
    }

    override fun onInstrumentSelected(
        depositFlowType: MoneyTransferData,
        instrumentId: String,
        depositOptionType: DepositOptionsQuery,
        isDefault: Boolean
    ) {
        applyOnView(ShowInstrumentOption(instrumentId, depositOptionType, isDefault))
    }

    override fun onDepositStep(depositAmountFlowParams: DepositAmountFlowParams) {
        routeDepositStep(depositAmountFlowParams)
    }

    private fun routeDepositStep(depositAmountFlowParams: DepositAmountFlowParams) {
        // Each known mode maps to exactly one command, and the same params object is passed on,
        // except to ShowAmountStep, which needs none.
        when (depositAmountFlowParams.mode()) {
            DepositFlowMode.AMOUNT -> applyOnView(ShowAmountStep)
            DepositFlowMode.SELECT_INSTRUMENT -> applyOnView(ShowSelectInstrument(depositAmountFlowParams))
            DepositFlowMode.ADDITIONAL_DETAILS ->
                applyOnView(ShowAdditionalDetails(depositAmountFlowParams))

            DepositFlowMode.ENTER_CVV -> applyOnView(ShowEnterCvv(depositAmountFlowParams))
            DepositFlowMode.ADD_INSTRUMENT ->
                applyOnView(ShowAddInstrument(depositAmountFlowParams))

            DepositFlowMode.PREVIEW -> applyOnView(ShowPreview(depositAmountFlowParams))

            DepositFlowMode.DEPOSIT_DASHBOARD ->
                applyOnView(ShowDashboard(depositAmountFlowParams))

            // No command is queued for UNKNOWN, so the view keeps its current state.
            DepositFlowMode.UNKNOWN -> Unit
        }
    }

    override fun onNextBestAction(
        nextBestAction: NextBestAction,
        depositFlowType: MoneyTransferData,
        from: Int
    ) {
        // Each branch wraps the action in a command that stores it as the base type and casts it
        // back in invoke. The pairing of branch and command class is what keeps those casts valid.
        // from is used only by the Payment branch.
        when (nextBestAction) {
            is NextBestAction.Instrument.Add -> applyOnView(
                ShowNextActionInstrument(nextBestAction)
            )

            is NextBestAction.Instrument.Option -> applyOnView(
                ShowNextActionOption(nextBestAction)
            )

            is NextBestAction.Details -> applyOnView(
                ShowNextActionDetails(nextBestAction)
            )

            is NextBestAction.Payment -> applyOnView(
                ShowNextActionPayment(nextBestAction, from)
            )
        }
    }

    override fun onDepositOptionSelected(
        depositFlowType: MoneyTransferData,
        depositOptionType: DepositOptionsQuery
    ) {
        applyOnView(ShowDepositOption(depositOptionType))
    }

    /**
     * A singleton is enough here because the command carries no data.
     */
    private object ShowAmountStep : (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            view.showAmountStep()
        }
    }

    private class ShowDashboard(private val params: DepositAmountFlowParams) :
        (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            view.showDashboard(params)
        }
    }

    private class ShowEnterCvv(private val params: DepositAmountFlowParams) : (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            view.showEnterCvv(params)
        }
    }

    private class ShowAdditionalDetails(private val params: DepositAmountFlowParams) :
        (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            view.showAdditionalDetails(params)
        }
    }

    private class ShowPreview(private val params: DepositAmountFlowParams) : (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            view.showPreview(params)
        }
    }

    /**
     * SELECT_INSTRUMENT does not open an instrument list: it opens the deposit amount screen at
     * position 0 with needPop = false. The isDefault field becomes true only when
     * params.isDefault() is exactly true.
     */
    private class ShowSelectInstrument(private val params: DepositAmountFlowParams) :
        (DepositView) -> Unit {
        override fun invoke(view: DepositView) {

            view.showDepositAmount(
                DepositAmountParams(
                    position = 0,
                    instrumentType = params.instrumentType(),
                    optionType = params.optionType(),
                    isDefault = params.isDefault() == true,
                    amount = params.amount(),
                    currencyId = params.currencyId()
                ),
                needPop = false
            )
        }
    }

    private class ShowAddInstrument(private val params: DepositAmountFlowParams) :
        (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            view.showAddInstrument(params.instrumentName(), params.optionType())
        }
    }

    private class ShowInstrumentOption(
        private val instrumentId: String,
        private val optionType: DepositOptionsQuery,
        private val isDefault: Boolean
    ) : (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            view.showInstrumentOption(instrumentId, optionType, isDefault)
        }
    }

    private class ShowDepositOption(private val optionType: DepositOptionsQuery) :
        (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            view.showDepositOption(optionType)
        }
    }

    private class ShowNextActionInstrument(private val action: NextBestAction) :
        (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            // The cast succeeds because onNextBestAction creates this command only for
            // Instrument.Add. If it were built with any other subtype, invoke would throw
            // ClassCastException.
            val addAction = action as NextBestAction.Instrument.Add
            // This is the same view call that onInstrumentSelected reaches through
            // ShowInstrumentOption, fed from the action instead of from separate arguments.
            view.showInstrumentOption(
                addAction.instrumentId(),
                addAction.optionType(),
                addAction.isDefault()
            )
        }
    }

    private class ShowNextActionOption(private val action: NextBestAction) : (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            // This is valid only for Instrument.Option, which the routing in onNextBestAction
            // guarantees.
            val optionAction = action as NextBestAction.Instrument.Option
            view.showDepositOption(optionAction.optionType())
        }
    }

    private class ShowNextActionDetails(private val action: NextBestAction) :
        (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            val detailsAction = action as NextBestAction.Details
            // The next-action element is hidden before the add-instrument screen is shown, so the
            // two never appear together from this path.
            view.hideNextAction()
            view.showAddInstrument(detailsAction.instrumentName(), detailsAction.optionType())
        }
    }

    private class ShowNextActionPayment(
        private val action: NextBestAction,
        private val from: Int
    ) : (DepositView) -> Unit {
        override fun invoke(view: DepositView) {
            // This cast relies on the Payment branch in onNextBestAction, like the other
            // next-action commands.
            val paymentAction = action as NextBestAction.Payment
            view.hideNextAction()
            // Unlike the other amount-screen commands, position comes from the caller's from value
            // rather than 0. needPop is omitted, so showDepositAmount's default applies.
            view.showDepositAmount(
                DepositAmountParams(
                    position = from,
                    instrumentType = paymentAction.instrumentType(),
                    optionType = paymentAction.optionType(),
                    isDefault = paymentAction.isDefault(),
                    amount = paymentAction.amount(),
                    currencyId = paymentAction.currencyId()
                )
            )
        }
    }

    private class ShowCardAmountOptions(
        private val isDefault: Boolean,
        private val amount: String,
        private val currencyId: String
    ) :
        (DepositView) -> Unit {

        /**
         * The card type is fixed and the option category is UNKNOWN, because the options fetched
         * in loadOptionsForGroup only decide whether this screen appears and are not passed to it.
         */
        override fun invoke(view: DepositView) {
            view.showDepositAmount(
                DepositAmountParams(
                    position = 0,
                    instrumentType = InstrumentType.CARD,
                    optionType = OptionCategory.UNKNOWN,
                    isDefault = isDefault,
                    amount = amount,
                    currencyId = currencyId
                )
            )
        }
    }

    private class ShowOptionsError(
        private val group: Int,
        private val isDefault: Boolean,
        private val currencyId: String
    ) :
        (DepositView) -> Unit {

        /**
         * The view receives the same group, isDefault and currencyId values that
         * loadOptionsForGroup was called with.
         */
        override fun invoke(view: DepositView) {
            view.showOptionsError(group, isDefault, currencyId)
        }
    }
}
