package app.moneytransfer.hilt

import app.moneytransfer.base.MoneyTransferView
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.ValueChoice
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

/**
 * Field views are addressed by integer ID, except focusField, which takes a field key. openWebPage
 * needs a non-null title, while the presenter's openUrl allows null, so a null title cannot be
 * passed through unchanged; openLink takes no title.
 */
interface SenderDetailsView : MoneyTransferView {

    /**
     * Method to to notify user on error situation.
     *
     * @param paymentInstrumentField a PaymentInstrumentField.
     * @param id ID of the view field.
     */
    fun showPaymentInstrumentError(paymentInstrumentField: PaymentInstrumentField, id: Int)

    /**
     * Method to open a link with a title.
     *
     * @param url a link to open.
     * @param title title of the page.
     */
    fun openWebPage(url: String, title: String)

    /**
     * Method to open a link.
     *
     * @param url a link to open.
     */
    fun openLink(url: String)

    /**
     * Method to hide the view of a PaymentInstrumentField.
     *
     * @param paymentInstrumentField a PaymentInstrumentField.
     * @param id ID of the view field.
     */
    fun hidePaymentInstrumentField(paymentInstrumentField: PaymentInstrumentField, id: Int)

    /**
     * Takes no argument, unlike setLoading, which carries the state as a flag.
     */
    override fun hideLoading()

    /**
     * Method to create and show dependent spinner from PaymentInstrumentField.
     *
     * @param primarySpinnerId ID of the primary spinner.
     * @param dependentSpinnerId ID of the spinner.
     * @param fieldKey Key of the field.
     * @param dependentSpinnerValueChoices List of ValueChoice.
     * @param dependentSpinnerFieldKey Key of the field associated to dependent spinner.
     */
    fun showDependentSpinnerChoices(
        primarySpinnerId: Int,
        dependentSpinnerId: Int,
        fieldKey: String,
        dependentSpinnerValueChoices: List<ValueChoice>?,
        dependentSpinnerFieldKey: String
    )

    /**
     * Method to focus on given field.
     *
     * @param fieldKey Key of the field.
     */
    fun focusField(fieldKey: String)

    /**
     * Method to set loading state.
     *
     * @param enabled, boolean.
     */
    fun setLoading(enabled: Boolean)

    /**
     * Method to show recipient details.
     *
     * @param recipientData field map.
     */
    fun showRecipientData(recipientData: Map<String, String>)

    /**
     * Method for displaying a field as required.
     *
     * @param id ID of the view field.
     */
    fun showFieldRequired(id: Int)

    /**
     * Method for displaying a field as valid.
     *
     * @param id ID of the view field.
     */
    fun showFieldValid(id: Int)

    /**
     * Method to create and show view from PaymentInstrumentField.
     *
     * @param paymentInstrumentField a PaymentInstrumentField.
     * @param id ID of the view field.
     */
    fun showPaymentInstrumentField(paymentInstrumentField: PaymentInstrumentField, id: Int)

    /**
     * Method to show the mobile country code of a PaymentInstrumentField.
     *
     * @param paymentInstrumentField a PaymentInstrumentField.
     * @param id ID of the view field.
     * @param mobileCountryCode the mobile country code.
     */
    fun showMobileCountryCode(
        paymentInstrumentField: PaymentInstrumentField,
        id: Int,
        mobileCountryCode: String
    )

    /**
     * Method to show the value choices of a field.
     */
    fun showValueChoices(id: Int, valueChoices: List<ValueChoice>, setDefaultValue: Boolean)

    /**
     * Takes no data, unlike showSenderDetails, which is given the whole MoneyTransferData after a
     * successful save.
     */
    fun showSenderForm()

    /**
     * Method for showing saved sender details.
     */
    fun showSenderDetails(moneyTransferData: MoneyTransferData)

    /**
     * Method to to notify user on error situation.
     *
     * @param id ID of the view field.
     * @param errorMessage a message.
     */
    fun showErrorMessage(id: Int, errorMessage: String)

    /**
     * Method for hiding field.
     *
     * @param id ID of the view field.
     */
    fun hideField(id: Int)

    /**
     * Takes only the view ID, like hideField. Neither needs the PaymentInstrumentField that
     * hidePaymentInstrumentField requires.
     */
    fun clearField(id: Int)
}
