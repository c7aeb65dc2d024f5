/*
 * Runs the address-verification screen from start to finish. When the view is ready, it requests
 * the multidoc configuration and the scanner credentials in parallel. If session storage has no
 * customer id (0), it loads and saves the customer profile. It then asks the view to start
 * document verification with those values. The scan result comes back through onActivityResult,
 * where a successful scan posts a documents-status update. Each request runs on the io scheduler,
 * delivers on the main thread, is registered with addDisposable and sends failures to handleError.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import android.app.Activity
import android.content.Intent
import com.ixrerex.dv.DocumentVerificationSDK
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.analytics.AnalyticsEvents
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.core.data.repository.IxrerexRepository
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.core.data.repository.UserProfileRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.me.IxrerexCredentialsResponse
import com.solvibex.skrillpayments.v2.data.model.me.KycDocumentsStatusParameters
import com.solvibex.skrillpayments.v2.data.model.me.KycMultidocResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class KycAddressPresenter(
    private val kycRepository: KycRepository,
    private val ixrerexRepository: IxrerexRepository,
    private val sessionStorage: SessionStorage,
    private val userProfileRepository: UserProfileRepository,
    tracker: Tracker
) : BasePresenter<KycAddressView>(tracker), KycAddressContract {

    /**
     * Pairs the two zipped responses so that one success callback receives both of them.
     */
    data class IxrerexConfigHolder(
        val multidocResponse: KycMultidocResponse,
        val ixrerexCredentialsResponse: IxrerexCredentialsResponse
    )

    override fun onScanRequested() {
        /**
         * Only forwards the request to the view, which decides how to proceed to the scan.
         */
        applyOnView { it.proceedToScan() }
    }

    private fun loadScanCredentials() {
        // The spinner shown here is hidden either in startIxrerexScan or by the doFinally in
        // loadCustomerProfile, or by handleError.
        applyOnView { it.showLoading() }

        val multidocReq = kycRepository.getMultidoc()
        val ixrerexCredsReq = ixrerexRepository.getIxrerexCredentials()

        // zip emits only after both requests succeed, so a failure in either one (for example,
        // multidoc succeeds but credentials fail) reaches handleError alone and no scan starts.
        Single.zip(multidocReq, ixrerexCredsReq, BiFunction<KycMultidocResponse, IxrerexCredentialsResponse, IxrerexConfigHolder> { t1, t2 -> IxrerexConfigHolder(t1, t2) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: IxrerexConfigHolder ->
                if (sessionStorage.getCustomerId() != 0L) {
                    startIxrerexScan(data)
                } else {
                    loadCustomerProfile(data)
                }
            },
                { error -> this.handleError(error) })
            .also { addDisposable(it) }
    }

    private fun loadCustomerProfile(data: IxrerexConfigHolder) {
        // The profile is saved before the scan starts, so the sessionStorage.getCustomerId() call
        // in startIxrerexScan sees the newly stored id.
        userProfileRepository.getCustomerComposite("profile-settings", "primary-address", "customer-trn-type")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { applyOnView { it.hideLoading() } }
            .subscribe({ customerData ->
                sessionStorage.saveCustomer(customerData)
                startIxrerexScan(data)
            }, { error -> this.handleError(error) })
            .also { addDisposable(it) }
    }

    private fun startIxrerexScan(data: IxrerexConfigHolder) {
        applyOnView {
            it.hideLoading()
            // Reads the customer id at call time and converts it to a string, so this must run
            // only after the id is in session storage.
            it.startDocumentVerification(data.ixrerexCredentialsResponse.ixrerexApiCleintDetails.apiToken,
                data.ixrerexCredentialsResponse.ixrerexApiCleintDetails.apiSecret, data.multidocResponse.merchantIdScanReference,
                sessionStorage.getCustomerId().toString(), data.multidocResponse.callbackUrl, data.multidocResponse.country)
        }
    }

    private fun submitDocumentsStatus() {
        applyOnView { it.showLoading() }
        // The request body carries only status code "1", which is sent after a scan returns
        // RESULT_OK.
        val body = KycDocumentsStatusParameters()
        body.setStatusCode("1")

        kycRepository.updateDocumentsStatus(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                applyOnView {
                    it.hideLoading()
                    // The view learns the documents were submitted only after the server accepts
                    // the status update; a failure goes to handleError instead.
                    it.onDocumentsSubmitted()
                }
            },
                { error -> this.handleError(error) })
            .also { addDisposable(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The spinner is hidden for every result, including request codes this presenter does not
        // handle.
        applyOnView { it.hideLoading() }
        when (requestCode) {
            // Only results for the verification SDK's request code are handled; any other request
            // code does nothing further.
            DocumentVerificationSDK.REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        submitDocumentsStatus()
                        // The success event is logged as soon as the status update is started,
                        // before that update finishes.
                        AnalyticsEvents.trackEvent(tracker, "scan_documents_success")
                    }
                    // A cancelled scan neither submits a status nor logs an event, but still
                    // reaches onDocumentScanFinished below.
                    Activity.RESULT_CANCELED -> {
                    }
                    else -> {
                        // Any result code other than OK or CANCELED counts as a failed scan.
                        AnalyticsEvents.trackEvent(tracker, "scan_documents_failure")
                    }
                }
                // Runs after every verification SDK result, whether it was a success, a cancel or
                // a failure.
                applyOnView { it.onDocumentScanFinished() }
            }
        }
    }

    // A KYC conflict means a verification session is already running, so it is shown as such
    override fun handleError(throwable: Throwable) {
        // A KYC conflict shows a "verification in progress" dialog; every other error falls
        // through to the base handler.
        if (throwable is ApiException && throwable.errorType === ErrorType.KYC_CONFLICT) {
            tracker.log("Address verification session already started")
            applyOnView {
                it.hideLoading()
                it.showErrorDialog(R.string.error, R.string.verification_in_progress)
            }
        } else {
            super.handleError(throwable)
        }
    }

    override fun onViewReady() {
        // Credential loading starts as soon as the view is ready, so the spinner appears right
        // away.
        loadScanCredentials()
    }

    companion object
}
