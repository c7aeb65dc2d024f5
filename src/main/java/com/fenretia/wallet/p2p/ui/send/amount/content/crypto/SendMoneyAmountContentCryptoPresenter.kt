/*
 * Drives the crypto variant of the send-money amount screen: showState turns the options and
 * preview UI states into view calls, and validateAmountRange checks the typed amount against the
 * options' minimum and maximum. When confirmation is shown and a PIN is enabled, a coroutine
 * checks whether any crypto wallet account has a positive available balance, and fetches the
 * maintenance config only in that case. Either options are then requested, or the maintenance
 * message is shown. MaintenanceData carries that result between steps, and the companion helpers
 * parse and compare amounts.
 */
package com.fenretia.wallet.p2p.ui.send.amount.content.crypto

import activityresult.parseDecimal
import annotations.MethodMarker
import app.auth3.ModelProvider
import app.crypto.shared.DataSource
import app.crypto3.CryptoMaintenanceInfo
import app.p2p.amount.AmountContentPresenter
import app.p2p.amount.AmountContentView
import app.p2p.amount.AmountViewStateCrypto
import app.p2p.errors.P2pErrorHandler
import app.p2p.recipient.Recipient2
import app.p2p.repository.SendMoneyRepository
import app.p2p.sender.AccountBalance
import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import com.fenretia.wallet.p2p.ui.send.amount.content.SendMoneyAmountContentPresenter
import com.fenretia.wallet.p2p.ui.send.amount.content.UiState
import session.SessionStorage
import session.WalletAccountSource
import java.math.BigDecimal

