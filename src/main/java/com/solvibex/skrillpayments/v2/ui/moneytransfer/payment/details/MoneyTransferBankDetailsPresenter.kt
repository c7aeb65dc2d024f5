/*
 * Presents bank-transfer instructions on a BankDetailsView: it formats the transfer amount in the
 * sender's currency, builds a description and a list of bank-detail rows, and can also produce the
 * same data as one shareable text. showSendBankDetails and shareBankDetails both start from a
 * BankDetails and a MoneyTransferData and reuse the same description builder, so the screen and
 * the shared text open with the same wording. Every label comes from the injected Resources, and
 * every view update goes through applyOnView.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.details

import android.content.res.Resources
import amountformat.AmountFormatter
import bankdetails.BankDetailsContract
import bankdetails.BankDetailsView
import bankdetailsmodel.BankDetails
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import detailitem.DetailItem
import app.auth3.ModelProvider as PresenterFacade
import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
class MoneyTransferBankDetailsPresenter(
    private val resources: Resources,
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPresenter<BankDetailsView>(presenterFacade, screenRecordingInteractor), BankDetailsContract  {

    companion object

    /**
     * Joins two localized strings with a newline: the send description with the amount filled into
     * its format argument, then the reminder about the rate. The screen and the share text both
     * use it, so changing it changes both.
     */
    private fun buildSendDescription(amount: String): String {
        return "${resources.getString(
            R.string.money_transfer_bank_details_send_description,
            amount
        )}\n${resources.getString(R.string.money_transfer_bank_details_do_not_miss_great_rate)}"
    }

    /**
     * The currency comes from the transfer data's "senderCurrency" entry, not from
     * BankDetails.currency(), so the amount is shown in what the sender pays.
     */
    private fun MoneyTransferData.getSenderCurrency(): String {
        return getValue("senderCurrency")
    }

    private fun MoneyTransferData.formatTransferAmount(): String {
        // Formats the raw amount() with the sender currency code. Both public entry points call
        // this, so they show the same amount string.
        return AmountFormatter.format(amount(), getSenderCurrency())
    }

    /**
     * The row keys ("referenceNumber", "iban" and so on) identify each field. Only the first six
     * rows carry the copy icon; bank and currency are passed without one.
     */
    private fun BankDetails.buildDetailItems(): List<DetailItem> {
        // Row order is reference, recipient, sort code, account number, IBAN, SWIFT, bank,
        // currency. The share text lists IBAN and SWIFT before account number and sort code, so
        // the two orders differ.
        return listOf(
            DetailItem(
                "referenceNumber",
                resources.getString(R.string.reference_number),
                referenceNumber(),
                R.drawable.ic_ui_copy_template
            ),
            DetailItem(
                "recipient",
                resources.getString(R.string.to),
                recipient(),
                R.drawable.ic_ui_copy_template
            ),
            DetailItem(
                "bankCode",
                resources.getString(R.string.money_transfer_field_sortCode),
                bankCode(),
                R.drawable.ic_ui_copy_template
            ),
            DetailItem(
                "accountNumber",
                resources.getString(R.string.label_bank_accountnumber),
                accountNumber(),
                R.drawable.ic_ui_copy_template
            ),
            DetailItem(
                "iban",
                resources.getString(R.string.label_bank_iban),
                iban(),
                R.drawable.ic_ui_copy_template
            ),
            DetailItem(
                "swift",
                resources.getString(R.string.swift),
                swift(),
                R.drawable.ic_ui_copy_template
            ),
            DetailItem(
                "bank",
                resources.getString(R.string.bank),
                bank()
            ),
            DetailItem(
                "currency",
                resources.getString(R.string.money_transfer_currency),
                currency()
            )
        )
    }

    private fun showSendInstructions(formattedAmount: String, bankDetails: BankDetails) {
        applyOnView {
            // The formatted amount is passed twice, once inside the built description and once on
            // its own. The sender-name fallback and the pay-within-hours note are fixed resource
            // strings.
            setDescription(
                buildSendDescription(formattedAmount),
                formattedAmount,
                resources.getString(R.string.money_transfer_bank_details_sender_name_fallback),
                resources.getString(R.string.money_transfer_pay_withing_next_hours)
            )
            // The rows are rebuilt from bankDetails on every call and are not cached.
            setDetailItems(bankDetails.buildDetailItems())
        }
    }

    // Plain-text summary of the transfer description and all bank details
    override fun shareBankDetails(bankDetails: BankDetails, moneyTransferData: MoneyTransferData) {
        applyOnView {
            // The result is the description, two blank lines, a header ending in a colon, and then
            // one "Label: value" line per field. Because each line is added with appendLine, the
            // text ends with a newline.
            setShareText(StringBuilder(buildSendDescription(moneyTransferData.formatTransferAmount()))
                .appendLine().appendLine()
                .appendLine(resources.getString(R.string.money_transfer_bank_details) + ":")
                .appendLine(resources.getString(R.string.reference_number) + ": " + bankDetails.referenceNumber())
                .appendLine(resources.getString(R.string.to) + ": " + bankDetails.recipient())
                .appendLine(resources.getString(R.string.label_bank_iban) + ": " + bankDetails.iban())
                .appendLine(resources.getString(R.string.swift) + ": " + bankDetails.swift())
                .appendLine(resources.getString(R.string.label_bank_accountnumber) + ": " + bankDetails.accountNumber())
                .appendLine(resources.getString(R.string.money_transfer_field_sortCode) + ": " + bankDetails.bankCode())
                .appendLine(resources.getString(R.string.bank) + ": " + bankDetails.bank())
                .appendLine(resources.getString(R.string.money_transfer_currency) + ": " + bankDetails.currency())
                .toString()
            )
        }
    }

    override fun showSendBankDetails(bankDetails: BankDetails, moneyTransferData: MoneyTransferData) {
        // The amount is formatted here, so callers pass raw transfer data.
        showSendInstructions(moneyTransferData.formatTransferAmount(), bankDetails)
    }

    override fun showText(text: String) {
        // The text is forwarded to the view unchanged.
        applyOnView { setText(text) }
    }

}
