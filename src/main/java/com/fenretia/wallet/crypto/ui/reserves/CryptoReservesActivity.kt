/*
 * Shows the user's crypto reserves in a list and acts as the view for a presenter that decides
 * what each tap does. Reserves are reloaded in onResume and come back through showReserves into
 * the list adapter; the presenter toggles the empty state separately. Before a reserve is created,
 * the presenter may start consent, tax ID or KYC steps through the launch methods. Their results
 * return to it together with the verification data it earlier handed to this view. The consent
 * flag survives recreation through the saved instance state.
 */
package com.fenretia.wallet.crypto.ui.reserves

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.crypto.databinding.CryptoOrdersBinding
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsActivity
import com.fenretia.wallet.crypto.ui.reserves.adapter.CryptoReservesAdapter
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import taxid.TaxIdSubmit
import kotlin.jvm.JvmStatic
import cryptoreserves.CryptoReserve
import verification.VerificationDataHolder
import kyc2.KycConfiguration
import kyc.KycStartingPoint

class CryptoReservesActivity : BaseMvpActivity<CryptoReservesContract.View, CryptoReservesContract.Presenter>(), CryptoReservesContract.View {

    /**
     * Set by the presenter through setVerificationDataHolder. It must be set before the create
     * button is tapped or any launcher returns a result, because those read it, and reading a
     * lateinit before assignment throws.
     */
    private lateinit var verificationDataHolder: VerificationDataHolder

    /**
     * Whether consent was given, as last reported by the presenter. It is passed back to the
     * presenter on each create tap and kept across recreation under CONSENT_GRANTED_KEY.
     */
    private var consentGranted = false

    /**
     * Launchers are registered as field initializers because AndroidX requires registration before
     * the activity is started. Both consent launchers send their result to the same presenter
     * callback.
     */
    private val consentLauncher : ActivityResultLauncher<Unit> = registerForActivityResult(CryptoConsentActivity.ConsentContract()) {
        getPresenter().onConsentResult(it, verificationDataHolder)
    }

    private val consentUsLauncher : ActivityResultLauncher<Unit> = registerForActivityResult(CryptoConsentUsActivity.ConsentContract()) {
        getPresenter().onConsentResult(it, verificationDataHolder)
    }

    /**
     * Passes the tax ID action into the submit screen and hands its result, with the verification
     * data, to the presenter.
     */
    private var taxIdLauncher : ActivityResultLauncher<TaxIdSubmit.Action> =
        registerForActivityResult(TaxIdActivity.TaxIdContract()) {
            getPresenter().onTaxIdResult(it, verificationDataHolder)
        }

    private lateinit var binding: CryptoOrdersBinding

    override val presenterClass = CryptoReservesContract.Presenter::class.java

    /**
     * Each row tap passes the tapped item to the presenter; the view does not navigate by itself
     * here.
     */
    private val reservesAdapter = CryptoReservesAdapter {getPresenter().onReserveClicked(it)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_orders)

        setupAppBar(R.id.toolbar, true)
        setupViews()

        // With no saved state, as on first launch, the flag starts as false.
        consentGranted = savedInstanceState?.getBoolean(CONSENT_GRANTED_KEY, false) ?: false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crypto_reserves, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.crypto_reserves_menu_item) {
            getPresenter().onMenuItemClicked()
            // Returning true marks the item as handled, so the superclass does not also process
            // it.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the foreground, for example after the user comes back from creating a reserve.
        getPresenter().loadReserves()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CONSENT_GRANTED_KEY, consentGranted)
    }

    override fun startKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycStartingPoint) {
        cryptoComponentRxStore.kycNavigator.startKyc(this, kycConfiguration, kycStartingPoint)
    }

    override fun getAuthType() = AuthType.PIN


    override fun showKycPendingDialog() {
        // The dialog is shown with KYC_PENDING_KEY as its fragment tag, and its primary button
        // only dismisses it.
        InfoDialogFragment.Builder(FLAG_VALUE)
            .setBackgroundImageId(R.drawable.crypto_kyc_pending_background)
            .setImageId(R.drawable.crypto_kyc_pending_image)
            .setTitle(getString(R.string.crypto_kyc_pending_title))
            .setDescription(getString(R.string.crypto_kyc_pending_description))
            .setPrimaryButtonText(getString(R.string.crypto_go_to_dashboard))
            .setToolbarTitle(getString(R.string.crypto_kyc_pending_toolbar_title))
            .setToolbarIcon(R.drawable.crypto_kyc_pending_toolbar_icon)
            .setPrimaryButtonDismissal()
            .build()
            .show(supportFragmentManager, KYC_PENDING_KEY)
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        binding.iwdvNoOrders.isVisible = visible
    }

    override fun showReserves(reserves: List<CryptoReserve>) {
        reservesAdapter.submitList(reserves)
    }

    override fun openInfo() {
        CryptoReservesInfoActivity.start(this)
    }

    override fun openCreateReserve() {
        CreateCryptoReserveActivity.start(this, null, CreateCryptoReserveActivity.StartedFrom.RESERVES)
    }

    override fun launchConsent() {
        consentLauncher.launch(Unit)
    }

    override fun launchConsentUs() {
        consentUsLauncher.launch(Unit)
    }

    override fun setConsentGranted(consentGranted: Boolean) {
        this.consentGranted = consentGranted
    }

    override fun launchTaxIdSubmit(action: TaxIdSubmit.Action) {
        taxIdLauncher.launch(action)
    }

    override fun setVerificationDataHolder(verificationDataHolder: VerificationDataHolder) {
        this.verificationDataHolder = verificationDataHolder
    }

    override fun openReserveDetails(reserve: CryptoReserve) {
        CryptoReserveDetailsActivity.start(this, reserve)
    }

    private fun setupViews() {
        binding.rvReserves.apply {
            adapter = reservesAdapter
            itemAnimator = ItemAnimatorAndroidHelper(
                resources.getInteger(android.R.integer.config_mediumAnimTime)
            )
        }
        binding.btnCreateReserve.setOnClickListener {
            // Reads the consent flag and verification data at tap time, so any later updates from
            // the presenter are used.
            getPresenter().onCreateReserveClicked(consentGranted, verificationDataHolder)
        }
        binding.btnCreateReserve.textRes = R.string.crypto_reserves_create_button
        binding.iwdvNoOrders.apply {
            description = getString(R.string.crypto_reserves_empty_state_message)
            setImageIcon(R.drawable.crypto_reserves_empty_state_icon)
        }
    }

    companion object {

        private const val KYC_PENDING_KEY = "kyc_pending"
        private const val CONSENT_GRANTED_KEY = "isConsentGranted"

        private const val FLAG_VALUE = 1

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CryptoReservesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
