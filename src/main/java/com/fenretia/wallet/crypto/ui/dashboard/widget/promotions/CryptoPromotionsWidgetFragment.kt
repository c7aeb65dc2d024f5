/*
 * Shows a crypto bonus promotion widget driven by CryptoBonusPresenter. The presenter is
 * initialised on every resume, then calls back through the CryptoBonusView methods to show or hide
 * the banner, the bonus card, the two disclaimer child widgets and a tooltip sheet, or to start
 * bonus activities. The profit and enrollment configs pushed by the presenter are kept in fields
 * and read only when the user taps, so a tap before they arrive passes null back to the presenter.
 * Each disclaimer widget lives as a child fragment in its own container and is added only while no
 * fragment of its type is there.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import annotations.MethodMarker
import app.crypto.bonus.CryptoBonusCard
import app.crypto.bonus.CryptoBonusClaimConfig
import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.crypto.bonus.CryptoBonusProfitConfig
import com.fenretia.wallet.components.card.CryptoBonusCardUiModel
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.crypto.databinding.FragmentCryptoPromotionsWidgetBinding
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusClaimActivity
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusRiskStatementActivity
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryWidgetFragment
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRiskWarningWidgetFragment
import kyc3.KycStatus
import app.cydeto.CryptoBonusPresenter
import app.cydeto.CryptoBonusView
import app.cydeto.HiltInjectableFragment
import app.fxrate.StringIds
import app.fxrate.ViewIds
import app.crypto2.CryptoDisclaimerUiModel
import app.crypto2.RegulatoryDisclaimerUiModel

class CryptoPromotionsWidgetFragment :
    HiltInjectableFragment<CryptoBonusView, CryptoBonusPresenter, FragmentCryptoPromotionsWidgetBinding>(),
    CryptoBonusView {

    override val modelClass = CryptoBonusPresenter::class.java

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoPromotionsWidgetBinding =
        FragmentCryptoPromotionsWidgetBinding::inflate

    /**
     * Holds the last profit config set by the presenter and is read by both profit tap handlers;
     * it is null until setProfitConfig runs or whenever the presenter passes null.
     */
    private var profitConfig: CryptoBonusProfitConfig? = null
    /**
     * Holds the config read by the banner tap; it is null until showEnrollmentConfig supplies one.
     */
    private var enrollmentConfig: CryptoBonusEnrollmentConfig? = null

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoPromotionsWidgetBinding =
        inflater

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so init is requested again each time the
        // widget returns to the foreground.
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(viewBinding) {
            // The header tap and the card's claim tap call different presenter methods,
            // claimProfit and onProfitClaim, and each passes the field's value at tap time.
            sectionHeader.setOnClickListener {
                presenter.claimProfit(profitConfig)
            }
            cryptoBonusCard.setOnClaimClickListener {
                presenter.onProfitClaim(profitConfig)
            }
        }
    }

    override fun showBonusConfig(config: CryptoBonusCard) {
        with(viewBinding.banner) {
            visibility = View.VISIBLE
            setTitle(config.title)
            setSubtitle(config.message)
            // The listener reads enrollmentConfig when the banner is tapped, not when this method
            // runs, so showEnrollmentConfig may arrive before or after this call.
            setOnClickListener {
                presenter.onEnrollment(enrollmentConfig)
            }
        }
    }

    override fun showEnrollmentKycStatus(
        cryptoBonusEnrollmentConfig: CryptoBonusEnrollmentConfig,
        kycStatus: KycStatus
    ) {
        CryptoBonusRiskStatementActivity.start(cryptoBonusEnrollmentConfig, kycStatus, requireContext())
    }

    override fun showDisclaimer(disclaimer: CryptoDisclaimerUiModel) {
        // Adds the risk warning widget only if it is not already in the container
        childFragmentManager.findFragmentById(ViewIds.riskWarningContainer)
            .let { it as? CryptoRiskWarningWidgetFragment }
            ?: childFragmentManager.beginTransaction().run {
                // replace removes whatever fragments the container already holds, including a
                // fragment of another type, before adding the new risk warning widget.
                replace(
                    ViewIds.riskWarningContainer,
                    CryptoRiskWarningWidgetFragment.newInstance(disclaimer)
                )
                // commitNow applies the transaction synchronously, so a later call finds the
                // widget by id and skips adding it again.
                commitNow()
            }
        viewBinding.secondFragment.visibility = View.VISIBLE
    }

    override fun showClaimConfig(cryptoBonusClaimConfig: CryptoBonusClaimConfig) {
        CryptoBonusClaimActivity.start(cryptoBonusClaimConfig, requireContext())
    }

    /**
     * Leaves cryptoBonusCard's own visibility untouched; showBonusCard binds the model first and
     * then makes the header, card and cryptoBonusCard visible again.
     */
    override fun hideBonusCard() {
        with(viewBinding) {
            sectionHeader.visibility = View.GONE
            card.visibility = View.GONE
        }
    }

    override fun showBonusCard(uiModel: CryptoBonusCardUiModel) {
        with(viewBinding) {
            cryptoBonusCard.bindUiModel(uiModel)
            sectionHeader.visibility = View.VISIBLE
            card.visibility = View.VISIBLE
            cryptoBonusCard.visibility = View.VISIBLE
        }
    }

    override fun showContent() {
        viewBinding.root.visibility = View.VISIBLE
    }

    override fun showError() {
        // Only the root's visibility switches between content and error, so an error hides the
        // whole widget, including the banner and disclaimers.
        viewBinding.root.visibility = View.GONE
    }

    override fun setProfitConfig(profitConfig: CryptoBonusProfitConfig?) {
        this.profitConfig = profitConfig
    }

    override fun showEnrollmentConfig(enrollmentConfig: CryptoBonusEnrollmentConfig?) {
        this.enrollmentConfig = enrollmentConfig
    }

    override fun showGrantedBonus(
        grantedAmount: String,
        grantedCryptoRate: String,
        cryptoCurrency: String,
        profitCap: String
    ) {
        val title = getString(StringIds.cryptoBonusTooltipTitle)
        // The format arguments are positional: the message's placeholders receive the amount,
        // currency, rate and cap in this order, so reordering them changes the text.
        val subtitle = getString(
            StringIds.cryptoBonusTooltipMessage,
            grantedAmount,
            cryptoCurrency,
            grantedCryptoRate,
            profitCap
        )
        // The sheet is shown through the parent's fragment manager under TOOLTIP_TAG.
        BottomSheetLabel.newInstance(title, subtitle, null)
            .show(parentFragmentManager, TOOLTIP_TAG)
    }

    override fun showRegulatoryDisclaimer(regulatoryDisclaimer: RegulatoryDisclaimerUiModel) {
        // Adds the regulatory widget only if it is not already in the container
        childFragmentManager.findFragmentById(ViewIds.regulatoryWidgetContainer)
            .let { it as? CryptoRegulatoryWidgetFragment }
            ?: childFragmentManager.beginTransaction().run {
                replace(
                    ViewIds.regulatoryWidgetContainer,
                    CryptoRegulatoryWidgetFragment.newInstance(regulatoryDisclaimer)
                )
                commitNow()
            }
        // firstFragment is made visible here and secondFragment in showDisclaimer; neither is
        // hidden again anywhere in this class.
        viewBinding.firstFragment.visibility = View.VISIBLE
    }

    companion object {
        private const val TOOLTIP_TAG = "Tooltip"

        @MethodMarker
        fun newInstance() = CryptoPromotionsWidgetFragment()
    }
}
