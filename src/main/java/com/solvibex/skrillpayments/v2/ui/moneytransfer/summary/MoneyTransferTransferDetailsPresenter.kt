/*
 * Loads a stored recipient and fills the transfer summary view with the recipient's display rows,
 * one discount row per supported bonus, and the transfer reference. onStart reads flow data and
 * shows loading, then, inside io, looks up the recipient and passes it to showTransferDetails. Any
 * throwable from the lookup or the rendering goes to reportRecipientLoadFailure, which reports it
 * and clears loading with an empty button label. The reference row does not depend on how the
 * recipient lookup turns out.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfer.repository.MoneyTransferRepository
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter

import transferdata.BonusItem
import transferdata.BonusType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import screenrecording.ScreenRecordingInteractor

import mapper.RecipientMapper

import contract.MoneyTransferPersonDetailsRepository
import contract.RecipientField

import app.auth3.ModelProvider as PresenterFacade

import recipientfields.RecipientDisplayFields

import formatting.AmountFormatter

class MoneyTransferTransferDetailsPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val moneyTransferRecipientRepository: MoneyTransferRepository
) : MoneyTransferPresenter<MoneyTransferPersonDetailsRepository>(
    presenterFacade,
    screenRecordingInteractor
),
    RecipientField {

    override fun onStart(moneyTransferData: MoneyTransferData) {
        // An absent id becomes an empty string, so the lookup still runs rather than stopping
        // here.
        val recipientId = moneyTransferData.flowData()[KEY_RECIPIENT_ID] as String? ?: ""
        applyOnView { showLoading() }

        io {
            // Any throwable raised while building the arguments or during the lookup becomes null,
            // so the failure path runs once and the rendering step is skipped.
            val recipient = try {
                moneyTransferRecipientRepository.getExistingRecipient(
                    recipientId,
                    moneyTransferData.requireString(FLOW_DATA_RECIPIENT_COUNTRY),
                    moneyTransferData.requireString(FLOW_DATA_RECIPIENT_CURRENCY),
                    moneyTransferData.requireString(FLOW_DATA_DELIVERY_METHOD_TYPE),
                    moneyTransferData.requireString(FLOW_DATA_PAYMENT_OPTION_TYPE),
                    moneyTransferData.optString(FLOW_DATA_REMITTANCE_OPERATOR)
                )
            } catch (error: Throwable) {
                reportRecipientLoadFailure(recipientId, error)
                null
            }

            // A null recipient returned without an exception runs neither rendering nor failure
            // handling, so the loading state is left unchanged.
            if (recipient != null) {
                // This second try lets errors raised while rendering, such as formatting, get the
                // same reporting and loading cleanup as lookup errors.
                try {
                    showTransferDetails(recipient, moneyTransferData)
                } catch (error: Throwable) {
                    reportRecipientLoadFailure(recipientId, error)
                }
            }
        }

        // This is read outside io, so the reference can appear whether the recipient lookup
        // succeeds or fails.
        val mtn = moneyTransferData.optString(FLOW_DATA_TRANSFER_REFERENCE)
        if (!mtn.isNullOrEmpty()) {
            applyOnView { showMtn(mtn) }
        }
    }

    private fun reportRecipientLoadFailure(recipientId: String, error: Throwable) {
        // Wrapping the original error as the cause keeps its stack trace, and the message adds the
        // recipient id.
        errorReporter().report(
            Exception(
                String.format(
                    "Money Transfer: Exception in retrieving stored existing recipient with id=%s from in-memory db",
                    recipientId
                ),
                error
            )
        )
        applyOnView {
            hideLoading()
            // An empty label is passed because there is no recipient name to show.
            showCreatePreviousRecipientButton("")
        }
    }

    private fun showTransferDetails(recipient: Recipient, transferData: MoneyTransferData) {
        val amount = AmountFormatter.format(
            transferData.senderAmount(),
            transferData.requireString(FLOW_DATA_SENDER_CURRENCY)
        )

        applyOnView {
            hideLoading()
            showCreatePreviousRecipientButton(RecipientMapper.toDisplayName(recipient))
        }
        // Rows follow the order of recipient.displays() and are added after loading is hidden.
        addRecipientDisplays(recipient, transferData.senderReference())
        addBonusRows(transferData.bonuses(), amount)
    }

    private fun addRecipientDisplays(recipient: Recipient, senderReference: String?) {
        for (display in recipient.displays()) {
            // The progress variant is used only when a sender reference exists and the label
            // counts as a reference field; otherwise a plain label and value row is shown.
            if (senderReference != null && RecipientDisplayFields.isReferenceField(display.label())) {
                applyOnView { showRowWithProgress(display.label(), display.value(), senderReference) }
            } else {
                applyOnView { showRow(display.label(), display.value()) }
            }
        }
    }

    private fun addBonusRows(
        bonusItems: List<BonusItem>?,
        senderAmount: String
    ) {
        // A null list adds no rows, the same as an empty one.
        if (bonusItems == null) return
        for (bonusItem in bonusItems) {
            // The sign is flipped so a bonus amount of 5 is formatted as -5 in the bonus's own
            // currency, while senderAmount stays in the sender currency.
            val discountAmount = bonusItem.amount().negate()
            val formattedDiscount =
                AmountFormatter.format(
                    discountAmount,
                    bonusItem.currency()
                )
            // Only RAF, PRM and FTC produce rows; any other type is skipped.
            when (bonusItem.type()) {
                BonusType.RAF -> applyOnView {
                    showRafRow(
                        senderAmount,
                        formattedDiscount
                    )
                }
                BonusType.PRM -> applyOnView {
                    showPromoCodeRow(
                        senderAmount,
                        formattedDiscount
                    )
                }
                BonusType.FTC -> applyOnView {
                    showFirstTransferRow(
                        senderAmount,
                        formattedDiscount
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * These are the keys looked up in the transfer's flow data; each must match the key the data
     * was stored under.
     */
    companion object {
        private const val KEY_RECIPIENT_ID = "recipientId"
        private const val FLOW_DATA_RECIPIENT_COUNTRY = "recipientCountry"
        private const val FLOW_DATA_RECIPIENT_CURRENCY = "recipientCurrency"
        private const val FLOW_DATA_DELIVERY_METHOD_TYPE = "deliveryMethodType"
        private const val FLOW_DATA_PAYMENT_OPTION_TYPE = "paymentOptionType"
        private const val FLOW_DATA_REMITTANCE_OPERATOR = "remittanceOperator"
        private const val FLOW_DATA_TRANSFER_REFERENCE = "transferReference"
        private const val FLOW_DATA_SENDER_CURRENCY = "senderCurrency"
    }
}
