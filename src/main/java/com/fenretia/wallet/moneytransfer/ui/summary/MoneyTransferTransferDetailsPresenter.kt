/*
 * Loads what the transfer details screen shows and pushes it to TransferDetailsView.
 * loadTransferDetails starts a coroutine that looks up the stored recipient. On success,
 * showRecipientDetails shows the name, then the recipient's detail rows, then any applied
 * discounts. On any failure, showEmptyState shows the screen without them. The transfer message
 * goes out on a separate path outside that coroutine, and every view call passes through
 * applyOnView.
 */
package com.fenretia.wallet.moneytransfer.ui.summary

import activityresult.formatCurrencyWithCode
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.p2p.model.BonusType
import app.p2p.model.CodeApplied
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRecipientRepository
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferFormatter
import moneytransfer.recipients.getDisplayNameWithNickname

class MoneyTransferTransferDetailsPresenter(
    presenterFacade: ModelProvider,
    private val moneyTransferRecipientRepository: MoneyTransferRecipientRepository
) : MoneyTransferBasePresenter<TransferDetailsView>(presenterFacade),
    TransferDetailsPresenter {

    override fun loadTransferDetails(moneyTransferData: MoneyTransferData) {
        val recipientId = moneyTransferData.getRecipientData()["recipientId"] ?: ""
        applyOnView {
            hideProgress()
        }

        launch {
            // Any failure of the recipient lookup or of showing it falls back to the empty state,
            // so the amounts still show with a blank recipient name.
            runCatching {
                moneyTransferRecipientRepository.getStoredRecipient(
                    recipientId = recipientId,
                    recipientCountry = moneyTransferData.requireParamValue("recipientCountry"),
                    recipientCurrency = moneyTransferData.requireParamValue("recipientCurrency"),
                    deliveryType = moneyTransferData.requireParamValue("deliveryMethodType"),
                    paymentOption = moneyTransferData.requireParamValue("paymentOptionType"),
                    operatorName = moneyTransferData.getParam("remittanceOperator")
                )
            }.mapCatching {
                showRecipientDetails(it, moneyTransferData)
            }.onFailure {
                showEmptyState()
            }
        }

        // Sent only for a non-null, non-empty transferReference. It sits outside the coroutine, so
        // it does not depend on whether the lookup succeeds.
        moneyTransferData.getParam("transferReference")
            .takeIf { !it.isNullOrEmpty() }
            ?.let { transferMessage ->
                applyOnView {
                    showTransferMessage(transferMessage)
                }
            }
    }

    /**
     * The total is formatted the same way the activity formats it, so when the bonus methods
     * rewrite detailRow8 the value stays equal. showRecipientName must come first, because it
     * empties the row container that addRecipientDisplays then fills.
     */
    private fun showRecipientDetails(
        recipient: Recipient,
        moneyTransferData: MoneyTransferData
    ) {
        val totalFormattedAmount = moneyTransferData.requireTotalAmount().formatCurrencyWithCode(
            moneyTransferData.requireParamValue("senderCurrency")
        )
        applyOnView {
            hideLoading()
            showRecipientName(recipient.getDisplayNameWithNickname())
        }
        addRecipientDisplays(recipient, moneyTransferData.getDialPrefix())
        showAppliedDiscounts(moneyTransferData.getAppliedDiscounts(), totalFormattedAmount)
    }

    /**
     * Each summary detail becomes one row, in list order. A row uses the dial-prefix form only
     * when a prefix exists and isSensitiveField accepts its key.
     */
    private fun addRecipientDisplays(recipient: Recipient, dialPrefix: String?) {
        recipient.summaryDetails.forEach { display ->
            if (dialPrefix != null && MoneyTransferFormatter.isSensitiveField(display.key)) {
                applyOnView {
                    showDetailRowWithDialPrefix(display.key, display.value, dialPrefix)
                }
            } else {
                applyOnView {
                    showDetailRow(display.key, display.value)
                }
            }
        }
    }

    private fun showAppliedDiscounts(
        appliedDiscounts: List<CodeApplied>?,
        totalFormattedAmount: String
    ) {
        // A null list shows no bonus. Otherwise each discount triggers its own view call, in list
        // order.
        appliedDiscounts?.forEach { codeApplied ->
            val formattedBonusAmount = codeApplied.bonusAmountInSenderCurrency.negate().formatCurrencyWithCode(
                codeApplied.senderCurrency
            )

            when (codeApplied.bonusType) {
                BonusType.RAF -> applyOnView { showPromoBonus(totalFormattedAmount, formattedBonusAmount) }
                BonusType.PRM -> applyOnView { showCashbackBonus(totalFormattedAmount, formattedBonusAmount) }
                BonusType.FTC -> applyOnView { showRewardBonus(totalFormattedAmount, formattedBonusAmount) }
                BonusType.UNKNOWN -> {
                    // Unknown bonus types are not shown
                }
            }
        }
    }

    /**
     * Passes EMPTY_VALUE through showRecipientName, so the fixed amount rows are still filled even
     * though no recipient rows or discounts are shown.
     */
    private fun showEmptyState() {
        applyOnView {
            hideLoading()
            showRecipientName(EMPTY_VALUE)
        }
    }

    companion object {
        @VisibleForTesting
        const val EMPTY_VALUE = ""
    }
}
