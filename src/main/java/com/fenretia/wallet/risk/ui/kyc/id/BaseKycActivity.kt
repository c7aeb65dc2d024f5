/*
 * Runs a round trip between view and presenter: the activity reports raw facts such as permission
 * state, the rationale flag, SDK availability and consent choices, and the presenter answers by
 * calling view methods that show dialogs, request the permission or launch Ixrerex. Two launchers
 * bring results back, cameraPermissionLauncher to presenter.onPermissionGranted and the Ixrerex
 * launcher to the abstract onIxrerexResult. kycConfig is stored by setKycConfig and handed back to
 * the presenter on permission and consent callbacks. Both launchers must be registered before the
 * activity starts, which fixes where each is created.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.risk.ui.kyc.id.dialog.ConsentDialogFragment
import app.ixrerex.IxrerexInput
import app.ixrerex.IxrerexSdkLauncher
import app.ixrerex.IxrerexSdkResult
import app.kyc4.KycConfig
import app.resources3.ResourceIds
import app.util.showErrorDialog

/**
 * Shared host for the camera permission, consent and Ixrerex steps. It holds merchantId and
 * kycConfig across recreation, and subclasses handle the Ixrerex outcome in onIxrerexResult.
 */
abstract class BaseKycActivity<V : KycView, P : KycBasePresenter<V>> : BaseActivity<V, P>(), KycView,
    ConsentDialogFragment.ConsentDialogCallback {

    /**
     * Used both for the availability check in startIxrerex and to build the result launcher in
     * onCreate.
     */
    lateinit var ixrerexFlow: IxrerexSdkLauncher
    /**
     * Null until launchIxrerex sets it or onCreate restores it, and subclasses can read it when
     * the Ixrerex result arrives.
     */
    protected var merchantId: String? = null

    /**
     * May still be null when handed to the presenter in the permission callback or in onConfirm if
     * setKycConfig was never called.
     */
    private var kycConfig: KycConfig? = null
    /**
     * Assigned in onCreate, so calling launchIxrerex before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ixrerexForResultLauncher: ActivityResultLauncher<IxrerexInput>

    /**
     * Back presses no longer finish the activity by default; the outcome is whatever
     * presenter.onBackPressed does.
     */
    private fun addBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    private fun finishWithResultOk() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun launchBiometricInfo() {
        BiometricConsentInfoActivity.start(this)
    }

    /**
     * Acts on nothing here: the grant state and the rationale flag go to the presenter together
     * with kycConfig.
     */
    override fun checkCameraPermission(kycConfig: KycConfig) {
        val permissionCheck = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        // Android returns false both before the first request and after the user chose not to be
        // asked again, so false alone does not tell those cases apart.
        val showRationale = shouldShowRequestPermissionRationale(
            Manifest.permission.CAMERA
        )
        presenter.onPermissionResult(kycConfig, permissionCheck, showRationale)
    }

    override fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Cancel callback of the consent dialog: opens the biometric consent info screen and leaves
     * this activity running.
     */
    override fun onCancel() {
        launchBiometricInfo()
    }

    /**
     * Created in a property initializer during construction, which meets the androidx rule that
     * registration happens before STARTED. The result is paired with the stored kycConfig, not the
     * one given to checkCameraPermission.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        presenter.onPermissionGranted(isGranted, kycConfig)
    }

    override fun setKycConfig(kycConfig: KycConfig) {
        this.kycConfig = kycConfig
    }

    /**
     * Does not start the SDK: isAvailable is passed to the presenter, which chooses the next view
     * call.
     */
    override fun startIxrerex(kycConfig: KycConfig) {
        presenter.onIxrerexPlatformSupportedResult(ixrerexFlow.isAvailable(this), kycConfig)
    }

    override fun finishScreen() {
        finish()
    }

    /**
     * Any dismissal, by the OK button or otherwise, ends the screen through finishWithResultOk, so
     * the caller gets RESULT_OK with an empty Intent.
     */
    override fun showDeviceErrorDialog() {
        val config = ConfigurableDialogFragment.Configuration
            .Builder(this)
            .setTitle(ResourceIds.deviceErrorTitle)
            .setMessage(ResourceIds.deviceErrorMessage)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { finishWithResultOk() }
            .build()
        ConfigurableDialogFragment
            .newInstance(config)
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * merchantId is stored before launching so onIxrerexResult can read it. onSaveInstanceState
     * keeps it if the activity is recreated meanwhile.
     */
    override fun launchIxrerex(token: String, merchantIdScanReference: String) {
        merchantId = merchantIdScanReference
        ixrerexForResultLauncher.launch(
            IxrerexInput(token)
        )
    }

    override fun showDeviceNotSupported() {
        showErrorDialog(this, supportFragmentManager, DEVICE_NOT_SUPPORTED_DIALOG_ID)
    }

    override fun showConsentDialog() {
        ConsentDialogFragment().show(supportFragmentManager, "ConsentDialogFragment")
    }

    /**
     * finishAffinity also finishes the activities below this one in the task that share its
     * affinity, not only this screen.
     */
    override fun close() {
        finishAffinity()
    }

    override fun showMessage() {
        Toast.makeText(this, ResourceIds.errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Consent given: KYC starts with the stored kycConfig rather than a value passed with the
     * callback.
     */
    override fun onConfirm() {
        presenter.startKycWithConfig(kycConfig)
    }

    /**
     * Same text as showPermissionRationale, but OK only closes the dialog and asks for no
     * permission.
     */
    override fun showErrorDialog() {
        val config = ConfigurableDialogFragment.Configuration
            .Builder(this)
            .setTitle(ResourceIds.cameraPermissionTitle)
            .setMessage(ResourceIds.cameraPermissionMessage)
            .setPositiveButton(R.string.ok, null)
            .build()
        ConfigurableDialogFragment
            .newInstance(config)
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun showPermissionRationale() {
        val config = ConfigurableDialogFragment.Configuration
            .Builder(this)
            .setTitle(ResourceIds.cameraPermissionTitle)
            .setMessage(ResourceIds.cameraPermissionMessage)
            .setPositiveButton(R.string.ok) {
                // Pressing OK after the explanation shows the system permission prompt again, and
                // its answer reaches the same callback.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            .build()
        ConfigurableDialogFragment
            .newInstance(config)
            .show(supportFragmentManager, "ok_dialog")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCallback()
        // Both values stay null on first creation, because savedInstanceState is null then.
        merchantId =
            savedInstanceState?.getString(EXTRA_MERCHANT_ID)
        kycConfig = savedInstanceState?.let {
            BundleCompat.getParcelable(it, KEY_KYC_CONFIG, KycConfig::class.java)
        }
        // ixrerexFlow is lateinit and must be assigned before this line, or it throws
        // UninitializedPropertyAccessException. The launcher is recreated on every onCreate so a
        // pending Ixrerex result still reaches onIxrerexResult.
        ixrerexForResultLauncher = ixrerexFlow.createLauncher(this) {
            onIxrerexResult(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_MERCHANT_ID, merchantId)
        // putParcelable accepts null, so a kycConfig that was never set is saved and later
        // restored as null.
        outState.putParcelable(KEY_KYC_CONFIG, kycConfig)
    }

    override fun showOkDialog(title: Int, description: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(this, title, description)
            .show(supportFragmentManager, "ok_dialog")
    }

    abstract fun onIxrerexResult(output: IxrerexSdkResult)

    /**
     * Keys for the saved state, read back in onCreate.
     */
    companion object {
        private const val EXTRA_MERCHANT_ID = "EXTRA_MERCHANT_ID"
        private const val KEY_KYC_CONFIG =
            "KEY_KYC_CONFIG"
        private const val DEVICE_NOT_SUPPORTED_DIALOG_ID = "DEVICE_NOT_SUPPORTED_DIALOG_ID"
    }
}
