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

    override fun setVisible(isVisible: Boolean) = Unit

    override fun showSubmitTaxId(submitTaxIdAction: TaxIdAction.SubmitTaxId) = Unit

    override fun showEmptyState() = Unit

    override fun showCurrency(selectedCurrencyId: String?) = Unit

    override fun showInput(input: RegulatoryActivityInput) = Unit

    override fun showKycNeeded() = Unit

    override fun showReserve(reserve: SolsaTiaUiModel) = Unit

    override fun openKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement) {
        taldaVik.startKyc(this, kycConfiguration, kycStartingPoint)
    }

    override fun showOrders(cryptoRecurringOrders: List<SolsaTiaUiModel>) = Unit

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
