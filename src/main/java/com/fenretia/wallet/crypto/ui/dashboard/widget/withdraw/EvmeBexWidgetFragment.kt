/*
 * Shows the dashboard withdrawal widget as a selectable card and leaves every decision to the
 * injected presenter, acting only as its view. On each resume it calls presenter.startFlow with
 * the host activity and the source string from its arguments. The presenter then calls back
 * through the TaxIdView methods to fill the card, disable it, show a maintenance dialog, hide the
 * widget or open other screens. Results from the regulatory and tax-id screens come back through
 * the launchers and go to the presenter with the same source string. Create it through
 * newInstance; otherwise the source is empty.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.databinding.FragmentEvmeBexWidgetBinding
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlow
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.crypto.ui.withdraw.EvmeBexActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.options.EvmeBexOptionsActivity
import com.fenretia.wallet.gui.components.R
import app.fxrate.StringIds
import javax.inject.Inject
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc.navigation.TaldaVikNavigator
import app.crypto3.TaxIdAction
import viewutils.setOnClick
import app.crypto.withdraw.EvmeBexCardDisclaimerUiModel
import crypto.withdraw.di.EvmeBexWidgetContract
import crypto.withdraw.di.InjectableWithdrawFragment
import crypto.withdraw.di.Refreshable
import crypto.withdraw.di.TaxIdView

class EvmeBexWidgetFragment :
    InjectableWithdrawFragment<TaxIdView, EvmeBexWidgetContract, FragmentEvmeBexWidgetBinding>(),
    TaxIdView {
    companion object {
        /**
         * Argument key under which newInstance stores the trade order source as text.
         */
        private const val TRADE_ORDER_SOURCE_EXTRA = "TRADE_ORDER_SOURCE_EXTRA"

        /**
         * Stores the enum's toString value, so the fragment only ever handles the source as a
         * plain String and never converts it back to TradeOrderSource.
         */
        fun newInstance(eventSource: TradeOrderSource) =
            EvmeBexWidgetFragment().apply {
                arguments = Bundle().apply { putString(TRADE_ORDER_SOURCE_EXTRA, eventSource.toString()) }
            }
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEvmeBexWidgetBinding =
        FragmentEvmeBexWidgetBinding::inflate

    override val bindingClass: Class<EvmeBexWidgetContract> = EvmeBexWidgetContract::class.java

    /**
     * Read lazily from arguments on first use, and empty when the fragment was built without
     * newInstance.
     */
    private val tradeOrderSource by lazy {
        arguments?.getString(TRADE_ORDER_SOURCE_EXTRA).orEmpty()
    }

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    /**
     * The Activity Result API needs launchers registered while the fragment is being created, so
     * both are field initialisers rather than being set up on demand.
     */
    private val regulatoryLauncher = registerForActivityResult(CryptoRegulatoryActivity.RegulatoryContract()) {
        presenter.showRegulatoryResult(it, tradeOrderSource)
    }

    private val taxIdLauncher = registerForActivityResult(TaxIdActivity.TaxIdContract()) {
        presenter.showResult(it, tradeOrderSource)
    }
    /**
     * Set in onAttach; it stays null when the activity does not implement Refreshable and is
     * passed to the presenter as it is.
     */
    private var host: Refreshable? = null

    override fun createViewBindingInflater() = inflater

    override fun showTaxIdSubmit(submitTaxId: TaxIdAction.SubmitTaxId) {
        taxIdLauncher.launch(submitTaxId)
    }

    override fun showDialog(
        description: String,
        dialogId: Int,
    ) {
        // Maintenance dialog with the mascot image. The primary button dismisses it, and it is
        // attached to childFragmentManager so it belongs to this fragment.
        MessageDialogFragment
            .Builder(dialogId)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_maintenance)
            .withTitle(getString(StringIds.maintenanceDialogTitle))
            .withDescription(description)
            .withPrimaryButtonText(getString(StringIds.maintenanceDialogButton))
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withPrimaryButtonDismissal(true)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")
    }

    /**
     * Starts EvmeBexAmountActivity and changes nothing in this widget's own views.
     */
    override fun showLoader() {
        EvmeBexAmountActivity.start(requireActivity())
    }

    override fun showError() {
        regulatoryLauncher.launch(RegulatoryActivityInput(RegulatoryFlow.Cancelled))
    }

    override fun startKyc(kycConfiguration: KycConfiguration) {
        taldaVik.startKyc(requireActivity(), kycConfiguration, KycRequirement.UNKNOWN)
    }

    /**
     * Turns off the card and each of its direct children so no inner view stays clickable, then
     * shows the disclaimer text.
     */
    override fun renderForm(uiModel: EvmeBexCardDisclaimerUiModel) {
        viewBinding.card.apply {
            setCardEnabledState(false)
            children.forEach { it.isEnabled = false }
            setDisclaimer(uiModel.text, uiModel.type)
        }
    }

    override fun hideLoader() {
        EvmeBexActivity.start(requireActivity())
    }

    /**
     * GONE rather than INVISIBLE, so the hidden widget also gives up its layout space.
     */
    override fun close() {
        viewBinding.root.visibility = View.GONE
    }

    override fun renderTaxIdForm(uiModel: EvmeBexCardDisclaimerUiModel) {
        // A null linkText becomes an empty link label, and tapping the link sends the model's
        // action back to the presenter.
        viewBinding.card.setDisclaimerWithLink(uiModel.text, uiModel.linkText ?: "", uiModel.type) {
            presenter.handleAction(uiModel.action)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so an activity that does not implement Refreshable leaves host null instead
        // of throwing.
        host = context as? Refreshable
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from any screen this widget opened evaluates the
        // flow again.
        presenter.startFlow(host, tradeOrderSource)
    }

    override fun showSuccess() {
        EvmeBexOptionsActivity.start(requireActivity())
    }

    override fun showPaymentOptions(
        isCardEnabled: Boolean,
        tagTexts: Array<String>,
        title: String,
        description: String,
    ) {
        // Makes the card visible and replaces its content with a new row on each call.
        viewBinding.card.apply {
            visibility = View.VISIBLE
            setCardEnabledState(isCardEnabled)
            setContent(
                MethodInstrumentSelectionView(requireContext()).apply {
                    setIcon(R.drawable.ic_il_withdraw_to_crypto_wallet)
                    setTitle(title)
                    setSubtitle(description)
                    setSubtitleVisible(true)
                    setInfoButtonVisible(false)
                    setLimitVisible(false)
                    // The row's enabled state follows the same flag as the card.
                    isEnabled = isCardEnabled

                    // A tap only passes the source to presenter.trackEvent; any further navigation
                    // happens through the presenter's callbacks.
                    setOnClick {
                        presenter.trackEvent(tradeOrderSource)
                    }
                    // Spreads the array into the vararg parameter.
                    setTags(*tagTexts)
                },
            )
        }
    }
}
