/*
 * Declares what a sender-details presenter offers on top of the base money transfer presenter,
 * bound to a SenderDetailsView. It covers loading the form, recording field values, reporting
 * field errors, wiring primary and dependent spinners, bulk value updates and opening links.
 * Fields are addressed by integer view ids, with string field keys passed alongside where needed.
 */
package app.moneytransfer.hilt

import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import app.p2p.model.ValueChoice
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2

interface SenderDetailsPresenter<V : SenderDetailsView> : MoneyTransferPresenter2<V> {

    /**
     * Method to load initial data.
     *
     * @param moneyTransferData MoneyTransferData.
     * @param recipientType TransferType.
     */
    fun onSenderDetailsLoad(
        moneyTransferData: MoneyTransferData,
        recipientType: TransferType?,
        moneyTransferStep: MoneyTransferStep
    )

    /**
     * Unlike setFieldValueOnly, this variant also receives whether the field is mandatory.
     */
    fun setFieldValue(id: Int, value: String?, isMandatory: Boolean)
    fun setFieldValueOnly(id: Int, value: String?)
    fun showFieldError(id: Int, value: String?, fieldKey: String)
    /**
     * The dependent spinner's value choices may be null.
     */
    fun showDependentSpinner(
        id: Int,
        value: String?,
        fieldKey: String,
        dependentSpinnerFieldKey: String,
        dependentSpinnerId: Int,
        dependentSpinnerValueChoices: List<ValueChoice>?,
        moneyTransferData: MoneyTransferData
    )

    fun showPrimarySpinner(
        id: Int,
        paymentInstrumentField: PaymentInstrumentField,
        primarySpinnerData: PrimarySpinnerData?,
        moneyTransferData: MoneyTransferData
    )

    /**
     * Receives both a map from view id to field with value and a map from updated view ids to
     * their field keys.
     */
    fun updateFieldValues(
        idToFieldWithValueMap: Map<Int, PaymentInstrumentFieldWithValue>,
        updatedFieldIdToKeyMap: Map<Int, String>,
        moneyTransferData: MoneyTransferData
    )

    fun openUrl(url: String, title: String?)
}
