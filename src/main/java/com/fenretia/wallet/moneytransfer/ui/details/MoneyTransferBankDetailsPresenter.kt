/*
 * Turns a BankDetailsHolder and MoneyTransferData into what BankDetailsView shows: a header
 * holding the formatted total amount, a list of labelled rows, or one plain-text block to share.
 * Each public entry formats the amount again from the transfer data and reads labels from Android
 * resources. It then hands the result to the view inside applyOnView from the base presenter.
 */
package com.fenretia.wallet.moneytransfer.ui.details

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import bank.details.BankDetailsHolder
import app.moneytransfer.base.MoneyTransferBasePresenter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import app.auth3.ModelProvider as PresenterFacade
import activityresult.CurrencyFormatter
import app.resources4.ResourceIds
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
class MoneyTransferBankDetailsPresenter(
    private val resources: Resources,
    presenterFacade: PresenterFacade
) : MoneyTransferBasePresenter<BankDetailsView>(presenterFacade), BankDetailsPresenterContract {

    override fun onBankDetailsReceived(bankDetails: BankDetailsHolder, moneyTransferData: MoneyTransferData) {
        // The amount is formatted once here and reused both inside the header and as one of its
        // highlighted parts.
        showBankDetails(formatAmount(moneyTransferData), bankDetails)
    }

    override fun showText(text: String) {
        applyOnView {
            showMessage(text)
        }
    }

    override fun shareBankDetails(bankDetails: BankDetailsHolder, moneyTransferData: MoneyTransferData) {
        applyOnView {
            // Builds the shared text in this order: the amount header, one empty line, the title
            // line with a colon, then one "Label: value" line per field, each ending in a newline.
            // The header has no trailing newline, so the first "\n" ends it and the second leaves
            // the empty line. For example, a header "T\nH" gives "T\nH\n\nTitle:\nLabel:
            // value\n...". Here IBAN and SWIFT come before account number and bank code.
            val fullDetails = StringBuilder()
                    .append(buildAmountHeader(formatAmount(moneyTransferData)))
                    .append("\n").append("\n")
                    .appendLine(resources.getString(ResourceIds.bankDetailsTitle) + ":")
                    .appendLine(resources.getString(ResourceIds.referenceNumberLabel) + ": " + bankDetails.referenceNumber)
                    .appendLine(resources.getString(ResourceIds.recipientLabel) + ": " + bankDetails.recipient)
                    .appendLine(resources.getString(ResourceIds.ibanLabel) + ": " + bankDetails.iban)
                    .appendLine(resources.getString(ResourceIds.swiftLabel) + ": " + bankDetails.swift)
                    .appendLine(resources.getString(ResourceIds.accountNumberLabel) + ": " + bankDetails.accountNumber)
                    .appendLine(resources.getString(ResourceIds.bankCodeLabel) + ": " + bankDetails.bankCode)
                    .appendLine(resources.getString(ResourceIds.bankLabel) + ": " + bankDetails.bank)
                    .appendLine(resources.getString(ResourceIds.currencyLabel) + ": " + bankDetails.currency)
            showShareText(fullDetails.toString())
        }
    }

    private fun showBankDetails(amount: String, bankDetails: BankDetailsHolder) {
        applyOnView {
            // The strings after the header are passed as boldParts: the formatted amount and the
            // two emphasised resource strings. The view is asked to highlight these within the
            // header.
            showHighlightedText(
                    buildAmountHeader(amount),
                    amount,
                    resources.getString(ResourceIds.emphasisedText),
                    resources.getString(ResourceIds.emphasisedHint)
            )
            showUiModels(buildUiModels(bankDetails))
        }
    }

    /**
     * Eight rows in fixed display order. The first six get the copy icon, while bank and currency
     * are built without one.
     */
    private fun buildUiModels(details: BankDetailsHolder) = listOf(
            GarteTorUiModel(
                    KEY_REFERENCE_NUMBER,
                    resources.getString(ResourceIds.referenceNumberLabel),
                    details.referenceNumber,
                    R.drawable.ic_ui_copy
            ),
            GarteTorUiModel(
                    KEY_RECIPIENT,
                    resources.getString(ResourceIds.recipientLabel),
                    details.recipient,
                    R.drawable.ic_ui_copy
            ),
            GarteTorUiModel(KEY_BANK_CODE,
                    resources.getString(ResourceIds.bankCodeLabel),
                    details.bankCode,
                    R.drawable.ic_ui_copy
            ),
            GarteTorUiModel(
                    KEY_ACCOUNT_NUMBER,
                    resources.getString(ResourceIds.accountNumberLabel),
                    details.accountNumber,
                    R.drawable.ic_ui_copy
            ),
            GarteTorUiModel(
                    KEY_IBAN,
                    resources.getString(ResourceIds.ibanLabel),
                    details.iban,
                    R.drawable.ic_ui_copy
            ),
            GarteTorUiModel(
                    KEY_SWIFT,
                    resources.getString(ResourceIds.swiftLabel),
                    details.swift,
                    R.drawable.ic_ui_copy
            ),
            GarteTorUiModel(
                    KEY_BANK,
                    resources.getString(ResourceIds.bankLabel),
                    details.bank
            ),
            GarteTorUiModel(
                    KEY_CURRENCY,
                    resources.getString(ResourceIds.currencyLabel),
                    details.currency
            )
    )

    /**
     * Gives two lines: the title with the formatted amount filled in as its format argument, then
     * the hint. It has no trailing newline.
     */
    private fun buildAmountHeader(amount: String) = "${resources.getString(ResourceIds.transferAmountTitle, amount)}\n${resources.getString(
        ResourceIds.transferAmountHint
    )}"

    /**
     * The currency comes from the transfer's "senderCurrency" parameter, not from the bank
     * details' currency field.
     */
    private fun getSenderCurrency(data: MoneyTransferData) = data.requireParamValue("senderCurrency")

    private fun formatAmount(data: MoneyTransferData) = CurrencyFormatter.formatCurrency(data.requireTotalAmount(), getSenderCurrency(data))

    /**
     * Row keys passed as each model's first argument, one per row.
     */
    companion object {
        @VisibleForTesting
        const val KEY_REFERENCE_NUMBER = "referenceNumber"

        @VisibleForTesting
        const val KEY_RECIPIENT = "recipient"

        @VisibleForTesting
        const val KEY_BANK_CODE = "bankCode"

        @VisibleForTesting
        const val KEY_ACCOUNT_NUMBER = "accountNumber"

        @VisibleForTesting
        const val KEY_IBAN = "iban"

        @VisibleForTesting
        const val KEY_SWIFT = "swift"

        @VisibleForTesting
        const val KEY_BANK = "bank"

        @VisibleForTesting
        const val KEY_CURRENCY = "currency"
    }
}
