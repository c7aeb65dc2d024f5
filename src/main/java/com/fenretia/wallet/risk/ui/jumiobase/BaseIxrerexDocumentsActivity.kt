/*
 * Runs a document scan for identity checks on top of a presenter, and subclasses pick the view and
 * presenter types. startIxrerexScan reports to the presenter whether the scan SDK is available.
 * Before document choice is shown, the camera permission is checked or requested. The SDK is
 * launched through a result launcher that is registered in onCreate, and each result goes back to
 * the presenter along with the stored merchantId. merchantId survives recreation through the
 * saved-instance bundle. ixrerexFlow must be set before onCreate reaches createLauncher.
 */
package com.fenretia.wallet.risk.ui.jumiobase

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import app.util.showErrorDialog
import app.ixrerex.IxrerexInput
import app.ixrerex.IxrerexSdkLauncher
import kyc2.KycTrigger
import app.kyc.ui2.IxrerexPresenter
import app.kyc.ui2.KycView
import resources.Strings

abstract class BaseIxrerexDocumentsActivity<V : KycView, P : IxrerexPresenter<V>> : BaseActivity<V, P>(), KycView {

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException, and
     * onCreate, startIxrerexScan and startIxrerexSdk all read it.
     */
    lateinit var ixrerexFlow: IxrerexSdkLauncher

    private var merchantId : String? = null

    /**
     * A missing extra gives UNKNOWN, but a string that names no constant makes valueOf throw
     * IllegalArgumentException on first access.
     */
    protected val kycTrigger: KycTrigger by lazy {
        intent.getStringExtra(EXTRA_KYC_TRIGGER)
            ?.let { KycTrigger.valueOf(it) } ?: KycTrigger.UNKNOWN
    }

    /**
     * Null until showDocumentForm runs and not saved across recreation; it is passed unchanged to
     * showDocumentChoice.
     */
    private var selectedDocId: String? = null
    private lateinit var ixrerexForResultLauncher: ActivityResultLauncher<IxrerexInput>

    override fun startIxrerexScan(kycTrigger: KycTrigger, selectedDocId: String) {
        getPresenter().onNfcSupportChecked(ixrerexFlow.isAvailable(this), kycTrigger, selectedDocId)
    }

    override fun showVerificationError() {
        // Without camera permission, the request's answer comes back to onRequestPermissionsResult
        // under code 750, which then opens document choice; with permission already granted,
        // choice opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                PERMISSION_CAMERA_REQ_CODE
            )
        } else {
            getPresenter().showDocumentChoice(kycTrigger, selectedDocId)
        }
    }

    override fun startIxrerexSdk(sessionToken: String, merchantID: String) {
        // Kept in a field because the launcher callback set up in onCreate reads it when the
        // result arrives, possibly after recreation.
        merchantId = merchantID
        ixrerexForResultLauncher.launch(IxrerexInput(sessionToken))
    }

    override fun hideLoading() {
        showErrorDialog(
            this,
            supportFragmentManager,
            DEVICE_NOT_SUPPORTED_DIALOG_ID
        )
    }

    override fun showDocumentForm(selectedDocId: String) {
        this.selectedDocId = selectedDocId
        getPresenter().onRetry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the launcher is built, so a result delivered to a recreated activity
        // still carries the merchant ID.
        merchantId = savedInstanceState?.getString(EXTRA_MERCHANT_ID)
        // Result launchers must be registered before the activity is started, so this cannot move
        // to a later callback; the lambda reads merchantId at delivery time, not at registration.
        ixrerexForResultLauncher = ixrerexFlow.createLauncher(this) { ixrerexResult ->
            getPresenter().onIxrerexResult(ixrerexResult, merchantId)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled, and other codes are ignored.
        when (requestCode) {
            PERMISSION_CAMERA_REQ_CODE -> {
                // An empty result array, as when the request is interrupted, fails the size check
                // and shows the permission dialog.
                if (grantResults.size == 1 && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    getPresenter().showDocumentChoice(kycTrigger, selectedDocId)
                } else {
                    val dialog = ConfigurableDialogFragment.newOkDialogInstance(
                        this, Strings.permissionDialogTitle, Strings.permissionDialogMessage)
                    dialog.show(supportFragmentManager, DIALOG_ID)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_MERCHANT_ID, merchantId)
    }

    companion object {
        private const val EXTRA_KYC_TRIGGER = "extra_kyc_trigger"
        private const val EXTRA_MERCHANT_ID = "EXTRA_MERCHANT_ID"
        private const val PERMISSION_CAMERA_REQ_CODE = 750
        private const val DEVICE_NOT_SUPPORTED_DIALOG_ID = "DEVICE_NOT_SUPPORTED_DIALOG_ID"
        private const val DIALOG_ID = "ok_dialog"
    }
}
