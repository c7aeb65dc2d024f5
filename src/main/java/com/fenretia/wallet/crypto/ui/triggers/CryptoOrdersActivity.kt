/*
 * Shows the user's crypto orders and carries out the steps the presenter chooses before a new
 * order can be made: consent, tax ID submission, KYC or a buy/sell choice. The presenter makes
 * every decision, and this activity only performs its view commands. Taps on list rows, the action
 * button, bottom-sheet buttons and the results of launched screens all go back to the presenter.
 * The presenter pushes state through setConsentGranted and setVerificationDataHolder, and the
 * activity hands those values back with later clicks and results, so the holder must be set before
 * any of them arrive.
 */
package com.fenretia.wallet.crypto.ui.triggers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.crypto.databinding.CryptoOrdersBinding
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsActivity
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.crypto.ui.triggers.CreateCryptoOrderContract.OrderType
import com.fenretia.wallet.crypto.ui.triggers.CryptoOrdersPresenter
import com.fenretia.wallet.crypto.ui.triggers.CryptoOrdersContract.CryptoOrdersView
import com.fenretia.wallet.crypto.ui.triggers.adapter.CryptoOrdersAdapter
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.TwoButtonBottomSheet
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import kyc2.KycConfiguration
import kyc.KycStartingPoint
import taxid.action.TaxIdSubmitAction
import kotlin.jvm.JvmStatic
import verification.VerificationDataHolder
import trigger.CryptoTrigger

