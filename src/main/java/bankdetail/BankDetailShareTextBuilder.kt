/*
 * Builds a plain-text summary of one set of bank details for sharing. It starts with a header
 * naming the customer, then a localized title, then one "label: value" line per field in a fixed
 * order. formatLine produces each field line, and buildShareText places the lines into a
 * raw-string template.
 */
package bankdetail

import android.content.res.Resources
import androidx.annotation.StringRes
import bankdetails.BankDetailUiModel

internal class BankDetailShareTextBuilder(
        private val resources: Resources
) {

    /**
     * Pairs the localized label with the value, for example a currency of "EUR" gives "<currency
     * label>: EUR". An empty value returns an empty string, so no label is printed for a missing
     * field.
     */
    private fun formatLine(@StringRes resourceId: Int, value: String): String {
        return if(value.isNotEmpty()){
            "${resources.getString(resourceId)}: $value"
        }
        else {
            ""
        }
    }

    fun buildShareText(
            customerName: String,
            bankDetailUiModel: BankDetailUiModel
    ): String {
        // trimIndent removes the indentation shared by the template lines. A field with an empty
        // value still keeps its own line in the template, so it shows up as a blank line in the
        // shared text.
        return """
            ${resources.getString(app.res3.R.string.shareTextHeader, customerName)}
            
            ${resources.getString(app.res3.R.string.bankDetailsTitle)}:
            ${formatLine(app.res3.R.string.referenceNumberLabel, bankDetailUiModel.referenceNumber)}
            ${formatLine(app.res3.R.string.recipientLabel, bankDetailUiModel.recipient)}
            ${formatLine(app.res3.R.string.bankCodeLabel, bankDetailUiModel.bankCode)}
            ${formatLine(app.res3.R.string.accountNumberLabel, bankDetailUiModel.accountNumber)}
            ${formatLine(app.res3.R.string.ibanLabel, bankDetailUiModel.iban)}
            ${formatLine(app.res3.R.string.swiftLabel, bankDetailUiModel.swift)}
            ${formatLine(app.res3.R.string.bankLabel, bankDetailUiModel.bank)}
            ${formatLine(app.res3.R.string.currencyLabel, bankDetailUiModel.currency)}
            ${formatLine(app.res3.R.string.countryLabel, bankDetailUiModel.country)}
            ${formatLine(app.res3.R.string.cityLabel, bankDetailUiModel.city)}
        """.trimIndent()
    }
}
