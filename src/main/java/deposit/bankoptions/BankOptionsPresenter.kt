/*
 * Presents bank deposit options and routes the user's choice. loadBankOptions shows progress,
 * fetches the ADDBANKACCOUNT payment group, maps its options with the amount into UI models, sorts
 * them by fee and hands them to the view. A click fetches the chosen option by type, records a
 * usage event, then opens the deposit flow or routes by instrument type. Repository work runs
 * inside launch blocks, and the view is reached only through applyOnView.
 */
package deposit.bankoptions

import deposit6.BankDepositOption
import deposit6.DepositOption
import deposit6.FundsSourceType as InstrumentType
import deposit6.OptionType
import deposit6.PaymentMethodType
import deposit6.UnknownDepositOption
import app.auth3.ModelProvider
import app.deposit6.DepositMethodUsageTracker
import app.res3.StyleIds
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import deposit.model.DepositBankOptionUiModel
import deposit.ui.options.DepositOptionUiMapper
import deposit.verification.BaseDepositPresenter
import deposit3.DepositFlowParams
import kyc.KycRules
import session.SessionStorage

class BankOptionsPresenter(
    private val depositOptionsRepository: DepositOptionsRepository,
    private val depositBankOptionMapper: DepositOptionUiMapper,
    private val depositMethodSelectedUsageEventInteractor: DepositMethodUsageTracker,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    presenterFacade: ModelProvider
) : BaseDepositPresenter<BankOptionsView>(sessionStorage, kycStatusHelper, presenterFacade), BankOptionsPresenterContract {

    /**
     * Looks up the option for this type and reports its instrument type and the type's string form
     * to the tracker, in a launch block separate from the routing.
     */
    private fun postDepositMethodSelectedEvent(depositOptionType: OptionType) {
        launch {
            val depositOption = depositOptionsRepository.getDepositOption(depositOptionType)
            depositMethodSelectedUsageEventInteractor.trackInstrumentSelected(depositOption.instrumentType, depositOption.type.toString())
        }
    }

    /**
     * An option with no instruments is routed by type; one with any instruments opens the deposit
     * flow with its instrument type, option type and the currency id.
     */
    private fun routeDepositOption(includeCountries: MutableList<String>, depositOption: DepositOption, currencyId:String) {
            postDepositMethodSelectedEvent(depositOption.type)
            if (depositOption.instruments.isEmpty()) {
                routeByOptionType(includeCountries, depositOption)
            } else {
                applyOnView { view ->
                    view.navigateToDepositFlow(DepositFlowParams(depositOption.instrumentType, depositOption.type, currencyId = currencyId))
                }
            }
    }

    /**
     * BANK options show the bank list for the given countries; any other instrument type shows the
     * screen for its option type.
     */
    private fun routeByOptionType(includeCountries: MutableList<String>, depositOption: DepositOption) {
        when (depositOption.instrumentType) {
            InstrumentType.BANK -> applyOnView { view ->
                depositOption.type.apply {
                    // A type that is not a BankDepositOption is passed on as
                    // UnknownDepositOption.UNKNOWN instead of failing the cast.
                    val bankOptionType = this as? BankDepositOption ?: UnknownDepositOption.UNKNOWN
                    view.showBankOptionsForCountries(includeCountries, bankOptionType)
                }
            }
            else -> applyOnView { view ->
                view.showDepositOptionType(depositOption.type)
            }
        }
    }

    /**
     * Hides the progress that loadBankOptions showed, then shows the list on the same view.
     */
    private fun showBankOptionsList(bankOptions: List<DepositBankOptionUiModel>) {
        applyOnView { view ->
            view.hideProgress()
            view.showBankOptions(bankOptions)
        }
    }

    /**
     * Fetches the full option for the clicked type, then routes it with the caller's countries and
     * currency.
     */
    override fun onDepositBankOptionClick(includeCountries: MutableList<String>, depositOptionType: OptionType, currencyId:String) {
        launch {
            val depositOption = depositOptionsRepository.getDepositOption(depositOptionType)
            routeDepositOption(includeCountries, depositOption, currencyId)
        }
    }

    override fun onResume() {
        applyOnView { view ->
            view.setTitle(StyleIds.bankOptionsTitle)
        }
    }

    /**
     * Progress is shown before the fetch and is hidden again only by showBankOptionsList.
     */
    override fun loadBankOptions(amount: String) {
        applyOnView {
            it.showProgress()
        }

        launch {
            val group = depositOptionsRepository.getPaymentGroup(PaymentMethodType.ADDBANKACCOUNT)
            // A missing group or options list gives an empty list, so the view still gets
            // hideProgress and an empty list.
            showBankOptionsList(depositBankOptionMapper.mapToUiModels(group?.options.orEmpty(), amount).sortedWith(BankOptionComparator()))
        }
    }


    // Orders bank options by their fee.
    class BankOptionComparator : Comparator<DepositBankOptionUiModel> {
        /**
         * Sorts fees in ascending order, so fees 2.5, 0 and 1 are shown as 0, 1, 2.5;
         * compareValues puts a null before any value.
         */
        override fun compare(first: DepositBankOptionUiModel, second: DepositBankOptionUiModel) =
            compareValues(first.fee, second.fee)

    }

}
