/*
 * Screen that shows account verification features and a gambling-block toggle, acting as the
 * passive view for a VerificationAndFeaturesContract presenter. Menu taps, list item callbacks,
 * toggle changes, dialog buttons and KYC SDK results are forwarded to the presenter. The presenter
 * answers through the View methods to render content, open dialogs or start KYC flows. It also
 * pushes gamblingBlockHours and verificationState into fields that survive recreation through the
 * saved-instance Bundle and are handed back when the toggle flips or a list item asks for a
 * reload.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.kyc2.KycSdkInput
import app.resources3.ResourceIds
import resources.ResourceMenus
import resources.ResourcePlurals
import resources.ViewIds
import riskstatus.VerificationState
import app.verification.VerificationAndFeaturesBottomSheetUiModel
import app.verification.ui.GamblingBlockUiModel
import app.verification.ui.VerificationAndFeaturesUiModel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.risk.databinding.ActivityVeridicationAndFeaturesBinding
import com.fenretia.wallet.risk.ui.verificationandfeatures.adapter.VerificationAndFeaturesAdapter
import com.fenretia.wallet.risk.ui.verificationandfeatures.bottomsheet.VerificationAndFeaturesBottomSheet
import javax.inject.Inject
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.ResultLauncherProvider
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycStatus

class VerificationAndFeaturesActivity :
    VerificationAndFeaturesComponentActivity<VerificationAndFeaturesView, VerificationAndFeaturesContract>(),
    VerificationAndFeaturesView {

    companion object {
        /**
         * Starts the screen with no extras, so all state comes from the presenter or from a saved
         * Bundle.
         */
        @MethodMarker
        fun start(from: Context) {
            from.startActivity(Intent(from, VerificationAndFeaturesActivity::class.java))
        }
    }

    override val nextStep = NextStep.PIN

    override val presenterClass = VerificationAndFeaturesContract::class.java

    @Inject
    lateinit var kycSdkFlow: ResultLauncherProvider

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    /**
     * Each adapter callback asks the presenter to reload using whatever verificationState is held
     * at that moment, which is null until the presenter sets one or a saved value is restored.
     */
    private val adapter = VerificationAndFeaturesAdapter { presenter.loadVerificationState(verificationState) }

    /**
     * Null until the presenter calls setGamblingBlockHours or a saved value is restored; the
     * toggle listener passes it on unchanged, null included.
     */
    private var gamblingBlockHours: Int? = null
    private var verificationState: VerificationState? = null

    private lateinit var binding: ActivityVeridicationAndFeaturesBinding
    private lateinit var kycSdkLauncher: ActivityResultLauncher<KycSdkInput>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityVeridicationAndFeaturesBinding::inflate)

        setupToolbar(R.id.toolbar, true)

        setupRecyclerView()

        // Results from the flow started by launchKycSdk come back here and go straight to the
        // presenter.
        kycSdkLauncher = kycSdkFlow.createActivityLauncher(this) { result ->
            presenter.handleKycSdkResult(result)
        }

        // The timeout is only stored when set, so an absent key means no timeout
        gamblingBlockHours = savedInstanceState
            ?.takeIf { it.containsKey("EXTRA_GAMBLING_BLOCK_TIMEOUT") }
            ?.getInt("EXTRA_GAMBLING_BLOCK_TIMEOUT")
        // On first launch savedInstanceState is null, so the state stays null until
        // setVerificationState runs.
        verificationState = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "EXTRA_VERIFICATION_STATE", VerificationState::class.java)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ResourceMenus.verificationAndFeatures, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == ViewIds.info) {
            presenter.onInfoClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified on every resume, so this also runs when the user comes back
        // from a KYC flow.
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only non-null values are written, so the containsKey check in onCreate can tell an unset
        // value from a stored one.
        gamblingBlockHours?.let {
            outState.putInt("EXTRA_GAMBLING_BLOCK_TIMEOUT", it)
        }
        verificationState?.let { outState.putParcelable("EXTRA_VERIFICATION_STATE", it) }
    }

    override fun startKyc(kycStatus: KycStatus) {
        taldaVik.startKyc(this, KycConfiguration(kycStatus), KycRequirement.UNKNOWN)
    }

    override fun launchKycSdk(input: KycSdkInput) {
        kycSdkLauncher.launch(input)
    }

    override fun showGeneralError() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(R.string.error)
                .setMessage(ResourceIds.generalErrorMessage)
                .setPositiveButton(R.string.ok, null)
                .build()
        ).show(supportFragmentManager, "general_error_dialog")
    }

    override fun showProgress() {
        binding.sectionHeader.visibility = View.VISIBLE
    }

    override fun setGamblingBlockHours(hours: Int) {
        gamblingBlockHours = hours
    }

    override fun showVerificationContent(uiModel: GamblingBlockUiModel) {
        with(binding) {
            secondContainer.visibility = View.VISIBLE
            secondItem.setSubtitle(uiModel.message)
            // The listener is removed before isChecked is set, so rendering presenter state does
            // not fire onGamblingBlockToggled; bindGamblingSwitch attaches it again afterwards.
            secondToggle.setOnCheckedChangeListener(null)
            secondToggle.isChecked = uiModel.isChecked
            bindGamblingSwitch()
        }
    }

    override fun showFeatures(uiModel: VerificationAndFeaturesUiModel) {
        adapter.submitList(uiModel.screenParts)
    }

    override fun showEnableBlockDialog(timeout: Int) {
        // timeout is both the plural quantity and the format argument; with 1 an English locale
        // picks the singular form and prints 1. showNow adds the dialog synchronously.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            ResourceIds.gamblingBlockEnableTitle,
            resources.getQuantityString(ResourcePlurals.gamblingBlockEnableMessage, timeout, timeout),
            ResourceIds.dialogConfirm,
            ResourceIds.dialogCancel,
            { presenter.confirmEnableBlock() },
            { presenter.cancelEnableBlock() }
        ).showNow(supportFragmentManager, "GAMBLING_BLOCK_ENABLE_DIALOG_TAG")
    }

    override fun showDisabledBlockDialog(timeout: Int) {
        // Same as showEnableBlockDialog but with the disable texts and the disable confirm and
        // cancel presenter calls.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            ResourceIds.gamblingBlockDisableTitle,
            resources.getQuantityString(ResourcePlurals.gamblingBlockDisableMessage, timeout, timeout),
            ResourceIds.dialogConfirm,
            ResourceIds.dialogCancel,
            { presenter.confirmDisableBlock() },
            { presenter.cancelDisableBlock() }
        ).showNow(supportFragmentManager, "GAMBLING_BLOCK_DISABLED_DIALOG_TAG")
    }

    override fun showBottomSheet(uiModel: VerificationAndFeaturesBottomSheetUiModel) {
        VerificationAndFeaturesBottomSheet
            .newInstance(uiModel)
            .show(supportFragmentManager, "VerificationAndFeaturesBottomSheet")
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VerificationAndFeaturesActivity.adapter
        }
    }

    /**
     * Sends the new checked state with the last known block hours, which reach the presenter as
     * null when none have been set.
     */
    private fun bindGamblingSwitch() {
        binding.secondToggle.setOnCheckedChangeListener { _, isChecked ->
            presenter.onGamblingBlockToggled(isChecked, gamblingBlockHours)
        }
    }

    override fun setVerificationState(state: VerificationState) {
        verificationState = state
    }
}
