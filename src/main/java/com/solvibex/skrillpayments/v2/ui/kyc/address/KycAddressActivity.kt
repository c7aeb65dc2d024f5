/*
 * Hosts the KYC address screen: it keeps the chosen document id, performs camera permission checks
 * and builds and starts a document verification SDK session when the presenter calls
 * startVerification. Document choice comes from MultiDocFragment through onDocumentChosen, which
 * stores the id before notifying the presenter. Permission and activity results are passed on to
 * the presenter. SDK setup and platform errors become OK dialogs instead of crashing the screen.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixrerex.core.exceptions.MissingPermissionException
import com.ixrerex.core.exceptions.PlatformNotSupportedException
import com.ixrerex.dv.DocumentVerificationSDK
import com.solvibex.skrillpayments.AppConfig
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityKycAddressBinding
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.kyc.status.KycStatusActivity
import com.fenretia.wallet.gui.components.dialogs.alert.DialogFactory

class KycAddressActivity : BaseMvpActivity<KycAddressView, KycAddressPresenter>(), KycAddressView, MultiDocFragment.MultiDocCallback {

    /**
     * Stays null until startVerification creates it, so start and destroy are null-safe calls.
     */
    private var documentSdk: DocumentVerificationSDK? = null

    private var selectedDocumentId: String? = null
    /**
     * The extra is read on first access, not in onCreate; a missing extra throws
     * IllegalArgumentException at that point.
     */
    private val kycStatusLazy: Lazy<KycStatus> = lazy {
        intent.getParcelableExtra<KycStatus>(KYC_STATUS_RESPONSE)
                ?: throw IllegalArgumentException("KycStatus should be provided.")
    }
    override val presenterClass = KycAddressPresenter::class.java
    override fun getAuthType() = AuthType.PIN

    companion object {
        private const val KYC_STATUS_RESPONSE = "kyc_status_response"
        private const val CAMERA_REQUEST = 750

        @JvmStatic
        fun start(from: Activity, kycStatus: KycStatus, requestCode: Int) {
            val intent = Intent(from, KycAddressActivity::class.java)
            intent.putExtra(KYC_STATUS_RESPONSE, kycStatus)
            from.startActivityForResult(intent, requestCode)
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityKycAddressBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_kyc_address
        )
    }

    /**
     * The SDK is configured from the given credentials and references, and from
     * AppConfig.DV_DATA_CENTER.
     */
    private fun createDocumentSdk(apiToken: String, apiSecret: String, merchantID: String, customerId: String, callbackUrl: String, country: String): DocumentVerificationSDK {
        val documentVerificationSDK = DocumentVerificationSDK.create(this, apiToken, apiSecret, AppConfig.DV_DATA_CENTER);
        documentVerificationSDK.setCustomerInternalReference(merchantID)
        documentVerificationSDK.setUserReference(customerId)
        documentVerificationSDK.setCallbackUrl(callbackUrl)
        documentVerificationSDK.setCountry(country)

        // Custom documents go in as a custom document code under the CUSTOM type
        selectedDocumentId?.let {
            if (isCustomDocument(it)) {
                documentVerificationSDK.setType("CUSTOM");
                documentVerificationSDK.setCustomDocumentCode(it)
            } else {
                documentVerificationSDK.setType(it)
            }
        }

        return documentVerificationSDK
    }

    private fun isCustomDocument(documentId: String) = documentId.startsWith("CUS_")

    private fun startDocumentSdk() {
        try {
            // A missing permission at start shows an explanation dialog and does not rethrow, so
            // the session is simply not started.
            documentSdk?.start()
        } catch (e: MissingPermissionException) {
            DialogFactory.createOkDialog(this, R.string.error, R.string.enable_camera_permission_reason).show(supportFragmentManager, "ok_dialog")
        }
    }

    override fun getKycStatus() = kycStatusLazy.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base handler runs first, and the presenter then receives every request code so it
        // can filter them itself.
        getPresenter().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyVerification() {
        // Does nothing if no SDK session was ever created.
        documentSdk?.destroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CAMERA_REQUEST) {
            // An empty or multi-entry result counts as denied, and a dialog then explains why the
            // camera is needed.
            val cameraGranted = grantResults.size == 1 && grantResults.single() == PackageManager.PERMISSION_GRANTED

            if (cameraGranted) {
                getPresenter().onCameraPermissionGranted()
            } else {
                DialogFactory.createOkDialog(this, R.string.allow_camera, R.string.enable_camera_permission_reason).show(supportFragmentManager, "ok_dialog")
            }
        }
    }

    override fun showErrorDialog(title: Int, description: Int) {
        DialogFactory.createOkDialog(this, title, description).show(supportFragmentManager, "ok_dialog")
    }

    override fun checkCameraPermission() {
        // If the permission is already held, the presenter is told at once, so it gets the same
        // callback as after a granted request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_REQUEST)
        } else {
            getPresenter().onCameraPermissionGranted()
        }
    }

    override fun onDocumentChosen(selectedDocId: String) {
        // Stored before the presenter is notified, so a later createDocumentSdk call reads this id
        // when it sets the document type.
        this.selectedDocumentId = selectedDocId
        getPresenter().onDocumentSelected()
    }

    override fun startVerification(apiToken: String, apiSecret: String, merchantID: String, customerId: String, callbackUrl: String, country: String) {
        try {
            // If create throws, documentSdk keeps its previous value and only the
            // unsupported-device dialog is shown.
            documentSdk = createDocumentSdk(apiToken, apiSecret, merchantID, customerId, callbackUrl, country)
            startDocumentSdk()
        } catch (e: PlatformNotSupportedException) {
            DialogFactory.createOkDialog(this, R.string.error, R.string.device_not_supported).show(supportFragmentManager, "ok_dialog")
        }
    }

    override fun openKycStatus() {
        // This screen is finished right after the status screen starts, so the user cannot go back
        // to it.
        KycStatusActivity.Companion.start(this)
        finish()
    }
}
