/*
 * Shows the withdraw options for the user's wallet account and sends each tapped option to
 * details, a KYC step or a bank-verification prompt. The flow runs in order: load the accounts,
 * then load the withdraw options for each account id, flatten every option's instruments, keep the
 * eligible ones, build one WithdrawOption per instrument and show the list. After the options
 * load, a missing KYC status is fetched into SessionStorage, and routeOptionKyc reads it from
 * there. Every Rx chain does its work on the io scheduler, delivers on the main thread and is
 * passed to attachSubscription.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.m.e.g.AccountRepository
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.m.e.g.WithdrawRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import wallet.model.WalletAccount
import com.solvibex.skrillpayments.v2.data.model.transactions.BavStatus
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsInstrument
import com.solvibex.skrillpayments.v2.data.model.transactions.bavStatus
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.a0.KycStatusHelper
import com.solvibex.skrillpayments.v2.ui.a0.KycVerificationStatus
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class WithdrawOptionsPresenter(
    tracker: Tracker,
    private val accountRepository: AccountRepository,
    private val withdrawRepository: WithdrawRepository,
    private val kycRepository: KycRepository,
    private val sessionStorage: SessionStorage,
    private val kycStatusHelper: KycStatusHelper
) : BasePresenter<WithdrawOptionsView>(tracker),
    WithdrawOptionsPresenterContract {

    /**
     * An option that is not available never opens its details.
     */
    override fun onOptionSelected(withdrawOption: WithdrawOption) {
        if (withdrawOption.isAvailable) {
            runOnView { showOptionDetails(withdrawOption) }
        } else {
            runOnView { showOptionUnavailable() }
        }
    }

    /**
     * The accounts are loaded on the io scheduler. Each account delivered on the main thread
     * starts loadWithdrawOptions, and any failure goes to this presenter's handleError.
     */
    override fun loadAccountsWithOptions(res: Resources) {
        runOnView {
            showLoading()
        }

        accountRepository.loadAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    runOnView {
                        loadWithdrawOptions(it, res)
                    }
                }, {
                    handleError(it)
                })
            .let(this::attachSubscription)
    }

    /**
     * The KYC requirement is checked before the bank verification status. An option that needs
     * neither produces no view call here.
     */
    override fun onWithdrawClicked(withdrawOption: WithdrawOption) {
        if (withdrawOption.isKycRequired) {
            routeOptionKyc(withdrawOption)
        } else if (withdrawOption.bavStatus == BavStatus.VERIFICATION_REQUIRED) {
            runOnView { showBavVerificationRequired() }
        }
    }

    /**
     * Only an ApiException with NOT_ENOUGH_BALANCE is handled here, and it clears the option list
     * before the error is shown. Every other throwable goes to the base presenter.
     */
    override fun handleError(throwable: Throwable) {
        if ((throwable is ApiException) && throwable.errorType == ErrorType.NOT_ENOUGH_BALANCE) {
            runOnView {
                clearOptions()
                showNotEnoughBalanceError()
            }
        } else {
            super.handleError(throwable)
        }
    }

    private fun routeOptionKyc(withdrawOption: WithdrawOption) {
        // This status is filled by loadKycStatusIfMissing. If it is still null, the error is
        // logged and the tap does nothing visible.
        val kycStatus = sessionStorage.kycStatus
        if (kycStatus == null) {
            getTracker().logError(IllegalStateException("kycStatus is null in Withdraw options screen"))
            return
        }
        if (kycStatusHelper.isVerified(kycStatus)) {
            runOnView {
                showOptionDetails(withdrawOption)
            }
        } else if (kycStatusHelper.needsVerification(kycStatus)) {
            runOnView {
                showKycRequired()
            }
        } else {
            runOnView {
                // The helper reports the status as neither verified nor needing verification, so
                // the status screen is shown instead.
                showKycStatus(kycStatus, 50)
            }
        }
    }

    /**
     * If the instrument does not require KYC, the result is always false, whatever the status. If
     * it does and the status is null, the result is true and an error is logged.
     */
    @VisibleForTesting
    fun isKycRequiredForOption(isInstrumentKycRequired: Boolean, kycStatus: KycStatus?): Boolean =
        if (isInstrumentKycRequired) {
            isKycVerificationRequired(kycStatus)
        } else {
            false
        }

    /**
     * A hidden status counts as not requiring verification, the same as verified. A null status
     * logs an error and yields true.
     */
    private fun isKycVerificationRequired(kycStatus: KycStatus?): Boolean =
        if (kycStatus != null) {
            // The when covers all five verification statuses with no else branch.
            when(kycStatusHelper.verificationStatus(kycStatus)) {
                KycVerificationStatus.KYC_VERIFICATION_VERIFIED_STATUS,
                KycVerificationStatus.KYC_VERIFICATION_HIDDEN_STATUS -> false
                KycVerificationStatus.KYC_VERIFICATION_VERIFY_ID_STATUS,
                KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS,
                KycVerificationStatus.KYC_VERIFICATION_VERIFY_ADDRESS_STATUS -> true
            }
        } else {
            getTracker().logError(IllegalStateException("kycStatus is null in Withdraw options screen"))
            true
        }

    private fun loadWithdrawOptions(walletAccount: WalletAccount, res: Resources) {
        runOnView {
            showLoading()
        }

        // The single array of options becomes a stream of options. Each option's instruments are
        // filtered and mapped with that option's id and its option-level KYC flag, and all results
        // are collected into one list. For example, options holding 3 and 1 instruments, of which
        // 2 are eligible, give a list of 2.
        withdrawRepository.getWithdrawOptions(walletAccount.id)
            .flatMapPublisher { Flowable.fromArray(*it) }
            .flatMap { withdrawFundsOption ->
                Flowable.fromArray(*withdrawFundsOption.instruments)
                    .filter(this::isEligibleInstrument)
                    .map { buildOption(withdrawFundsOption.id, it, withdrawFundsOption.isKycRequired, res) }
            }
            .toList()
            .doAfterSuccess { loadKycStatusIfMissing() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showOptions(it) }, {
                    // A throwable that is not an ApiException is labelled UNKNOWN, so a network
                    // failure gives the label "withdraw_options:UNKNOWN".
                    val errorType: ErrorType = if (it is ApiException) it.errorType else ErrorType.UNKNOWN
                    getTracker().logEvent(
                        AnalyticsEventBuilder().apply {
                            asError()
                            eventName("withdraw_error")
                            eventLabel("withdraw_options:${errorType.name}")
                        }.build()
                    )
                    handleError(it)
                }
            )
            .let(this::attachSubscription)
    }

    /**
     * An instrument must be one of the four listed types and also be flagged as eligible. A card
     * instrument that is not eligible is dropped.
     */
    fun isEligibleInstrument(instrument: WithdrawFundsInstrument) =
        (instrument.isTypeCard
                || instrument.isTypeBank
                || instrument.isMobileWallet
                || instrument.isCryptoWallet)
                && instrument.isEligibleWithdrawOption

    /**
     * A load failure is ignored, so the session status stays null.
     */
    private fun loadKycStatusIfMissing() {
        if (sessionStorage.kycStatus == null) {
            kycRepository.loadKycStatus()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sessionStorage.kycStatus = it
                }, {
                    // Ignore it and move on without KYC info
                }).let(this::attachSubscription)
        }
    }

    /**
     * The min and max amounts go through their string forms into BigDecimal. A null processing
     * currency becomes "", null balances become zero and missing ineligible balances become an
     * empty list. The KYC flag uses the session status at build time.
     */
    private fun buildOption(
        optionId: String,
        instrument: WithdrawFundsInstrument,
        isInstrumentKycRequired: Boolean,
        res: Resources
    ) =
        WithdrawOption(
            optionId,
            instrument.id,
            instrument.type,
            instrument.displayableWithdrawOption,
            instrument.iconId,
            BigDecimal("${instrument.displayMinAmount}"),
            BigDecimal("${instrument.displayMaxAmount}"),
            instrument.feeLabel,
            instrument.feeCurrency,
            WithdrawOption.formatProcessingTime(instrument.processingTime, res),
            instrument.displayMaxAmount.toString(),
            instrument.isVerified,
            instrument.isInternationalTransfer,
            instrument.processingCurrency ?: "",
            instrument.eligibleBalance ?: BigDecimal.ZERO,
            instrument.displayEligibleBalance ?: BigDecimal.ZERO,
            instrument.ineligibleBalances ?: emptyList(),
            isKycRequiredForOption(isInstrumentKycRequired, sessionStorage.kycStatus),
            instrument.bavStatus()
        )

    private fun showOptions(options: List<WithdrawOption>) {
        // The old options are cleared first, so neither branch leaves a stale list behind.
        runOnView { clearOptions() }
        if (options.isEmpty()) {
            runOnView { showNoOptions() }
        } else {
            runOnView { showOptionList(options) }
        }
    }

    override fun onTabSelected(target: Int) {
        // Only target 1 selects the first tab. Any other value, including 0, selects the second.
        if (target == 1) runOnView { showFirstTab() } else runOnView { showSecondTab() }
    }

    companion object
}