class CryptoOrdersActivity : BaseMvpActivity<CryptoOrdersView, CryptoOrdersPresenter>(), CryptoOrdersView,
    TwoButtonBottomSheet.OnButtonClickListener {

    companion object {
        private const val REQUEST_CODE = 1

        /**
         * Fragment tags used to show these dialogs and find them again in the fragment manager.
         */
        private const val KYC_PENDING_TAG = "kyc_pending"
        private const val DELETE_ORDER_DIALOG_TAG = "deleteOrderDialog"
        /**
         * Key under which isConsentGranted is written to and read from the saved-state bundle.
         */
        private const val KEY_CONSENT_GRANTED = "isConsentGranted"

        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, so all state comes from the presenter and the
            // saved bundle.
            val intent = Intent(context, CryptoOrdersActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val presenterClass: Class<CryptoOrdersPresenter> = CryptoOrdersPresenter::class.java

    override fun getAuthType() = AuthType.PIN

    /**
     * Row callbacks are resolved when a row is tapped, not when the adapter is built. Delete
     * forwards only the trigger's id, so the presenter works from ids rather than whole triggers.
     */
    private val adapter = CryptoOrdersAdapter(
        onOrderClicked = { presenter.onOrderClick(it) },
        onDeleteOrderClicked = { cryptoTrigger -> presenter.onDeleteOrder(cryptoTrigger.id) }
    )

    private lateinit var binding: CryptoOrdersBinding
    /**
     * Set by the presenter and kept across recreation by onSaveInstanceState and onCreate, so a
     * rotated screen still knows whether consent was granted.
     */
    private var isConsentGranted = false
    /**
     * Reading this before setVerificationDataHolder has run throws
     * UninitializedPropertyAccessException, for example on an early create-order click or a
     * launcher result.
     */
    private lateinit var verificationDataHolder: VerificationDataHolder

    /**
     * The launchers are registered during construction because registerForActivityResult must be
     * called before the activity reaches STARTED. Both consent contracts report to the same
     * presenter callback.
     */
    private val consentLauncher =
        registerForActivityResult(CryptoConsentActivity.ConsentContract()) {
            presenter.onConsentResult(it, verificationDataHolder)
        }

    private val consentUsLauncher =
        registerForActivityResult(CryptoConsentUsActivity.ConsentContract()) {
            presenter.onConsentResult(it, verificationDataHolder)
        }

    private val taxIdLauncher =
        registerForActivityResult(TaxIdActivity.TaxIdContract()) { isTaxIdSet ->
            presenter.onTaxIdSet(isTaxIdSet, verificationDataHolder)
        }

    /**
     * One sheet instance is built per activity instance. After recreation the fragment manager
     * restores a different instance, which the attach listener in onCreate rewires.
     */
    private val twoButtonBottomSheet = TwoButtonBottomSheet.newInstance(
        R.string.crypto_orders_sheet_first_option,
        R.string.crypto_orders_sheet_second_option
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_orders)

        // Bottom sheets restored by the fragment manager need the click listener again
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is TwoButtonBottomSheet) {
                fragment.setOnButtonClickListener(this)
            }
        }

        setupToolbar(R.id.toolbar, true)
        setupViews()
        // On a fresh start the bundle is null and the flag becomes false. After recreation it
        // takes the stored value.
        isConsentGranted = savedInstanceState?.getBoolean(KEY_CONSENT_GRANTED, false) ?: false
    }

    override fun onFirstButtonClick() {
        // The sheet is dismissed before the presenter picks the next step, so it does not stay on
        // screen behind whatever opens next.
        dismissTwoButtonBottomSheet()
        presenter.onFirstButtonClick()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both overloads store the flag because the framework may call either one.
        outState.putBoolean(KEY_CONSENT_GRANTED, isConsentGranted)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(KEY_CONSENT_GRANTED, isConsentGranted)
    }

    override fun onSecondButtonClick() {
        dismissTwoButtonBottomSheet()
        presenter.onSecondButtonClick()
    }

    /**
     * Finds the sheet by tag rather than through the field, so a sheet restored after recreation
     * is dismissed too. If no sheet is showing, the lookup returns null and nothing happens.
     */
    private fun dismissTwoButtonBottomSheet() {
        val twoButtonSheet =
            supportFragmentManager.findFragmentByTag(TwoButtonBottomSheet.TAG)

        if (twoButtonSheet is DialogFragment) {
            twoButtonSheet.dismiss()
        }
    }

    private fun setupViews() {
        binding.ordersRecyclerView.adapter = adapter
        binding.ordersRecyclerView.itemAnimator =
            ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
        binding.actionButton.setOnClickListener {
            // Sends the flag and holder as they are at click time. The holder must already be
            // initialized.
            presenter.onCreateOrderClick(isConsentGranted, verificationDataHolder)
        }
        binding.actionButton.setButtonText(R.string.crypto_orders_create_order)
        binding.iwdvNoOrders.setDescription(R.string.crypto_orders_no_orders_description)
        binding.iwdvNoOrders.setImageIcon(R.drawable.ic_crypto_no_orders)
    }

    override fun showTwoButtonBottomSheet() {
        twoButtonBottomSheet.show(supportFragmentManager, TwoButtonBottomSheet.TAG)
    }

    override fun launchConsent() {
        consentLauncher.launch(Unit)
    }

    override fun launchConsentUs() {
        consentUsLauncher.launch(Unit)
    }

    override fun setNoOrdersVisible(visible: Boolean) {
        // Passing false hides the empty-state view with GONE, so it takes no layout space.
        binding.iwdvNoOrders.isVisible = visible
    }

    override fun showKycPending() {
        // The primary button only closes the dialog. The tag lets the fragment manager track it.
        InfoDialogFragment.Builder(1)
            .setBackgroundImageId(R.drawable.bg_crypto_kyc_pending)
            .setImageId(R.drawable.ic_crypto_kyc_pending)
            .setTitle(getString(R.string.crypto_kyc_pending_title))
            .setDescription(getString(R.string.crypto_kyc_pending_description))
            .setPrimaryButtonText(getString(R.string.crypto_go_to_dashboard))
            .setToolbarTitle(getString(R.string.crypto_kyc_pending_toolbar_title))
            .setToolbarIcon(R.drawable.ic_crypto_kyc_pending_toolbar)
            .setPrimaryButtonDismissal()
            .build()
            .show(supportFragmentManager, KYC_PENDING_TAG)
    }

    override fun startKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycStartingPoint) {
        taldaVik().kycStarter().start(this, kycConfiguration, kycStartingPoint)
    }

    override fun openBuyOrder() {
        // Buy and sell open the same create screen and differ only by OrderType.
        CreateCryptoOrderActivity.start(this, OrderType.BUY, null)
    }

    override fun openSellOrder() {
        CreateCryptoOrderActivity.start(this, OrderType.SELL, null)
    }

    override fun showDeleteOrderDialog(orderId: Long) {
        // showNow commits at once. The positive action captures orderId, so confirming deletes
        // exactly the order that was asked about. The negative action is null.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.crypto_delete_order_title,
            R.string.crypto_delete_order_message,
            R.string.crypto_delete_order_positive,
            R.string.crypto_delete_order_negative,
            { presenter.onDeleteConfirmed(orderId) },
            null
        ).showNow(supportFragmentManager, DELETE_ORDER_DIALOG_TAG)
    }

    override fun submitTaxId(submitTaxIdAction: TaxIdSubmitAction) {
        taxIdLauncher.launch(submitTaxIdAction)
    }

    override fun showCryptoOrders(cryptoOrders: List<CryptoTrigger>) {
        // Only replaces the rows. The empty-state view is switched separately through
        // setNoOrdersVisible.
        adapter.submitList(cryptoOrders)
    }

    override fun setConsentGranted(isConsentGranted: Boolean) {
        // Only stored here. It is read on the next create-order click and saved on recreation.
        this.isConsentGranted = isConsentGranted
    }

    override fun setVerificationDataHolder(verificationDataHolder: VerificationDataHolder) {
        this.verificationDataHolder = verificationDataHolder
    }
}