class SendMoneyAmountContentCryptoPresenter(
    presenterFacade: ModelProvider,
    sendMoneyRepo: SendMoneyRepository,
    private val sessionStorage: SessionStorage,
    private val walletAccountRepository: WalletAccountSource,
    private val cryptoSharedApi: DataSource,
) : SendMoneyAmountContentPresenter<AmountContentView, AmountViewStateCrypto>(
    presenterFacade,
    sendMoneyRepo,
),
    AmountContentPresenter {
    /**
     * While options are not loaded (initial, empty or error), the same four view calls run
     * whatever the preview state is; only a loaded options result moves on to preview handling
     * with its min and max.
     */
    override fun showState(vs: AmountViewStateCrypto) {
        when (val optionsState = vs.optionsState) {
            is UiState.InitialState,
            is UiState.EmptyState,
            is UiState.Error,
            -> applyOnView {
                showAmountError()
                showFeeInfo()
                dismiss()
                showLoading()
            }

            is UiState.Loaded -> {
                handlePreviewState(
                    options = optionsState.result,
                    state = vs.previewState,
                    amount = vs.amount,
                )
            }
        }
    }

    /**
     * Always pushes the range to the view first, then takes exactly one branch, checked in order:
     * invalid range, unparsed amount, out of bounds, in range. Example: min 10, max 100 and amount
     * "150" parses to 150, which is above 100, so the out-of-bounds branch runs.
     */
    private fun validateAmountRange(
        minAmount: BigDecimal,
        maxAmount: BigDecimal,
        amount: String?,
        hasPreviewLoaded: Boolean,
    ) {
        applyOnView {
            showAmountRange(
                minAmount = minAmount,
                maxAmount = maxAmount,
            )
            showReview()
        }

        when {
            // Checked before the amount, so a range such as min 50 with max 20, or any max of zero
            // or less, never reaches the bound checks.
            isRangeInvalid(minAmount, maxAmount) -> renderAmountInput(amount)

            // Null or empty text gives null here.
            parseAmount(amount) == null -> applyOnView {
                hideLoading2()
                showLoading()
            }

            // Both helpers return false for null, which the previous branch already took. Bounds
            // are exclusive here: an amount equal to min or max falls through to the in-range
            // branch.
            isAboveMaximum(parseAmount(amount), maxAmount) || isBelowMinimum(
                parseAmount(
                    amount
                ), minAmount
            ) -> applyOnView {
                showPreviewLoading()
                showLoading()
            }

            else -> applyOnView {
                hideLoading2()
                // hasPreviewLoaded matters only in this in-range branch.
                if (hasPreviewLoaded) {
                    hideProgress2()
                } else {
                    showLoading()
                }
            }
        }
    }

    /**
     * Error and empty preview states only call showLoading and skip the range check entirely.
     */
    private fun handlePreviewState(
        options: Options,
        state: UiState<SendPreviewResponse>,
        amount: String?,
    ) {
        when (state) {
            is UiState.InitialState -> applyOnView {
                // Unlike the Loaded branch, this call sits inside an applyOnView block, so whether
                // it runs follows what applyOnView does with its block.
                validateAmountRange(
                    minAmount = options.minAmount,
                    maxAmount = options.maxAmount,
                    amount = amount,
                    hasPreviewLoaded = false,
                )
            }

            is UiState.EmptyState,
            is UiState.Error,
            -> applyOnView { showLoading() }

            is UiState.Loaded -> validateAmountRange(
                minAmount = options.minAmount,
                maxAmount = options.maxAmount,
                amount = amount,
                hasPreviewLoaded = true,
            )
        }
    }

    /**
     * Reached only for an invalid range. A non-null amount (even an empty one) gets
     * showPreviewLoading, and null gets hideLoading2. Both cases then end with showLoading.
     */
    private fun renderAmountInput(amount: String?) {
        if (amount != null) {
            applyOnView { showPreviewLoading() }
        } else {
            applyOnView { hideLoading2() }
        }
        applyOnView { showLoading() }
    }

    override fun onDismissed() = Unit

    /**
     * Requires a positive amount within inclusive bounds. For example, with min 0 and max 5, the
     * value 0 fails the positive check while 5 passes; null always fails.
     */
    override fun validateAmount(amount: BigDecimal?, minAmount: BigDecimal, maxAmount: BigDecimal): Boolean {
        return amount != null && amount > BigDecimal.ZERO && amount >= minAmount && amount <= maxAmount
    }

    /**
     * The base confirmation runs first. When no PIN is enabled, a default MaintenanceData is
     * rendered at once, with no account or config lookup.
     */
    override fun showConfirmation(senderData: AccountBalance, recipient: Recipient2) {
        super.showConfirmation(senderData, recipient)
        applyOnView {
            showInitials(recipient.initials)
            showSuccess()
            showCancelDialog()
        }
        if (sessionStorage.isPinEnabled) {
            applyOnView { showProgress() }
            launchCoroutine {
                // runCatching wraps only the account lookup; a failure there goes to handleError.
                runCatching {
                    hasCryptoWalletAccountWithBalance()
                }.onSuccess { hasCryptoWalletAccountWithBalance ->
                    val maintenanceData = loadMaintenance(hasCryptoWalletAccountWithBalance)
                    renderMaintenanceState(
                        maintenanceData = maintenanceData,
                        senderData = senderData,
                        recipient = recipient,
                    )
                }.onFailure(::handleError)
            }
        } else {
            val maintenanceData = MaintenanceData()
            renderMaintenanceState(
                maintenanceData = maintenanceData,
                senderData = senderData,
                recipient = recipient,
            )
        }
    }

    /**
     * True if at least one account is in a crypto currency with available above zero; an empty
     * account list gives false.
     */
    private suspend fun hasCryptoWalletAccountWithBalance(): Boolean {
        return walletAccountRepository.fetchWalletAccounts().any {
            it.currency.isCrypto && it.available > BigDecimal.ZERO
        }
    }

    /**
     * The config is fetched only when a funded crypto account exists; otherwise the defaults are
     * returned without calling cryptoSharedApi.
     */
    private suspend fun loadMaintenance(hasCryptoWalletAccountWithBalance: Boolean): MaintenanceData {
        return if (!hasCryptoWalletAccountWithBalance) {
            MaintenanceData()
        } else {
            MaintenanceData(
                hasCryptoWalletAccountWithBalance = true,
                cryptoMaintenanceInfo = cryptoSharedApi.fetchConfig(),
            )
        }
    }

    /**
     * Makes two separate decisions. The first is whether to request options or to hide progress.
     * The second picks one message, checked in order: active maintenance, sender currency listed
     * in currenciesInMaintenance, otherwise showError. So showError also runs after options were
     * requested.
     */
    private fun renderMaintenanceState(
        maintenanceData: MaintenanceData,
        senderData: AccountBalance,
        recipient: Recipient2,
    ) {
        if (!maintenanceData.isMaintenanceActive) {
            requestOptions(senderData, recipient, senderData.currency)
        } else {
            applyOnView {
                hideProgress()
                showCancelDialog()
            }
        }

        when {
            maintenanceData.isMaintenanceActive -> applyOnView {
                showDescription(maintenanceData.cryptoMaintenanceInfo.activeMaintenanceMessage)
            }

            senderData.currency.code in maintenanceData.cryptoMaintenanceInfo.currenciesInMaintenance -> applyOnView {
                showCurrency2(senderData.currency.code)
            }

            else -> applyOnView { showError() }
        }
    }

    /**
     * Base handling runs first, then the same throwable is passed to P2pErrorHandler together with
     * this presenter.
     */
    override fun handleOptionsError(throwable: Throwable, senderData: AccountBalance, decimalPlaces: Int) {
        super.handleOptionsError(throwable, senderData, decimalPlaces)
        P2pErrorHandler.handleError(throwable, this)
    }

    /**
     * Maintenance counts as active only when activeMaintenanceMessage is non-empty.
     */
    private data class MaintenanceData(
        val hasCryptoWalletAccountWithBalance: Boolean = false,
        val cryptoMaintenanceInfo: CryptoMaintenanceInfo = CryptoMaintenanceInfo(),
    ) {
        val isMaintenanceActive: Boolean
            get() {
                return cryptoMaintenanceInfo.activeMaintenanceMessage.isNotEmpty()
            }
    }

    companion object {
        /**
         * Null and "" both return null, so parseDecimal only ever receives non-empty text.
         */
        @MethodMarker
        private fun parseAmount(amount: String?): BigDecimal? {
            return if (amount.isNullOrEmpty()) {
                null
            } else {
                parseDecimal(amount)
            }
        }

        @MethodMarker
        private fun isAboveMaximum(amount: BigDecimal?, maxAmount: BigDecimal): Boolean {
            return amount != null && amount > maxAmount
        }

        @MethodMarker
        private fun isBelowMinimum(amount: BigDecimal?, minAmount: BigDecimal): Boolean {
            return amount != null && amount < minAmount
        }

        @MethodMarker
        private fun isRangeInvalid(minAmount: BigDecimal, maxAmount: BigDecimal): Boolean {
            // Example: min 10 with max 5 is invalid; min 0 with max 0 is invalid because max must
            // be above zero; min 5 with max 5 is valid.
            return maxAmount < minAmount || maxAmount <= BigDecimal.ZERO
        }
    }
}
