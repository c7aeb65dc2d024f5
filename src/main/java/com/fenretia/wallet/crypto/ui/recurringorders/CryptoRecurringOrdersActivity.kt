package com.fenretia.wallet.crypto.ui.recurringorders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.crypto3.TaxIdAction
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement

/**
 * The recurring orders screen, opened from the crypto dashboard and the more-options list, optionally for one
 * selected currency. The presenter loads the orders; the field injector sets taldaVik.
 */
class CryptoRecurringOrdersActivity :
    HiltBaseRecurringOrdersActivity<RecurringOrdersView, CryptoRecurringOrdersPresenter>(),
    RecurringOrdersView {

    lateinit var taldaVik: TaldaVikNavigator

    override val presenterClass = CryptoRecurringOrdersPresenter::class.java

    /** Null when the caller passed no currency. */
    private val selectedCurrencyId by lazy { intent.getStringExtra(BUNDLE_KEY_SELECTED_CURRENCY_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.init(selectedCurrencyId)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun startTaxIdFlow(submitTaxIdAction: TaxIdAction.SubmitTaxId) = Unit

    override fun startConsentFlow() = Unit

    override fun showEmptyState(isVisible: Boolean) = Unit

    override fun openCreateSolsaTia(selectedCurrencyId: String?) {
        CryptoCreateSolsaTiaActivity.start(this, selectedCurrencyId, CryptoCreateSolsaTiaActivity.StartedFrom.RESERVES)
    }

    override fun startRegulatoryFlow(input: RegulatoryActivityInput) = Unit

    override fun showKycPending() = Unit

    override fun showRecurringOrdersInfo() {
        CryptoRecurringOrdersInfoActivity.start(this)
    }

    override fun openSolsaTiaDetails(reserve: SolsaTiaUiModel) = Unit

    override fun startTaldaVik(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement) {
        taldaVik.startKyc(this, kycConfiguration, kycStartingPoint)
    }

    override fun setRecurringOrders(cryptoRecurringOrders: List<SolsaTiaUiModel>) = Unit

    companion object {
        private const val BUNDLE_KEY_SELECTED_CURRENCY_ID = "selectedCurrencyId"

        fun start(context: Context, selectedCurrencyId: String? = null) {
            context.startActivity(
                Intent(context, CryptoRecurringOrdersActivity::class.java)
                    .putExtra(BUNDLE_KEY_SELECTED_CURRENCY_ID, selectedCurrencyId)
            )
        }
    }
}
