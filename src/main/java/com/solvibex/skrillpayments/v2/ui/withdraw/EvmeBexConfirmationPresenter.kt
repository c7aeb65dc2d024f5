/*
 * Runs a two-step crypto withdrawal for the confirmation screen. submitWithdraw loads the current
 * account and posts a withdraw request. Both that call and the later confirmWithdraw feed their
 * response into handleWithdrawResponse, which stores the slip id on the view and picks a screen
 * from the status string. When the status asks for SCA, the view opens PIN verification. Its
 * result comes back through handleActivityResult. An OK result makes the view call
 * requestWithdraw, which re-enters confirmWithdraw with the stored slip id.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import android.app.Activity
import android.content.Intent
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.AccountRepository
import com.solvibex.skrillpayments.core.data.repository.WithdrawRepository
import session.SessionStorage
import com.solvibex.skrillpayments.utils.CurrencyIconUtils
import com.solvibex.skrillpayments.utils.trackEvent
import wallet.model.WalletAccount
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawCryptoRequest
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawCryptoResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EvmeBexConfirmationPresenter(
    tracker: Tracker,
    private val accountRepo: AccountRepository,
    private val sessionStorage: SessionStorage,
    private val withdrawRepo: WithdrawRepository,
) : BasePresenter<EvmeBexConfirmationView>(tracker),
    EvmeBexConfirmationPresenterContract {

    /**
     * This is the step after SCA: it confirms the slip that was already created. A null id means
     * no slip was stored, or it was cleared after a cancelled SCA. In that case the exception is
     * only logged; nothing is sent and no loading is shown.
     */
    override fun confirmWithdraw(slipId: Long?) {
        if (slipId != null) {
            dispatchAction { showLoading() }
            +withdrawRepo.postWithdrawConfirm(slipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { withdrawCryptoResponse -> withdrawCryptoResponse.handleWithdrawResponse() },
                    { throwable -> handleError(throwable) }
                )
        } else {
            tracker.logException(
                IllegalStateException("slipId is null")
            )
        }
    }

    /**
     * The account lookup and the post run on the io scheduler. The response and any error are
     * handled on the main thread.
     */
    override fun submitWithdraw(previewData: EvmeBexPreview) {
        dispatchAction { showLoading() }
        +accountRepo.getCurrentAccount()
            .flatMap { currentAccount -> withdrawRepo.postWithdrawCrypto(buildWithdrawRequest(currentAccount, previewData)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { withdrawCryptoResponse -> withdrawCryptoResponse.handleWithdrawResponse(previewData) },
                { throwable -> handleError(throwable) }
            )
    }

    /**
     * Only submitWithdraw passes previewData, so after a confirm it is null and trackSuccess uses
     * its fallback labels. The slip id is set before branching so a later confirm can use it.
     */
    private fun WithdrawCryptoResponse.handleWithdrawResponse(previewData: EvmeBexPreview? = null) {
        dispatchAction { clearErrors() }
        dispatchAction { setSlipId(id) }
        // No other status has a branch, so it changes nothing beyond clearing errors and storing
        // the id.
        when (status) {
            STATUS_IN_PROGRESS -> dispatchAction { showSuccessFromSca() }
            STATUS_PROCESSED -> {
                trackSuccess(previewData)
                dispatchAction { showSuccessScreen() }
            }
            STATUS_FAILED -> {
                trackFailure()
                dispatchAction { showFailedScreen() }
            }
            // A challenge that comes without an SCA event is ignored.
            STATUS_SCA_CHALLENGE -> if (scaEvent != null) {
                dispatchAction { showScaPinVerification(id.toString(), scaEvent) }
            }
        }
    }

    /**
     * Example: currency EUR, amount 100, fee 2, feePercentage 2 and exchangeRate 30000 give "EUR
     * 100", "EUR 2 (2%)", a total of "EUR 102" from amount.add(fee), and a rate line
     * "<cryptoCurrency> 1 = EUR 30000".
     */
    override fun preparePreview(previewData: EvmeBexPreview) {
        tracker.trackEvent("crypto_withdraw_confirm")
        val data = EvmeBexConfirmationData(previewData.walletAddress,
            CurrencyIconUtils.getCryptoCurrencyIcon(previewData.cryptoCurrency),
            "${previewData.cryptoCurrency} 1 = ${previewData.currency} ${previewData.exchangeRate}",
            "${previewData.currency} ${previewData.amount}",
            "${previewData.currency} ${previewData.fee} " + "(${previewData.feePercentage}%)",
            "${previewData.currency} ${previewData.amount.add(previewData.fee)}"
        )
        dispatchAction { showPreview(data) }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only REQUEST_SCA results are handled; any other request code is ignored.
        when (requestCode) {
            REQUEST_SCA -> handleScaResult(resultCode)
        }
    }

    /**
     * On OK, the view confirms the stored slip by calling back into confirmWithdraw. On cancel,
     * the slip id is dropped, so a later confirm is refused. Any result code other than these
     * three does nothing.
     */
    private fun handleScaResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                dispatchAction { requestWithdraw() }
            }

            Activity.RESULT_CANCELED -> {
                dispatchAction { clearSlipId() }
            }

            RESULT_ACTION_FAILED -> {
                dispatchAction { showWithdrawFailure() }
            }
        }
    }

    /**
     * The customer id comes from the session storage, and the account id is converted to Long.
     */
    private fun buildWithdrawRequest(
        currentAccount: WalletAccount,
        previewData: EvmeBexPreview
    ): WithdrawCryptoRequest {
        return WithdrawCryptoRequest(
            sessionStorage.getCustomerId().toString(),
            currentAccount.id.toLong(),
            previewData.amount,
            previewData.cryptoCurrency,
            previewData.walletAddress
        )
    }

    private fun trackSuccess(previewData: EvmeBexPreview?) {
        val builder = AnalyticsEvent.Builder()
        builder.setEventName("crypto_withdraw_success")
        // With a null previewData, both labels become the same fixed text. This marks a success
        // reached through the post-SCA confirm.
        builder.addLabel(previewData?.cryptoCurrency ?: "crypto_withdraw_sca_solved")
        builder.addLabel(previewData?.analyticsLabel ?: "crypto_withdraw_sca_solved")
        tracker.logEvent(builder.build())
    }

    private fun trackFailure() {
        val builder = AnalyticsEvent.Builder()
        builder.setEventName("crypto_withdraw_error")
        builder.addLabel("FAILED")
        tracker.logEvent(builder.build())
    }

    companion object {
        /**
         * The view passes this request code when it starts SCA PIN verification, and
         * handleActivityResult matches against it.
         */
        const val REQUEST_SCA = 1000

        // Result code returned by the SCA screen when the action failed
        private const val RESULT_ACTION_FAILED = 10

        private const val STATUS_IN_PROGRESS = "IN_PROGRESS"
        private const val STATUS_PROCESSED = "PROCESSED"
        private const val STATUS_FAILED = "FAILED"
        private const val STATUS_SCA_CHALLENGE = "SCA_CHALLENGE"
    }
}
