/*
 * Turns one BankDetailUiModel into the ordered list of PaymentInstructionUiModel rows used for
 * display. toViewList creates a fresh list and addAllFields walks the ten fields in a fixed order.
 * For each field, addIfNotEmpty skips empty values and hands the rest to createView. createView
 * chooses the label, the optional hint and background, the copy icon and a priority for that
 * field. The priorities run from 1 for the reference number to 10 for the city, matching the order
 * in which the fields are added.
 */
package bankdetail

import android.content.res.Resources
import bankdetails.BankDetailField
import bankdetails.BankDetailUiModel
import com.fenretia.wallet.components.listitem.LabeledTextView
import com.fenretia.wallet.gui.components.R as ComponentResources
import payment.instructions.PaymentInstructionUiModel

internal class BankDetailViewMapper(private val resources: Resources) {

    /**
     * Adds a row only when the text is non-empty, so an empty field leaves no row and no gap. If
     * all ten fields are empty, the result is an empty list.
     */
    private fun addIfNotEmpty(
            type: BankDetailField,
            text: String,
            viewList: MutableList<PaymentInstructionUiModel>
    ) {
        if (text.isNotEmpty()) {
            viewList.add(createView(type, text))
        }
    }

    /**
     * The order of these calls sets the order of the list. It matches the priority numbers in
     * createView, so moving a line here makes list position and priority disagree.
     */
    private fun addAllFields(
            viewList: MutableList<PaymentInstructionUiModel>,
            bankDetailUiModel: BankDetailUiModel
    ) {
        addIfNotEmpty(BankDetailField.REFERENCE_NUMBER, bankDetailUiModel.referenceNumber, viewList)
        addIfNotEmpty(BankDetailField.RECIPIENT, bankDetailUiModel.recipient, viewList)
        addIfNotEmpty(BankDetailField.BANK_CODE, bankDetailUiModel.bankCode, viewList)
        addIfNotEmpty(BankDetailField.ACCOUNT_NUMBER, bankDetailUiModel.accountNumber, viewList)
        addIfNotEmpty(BankDetailField.IBAN, bankDetailUiModel.iban, viewList)
        addIfNotEmpty(BankDetailField.SWIFT, bankDetailUiModel.swift, viewList)
        addIfNotEmpty(BankDetailField.BANK, bankDetailUiModel.bank, viewList)
        addIfNotEmpty(BankDetailField.CURRENCY, bankDetailUiModel.currency, viewList)
        addIfNotEmpty(BankDetailField.COUNTRY, bankDetailUiModel.country, viewList)
        addIfNotEmpty(BankDetailField.CITY, bankDetailUiModel.city, viewList)
    }

    /**
     * Each row's id is the enum constant's name, for example "IBAN", so ids are unique within one
     * list. The when is used as an expression over the enum and must stay exhaustive, so a new
     * BankDetailField constant will not compile until it has a branch here.
     */
    private fun createView(
            type: BankDetailField,
            text: String
    ): PaymentInstructionUiModel {
        return when (type) {
            // The reference number row is the only one given the ATTENTION background and a hint
            // subtext. The other rows leave out those arguments and so take the model's defaults.
            BankDetailField.REFERENCE_NUMBER -> PaymentInstructionUiModel(
                    backgroundState = LabeledTextView.BackgroundState.ATTENTION,
                    id = type.name,
                    label = resources.getString(app.res3.R.string.referenceNumberLabel),
                    text = text,
                    subText = resources.getString(app.res3.R.string.referenceNumberHint),
                    actionIcon = ComponentResources.drawable.ic_ui_copy,
                    priority = 1
            )
            // Reference number through SWIFT carry the copy action icon, six rows in all.
            BankDetailField.RECIPIENT -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.recipientLabel),
                    text = text,
                    actionIcon = ComponentResources.drawable.ic_ui_copy,
                    priority = 2
            )
            BankDetailField.BANK_CODE -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.bankCodeLabel),
                    text = text,
                    actionIcon = ComponentResources.drawable.ic_ui_copy,
                    priority = 3
            )
            BankDetailField.ACCOUNT_NUMBER -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.accountNumberLabel),
                    text = text,
                    actionIcon = ComponentResources.drawable.ic_ui_copy,
                    priority = 4
            )
            BankDetailField.IBAN -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.ibanLabel),
                    text = text,
                    actionIcon = ComponentResources.drawable.ic_ui_copy,
                    priority = 5
            )
            BankDetailField.SWIFT -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.swiftLabel),
                    text = text,
                    actionIcon = ComponentResources.drawable.ic_ui_copy,
                    priority = 6
            )
            // Bank, currency, country and city pass no actionIcon, so these four rows keep the
            // model's default for it.
            BankDetailField.BANK -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.bankLabel),
                    text = text,
                    priority = 7
            )
            BankDetailField.CURRENCY -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.currencyLabel),
                    text = text,
                    priority = 8
            )
            BankDetailField.COUNTRY -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.countryLabel),
                    text = text,
                    priority = 9
            )
            BankDetailField.CITY -> PaymentInstructionUiModel(
                    id = type.name,
                    label = resources.getString(app.res3.R.string.cityLabel),
                    text = text,
                    priority = 10
            )
        }
    }

    /**
     * Builds a new list on every call; nothing is cached between calls.
     */
    fun toViewList(bankDetailUiModel: BankDetailUiModel): List<PaymentInstructionUiModel> {
        val viewList = mutableListOf<PaymentInstructionUiModel>()

        addAllFields(viewList, bankDetailUiModel)

        return viewList
    }
}
