/*
 * Shows the limit orders for one currency in a list and acts as the passive view for
 * CryptoLimitOrdersPresenter, which decides what to show and where to go next. User events go
 * straight to the presenter: the create button, the two confirmation-sheet buttons, toggling or
 * deleting a row, and confirming a deletion. Results of the consent, tax ID and regulatory screens
 * return to it through onKycResult. The selected and quote currency ids come from intent extras
 * written by start and are read lazily, and the order list is reloaded on every resume.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import annotations.MethodMarker
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.TwoButtonBottomSheet
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import app.crypto2.CryptoTriggerUiModel
import renmevia.CryptoTriggerAdapter
import app.binding2.ButtonImageListBinding
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc.navigation.TaldaVikNavigator
import app.auth3.NextStep
import app.fxrate.StringIds
import app.crypto3.TaxIdAction
import app.crypto.model.TradeSide

class CryptoLimitOrdersActivity : InjectedLimitOrdersActivity<CryptoLimitOrdersView, CryptoLimitOrdersPresenter>(),
    CryptoLimitOrdersView, TwoButtonBottomSheet.OnButtonClickListener {

    private lateinit var binding: ButtonImageListBinding

    /**
     * One sheet instance is built per activity object, so checkSheetAdded reports whether this
     * exact instance is attached. Dismissal goes through the fragment manager instead; see
     * dismissConfirmationSheet.
     */
    private val confirmationSheet = TwoButtonBottomSheet.newInstance(
        StringIds.sheetFirstButton,
        StringIds.sheetSecondButton,
    )

    /**
     * Lazy because the intent is not available while fields are initialised. The value is null
     * when the extra was never put or was put as null.
     */
    private val selectedCurrencyIdLazy = lazy { intent.getStringExtra(BUNDLE_KEY_SELECTED_CURRENCY_ID) }
    private val quoteCurrencyIdLazy = lazy { intent.getStringExtra(BUNDLE_KEY_QUOTE_CURRENCY_ID) }

    private val selectedCurrencyId by selectedCurrencyIdLazy
    private val quoteCurrencyId by quoteCurrencyIdLazy

    /**
     * Must be assigned before startKyc runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taldaVik: TaldaVikNavigator

    override val presenterClass = CryptoLimitOrdersPresenter::class.java

    /**
     * Result launchers are registered as field initialisers because registerForActivityResult must
     * be called before the activity reaches STARTED. Each result is forwarded to the presenter as
     * a KYC outcome.
     */
    private val consentLauncher = registerForActivityResult(CryptoConsentActivity.ConsentContract()) {
        presenter.onKycResult(it)
    }

    private val taxIdLauncher = registerForActivityResult(TaxIdActivity.TaxIdContract()) {
        presenter.onKycResult(it)
    }

    private val regulatoryLauncher =
        registerForActivityResult(CryptoRegulatoryActivity.RegulatoryContract()) {
            // Only an Approved result counts as success; every other RegulatoryResult is reported
            // as false.
            presenter.onKycResult(it is RegulatoryResult.Approved)
        }

    /**
     * Toggling a row passes the whole model and the current currency to the presenter. Deleting a
     * row passes only its id, to cancelOrder.
     */
    private val adapter = CryptoTriggerAdapter(
        onTriggerStateChanged = {
            presenter.onOrderSelected(it, selectedCurrencyId)
        },
        onDeleteTrigger = {
            presenter.cancelOrder(it.id)
        }
    )

    override fun getAuthMode(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ButtonImageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Bottom sheets restored by the fragment manager need the click listener again
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? TwoButtonBottomSheet)?.also {
                it.onButtonClickListener = this
            }
        }

        setupToolbar(R.id.toolbar, true)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume rather than once in onCreate, so the list is refreshed after
        // returning from screens opened here, such as order creation.
        presenter.loadOrders(selectedCurrencyId)
    }

    override fun setNoOrdersVisible(visible: Boolean) {
        binding.imageWithDescription.isVisible = visible
    }

    /**
     * Answers through a presenter callback instead of a return value, reporting whether the cached
     * sheet is attached at this moment.
     */
    override fun checkSheetAdded() {
        presenter.onSheetAddedChecked(confirmationSheet.isAdded)
    }

    override fun startKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement) {
        taldaVik.startKyc(this, kycConfiguration, kycStartingPoint)
    }

    override fun openTaxIdScreen(submitTaxIdAction: TaxIdAction.SubmitTaxId) {
        taxIdLauncher.launch(submitTaxIdAction)
    }

    override fun openRegulatoryScreen(input: RegulatoryActivityInput) {
        regulatoryLauncher.launch(input)
    }

    override fun showOrders(cryptoOrders: List<CryptoTriggerUiModel>) {
        adapter.submitList(cryptoOrders)
    }

    override fun openSellOrderScreen(selectedCurrencyId: String?, quoteCurrencyId: String?) {
        CryptoCreateLimitOrderActivity.start(this, TradeSide.SELL, selectedCurrencyId, quoteCurrencyId)
    }

    override fun openBuyOrderScreen(selectedCurrencyId: String?) {
        // Unlike the sell path, the quote currency comes from this activity's intent extra,
        // because this view method has no quote parameter.
        CryptoCreateLimitOrderActivity.start(this, TradeSide.BUY, selectedCurrencyId, quoteCurrencyId)
    }

    override fun openConsentScreen() {
        consentLauncher.launch(Unit)
    }

    override fun showKycPendingDialog() {
        // Pressing the primary button only dismisses the dialog; no click action is attached here.
        val dialog = MessageDialogFragment.Builder(1)
            .withImageId(R.drawable.ic_il_pending)
            .withTitle(getString(StringIds.kycPendingTitle))
            .withDescription(getString(StringIds.kycPendingDescription))
            .withPrimaryButtonText(getString(StringIds.kycPendingButton))
            .withToolbarTitle(getString(StringIds.kycPendingToolbarTitle))
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withPrimaryButtonDismissal(true)
            .build()

        dialog.show(supportFragmentManager, "kyc_pending")
    }

    private fun initViews() {
        with(binding) {
            recyclerView.adapter = adapter

            recyclerView.itemAnimator = ItemAnimatorAndroidHelper(
                resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            )
            button.setOnClickListener {
                presenter.onCreateOrderClicked()
            }
            button.setFormattedTitle(StringIds.createOrderButton)

            imageWithDescription.setDescription(StringIds.noOrdersDescription)
            imageWithDescription.setImage(R.drawable.ic_il_scheduled_orders_empty)
        }
    }

    override fun showConfirmationSheet() {
        confirmationSheet.show(supportFragmentManager, TwoButtonBottomSheet.TAG)
    }

    /**
     * Looks the sheet up by tag, so it also reaches an instance the fragment manager restored
     * after recreation, which is not the confirmationSheet field. Nothing happens when no fragment
     * has that tag.
     */
    private fun dismissConfirmationSheet() {
        (supportFragmentManager.findFragmentByTag(TwoButtonBottomSheet.TAG) as? DialogFragment)?.dismiss()
    }

    /**
     * Dismisses first, then reports the choice with only the selected currency; the second button
     * also passes the quote currency.
     */
    override fun onFirstButtonClick() {
        dismissConfirmationSheet()
        presenter.onFirstOptionSelected(selectedCurrencyId)
    }

    override fun onSecondButtonClick() {
        dismissConfirmationSheet()
        presenter.onSecondOptionSelected(
            selectedCurrencyId = selectedCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
        )
    }

    override fun showDeleteConfirmation(itemId: Long) {
        // showNow attaches the dialog synchronously. The action passed after the button texts
        // calls deleteOrder with this item id and the currency from the intent, and no action is
        // given for the other button.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            StringIds.deleteOrderTitle,
            StringIds.deleteOrderMessage,
            StringIds.positiveButton,
            R.string.cancel,
            {
                presenter.deleteOrder(itemId, selectedCurrencyId)
            },
            null,
        ).showNow(supportFragmentManager, "deleteOrderDialog")
    }

    companion object {
        private const val BUNDLE_KEY_SELECTED_CURRENCY_ID = "selectedCurrencyId"
        private const val BUNDLE_KEY_QUOTE_CURRENCY_ID = "quoteCurrencyId"

        /**
         * Both ids may be null. They are stored under the private keys that selectedCurrencyIdLazy
         * and quoteCurrencyIdLazy read back.
         */
        @MethodMarker
        fun start(
            context: Context,
            selectedCurrencyId: String?,
            quoteCurrencyId: String?,
        ) {
            context.startActivity(
                Intent(context, CryptoLimitOrdersActivity::class.java)
                    .putExtra(BUNDLE_KEY_SELECTED_CURRENCY_ID, selectedCurrencyId)
                    .putExtra(BUNDLE_KEY_QUOTE_CURRENCY_ID, quoteCurrencyId)
            )
        }
    }
}
