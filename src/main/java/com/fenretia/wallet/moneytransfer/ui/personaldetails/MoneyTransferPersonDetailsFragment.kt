/*
 * Builds a form of remittance fields at runtime inside one linear layout, driven by a presenter
 * that tells the fragment which kind of field to create for each field ID. Each created view is
 * registered in a FieldRegistry together with its PaymentInstrumentField model. The registry's
 * enabled entries feed every lookup, value map and submit payload. Presenter callbacks such as
 * showSenderForm, the create, hide and clear methods, value choices and errors change that
 * registry and layout. Results go to the hosting Activity through Callback, which onAttach
 * requires, and subclasses decide in onSubmitClicked what happens with the collected values.
 */
package com.fenretia.wallet.moneytransfer.ui.personaldetails

import activityresult.getRequiredParcelable
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth3.NextStep
import app.moneytransfer.base.MoneyTransferFragment
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStepHost
import com.fenretia.wallet.moneytransfer.ui.view.remittancefields.MoneyTransferDatepickerView
import com.fenretia.wallet.moneytransfer.ui.view.remittancefields.PrefixedFieldView
import com.fenretia.wallet.moneytransfer.ui.view.remittancefields.RemittanceFieldView
import com.fenretia.wallet.moneytransfer.ui.view.remittancefields.TooltipBottomSheetDialogFragment
import databinding.FragmentMoneyTransferPersonalDetailsBinding
import app.moneytransfer.hilt.PaymentInstrumentFieldWithValue
import app.moneytransfer.hilt.PrimarySpinnerData
import app.moneytransfer.hilt.SenderDetailsPresenter
import app.moneytransfer.hilt.SenderDetailsView
import app.fields.FieldRegistry
import app.form.spinner.ErrorListener
import app.form.spinner.FormField
import app.form.spinner.SpinnerFormField
import app.form.spinner.SpinnerItemAdapter
import legal.WebViewConfig
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import app.p2p.model.ValueChoice
import session.CountryResolver
import welsavik.WebNavigator
import java.util.Calendar
import javax.inject.Inject

/**
 * Generic over the view and presenter types so that subclasses can bind a more specific presenter,
 * while this class also acts as the SenderDetailsView the presenter drives and as the tooltip link
 * callback.
 */
internal abstract class MoneyTransferPersonDetailsFragment<V : SenderDetailsView, P : SenderDetailsPresenter<V>> :
    MoneyTransferFragment<V, P, FragmentMoneyTransferPersonalDetailsBinding>(),
    SenderDetailsView,
    MoneyTransferStepHost,
    TooltipBottomSheetDialogFragment.Callback {

    /* ---------- Injection ---------- */

    @Inject
    lateinit var webViewFlow: WebNavigator

    /**
     * Used only to build SpinnerItemAdapter instances in setSpinnerData.
     */
    @Inject
    lateinit var countryNameRepository: CountryResolver

    /* ---------- State ---------- */

    private lateinit var callback: Callback

    /**
     * Every instance reports NextStep.PIN, whatever the subclass.
     */
    override fun getStepUiModel(): NextStep = NextStep.PIN

    /**
     * Read from the fragment arguments on first access and then cached for the fragment's
     * lifetime; onSaveInstanceState writes it to the saved state under the same key.
     */
    protected val moneyTransferData: MoneyTransferData by lazy {
        arguments.getRequiredParcelable(
            ARGUMENT_MONEY_TRANSFER_DATA,
            "Fragment started without needed arguments. Did you use newInstance()?"
        )
    }

    /**
     * Registry of the dynamically added form fields, looked up by ID or key.
     */
    private val fieldRegistry = FieldRegistry()

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoneyTransferPersonalDetailsBinding =
        FragmentMoneyTransferPersonalDetailsBinding::inflate

    /* ---------- Interface ---------- */

    interface Callback {
        /**
         * Called from showRecipientData with the fragment's own moneyTransferData plus the map the
         * presenter supplies.
         */
        fun onRecipientDataConfirmed(
            moneyTransferData: MoneyTransferData,
            recipientData: Map<String, String>,
        )

        /**
         * Receives the MoneyTransferData the presenter passes to showSenderDetails, not the
         * fragment's cached copy.
         */
        fun onTransferDataSaved(
            moneyTransferData: MoneyTransferData,
        )
    }

    /**
     * Receives the merged fieldWithValue maps of the enabled fields only. If two fields share a
     * key, the one visited later overwrites the earlier value.
     */
    protected abstract fun onSubmitClicked(inputFieldsData: Map<String, String>)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attached context is checked, so the host Activity must implement Callback; a
        // parent fragment implementing it is not enough.
        callback = context as? Callback
            ?: throw ClassCastException("${context}must implement Callback")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARGUMENT_MONEY_TRANSFER_DATA, moneyTransferData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The raw Bundle is needed in addition to moneyTransferData because the recipient type is
        // read from it; missing arguments end in IllegalStateException here.
        val args = checkNotNull(arguments) {
            "Fragment started without needed arguments. Did you use newInstance()?"
        }

        loadRecipientDetails(args, moneyTransferData)
        viewBinding.button.setOnClickListener {
            // The keyboard is hidden before the values are collected, and fields hidden through
            // the registry are left out of the payload.
            hideKeyboard(requireView())
            onSubmitClicked(fieldRegistry.buildInputFieldsData())
        }
    }

    override fun showSenderDetails(moneyTransferData: MoneyTransferData) {
        callback.onTransferDataSaved(moneyTransferData)
    }

    override fun showRecipientData(
        recipientData: Map<String, String>,
    ) {
        callback.onRecipientDataConfirmed(moneyTransferData, recipientData)
    }

    override fun hideLoading() {
        // Pushes each enabled field's default value and mandatory flag to the presenter, so the
        // presenter's state starts from the field defaults.
        fieldRegistry.forEachEnabled { fieldId, moneyTransferField ->
            presenter.setFieldValue(fieldId, moneyTransferField.defaultValue, moneyTransferField.isMandatory)
        }
    }

    override fun setLoading(enabled: Boolean) {
        viewBinding.button.setIsEnabled(enabled)
    }

    override fun openLink(url: String) {
        webViewFlow.launchInput(requireContext(), WebViewConfig(Uri.parse(url)))
    }

    override fun openWebPage(url: String, title: String) {
        webViewFlow.launchInput(requireContext(), WebViewConfig(Uri.parse(url), title))
    }

    override fun showSenderForm() {
        // Both steps are needed: clearing only the registry would leave the old views on screen,
        // and removing only the views would keep stale entries in lookups and submit data.
        fieldRegistry.clear()
        viewBinding.linearLayout.removeAllViews()
    }

    override fun hidePaymentInstrumentField(
        paymentInstrumentField: PaymentInstrumentField,
        fieldId: Int,
    ) {
        // Adds a date picker field for this ID.
        createDatePickerView(
            paymentInstrumentField,
            fieldId,
        )
    }

    override fun showPaymentInstrumentField(
        paymentInstrumentField: PaymentInstrumentField,
        fieldId: Int,
    ) {
        // Adds a dropdown field for this ID.
        createDropDownField(
            paymentInstrumentField,
            fieldId,
        )
    }

    override fun showValueChoices(
        fieldId: Int,
        valueChoices: List<ValueChoice>,
        setDefaultValue: Boolean,
    ) {
        // If no enabled field has this ID, or it is not a SpinnerFormField, a null spinner reaches
        // setSpinnerData, which then does nothing.
        fieldRegistry.getEnabledFields().firstOrNull { it.id == fieldId }.let { registeredField ->
            val spinnerView = registeredField?.remittanceField as? SpinnerFormField
            setSpinnerData(spinnerView, valueChoices, setDefaultValue)
        }
    }

    override fun showMobileCountryCode(
        paymentInstrumentField: PaymentInstrumentField,
        fieldId: Int,
        mobileCountryCode: String,
    ) {
        createPrefixedTextField(paymentInstrumentField, fieldId, mobileCountryCode)
    }

    override fun showDependentSpinnerChoices(
        fieldId: Int,
        dependentFieldId: Int,
        fieldKey: String,
        valueChoices: List<ValueChoice>?,
        dependentSpinnerFieldKey: String,
    ) {
        val spinnerField = fieldRegistry.getEnabledFields().firstOrNull { it.id == fieldId }
            ?.remittanceField as? SpinnerFormField

        // Selections on the spinner with this ID are forwarded with the dependent field's ID and
        // key and with the choice list captured at call time. The cast assumes the adapter items
        // are ValueChoice and throws otherwise.
        spinnerField?.setSpinnerOnItemSelectedListener(object :
            SelectView.OnItemSelectedListener<Any> {
            override fun <T> onItemSelected(item: T) {
                presenter.showDependentSpinner(
                    fieldId,
                    (item as ValueChoice).value,
                    fieldKey,
                    dependentSpinnerFieldKey,
                    dependentFieldId,
                    valueChoices,
                    moneyTransferData
                )
            }
        })
    }

    /**
     * Finds the enabled field by key and calls clear on it when it is a RemittanceFieldView; other
     * field types are left untouched.
     */
    override fun focusField(fieldKey: String) {
        (fieldRegistry.getEnabledFields().firstOrNull { it.remittanceField.field == fieldKey }
            ?.remittanceField as? RemittanceFieldView)?.clear()
    }

    /**
     * Hides silently, so the presenter is not notified.
     */
    override fun showFieldRequired(fieldId: Int) {
        setFieldHidden(fieldId, true)
    }

    /**
     * Hides and notifies the presenter with the current field map.
     */
    override fun hideField(fieldId: Int) {
        setFieldHidden(fieldId, false)
    }

    /**
     * The field is disabled in the registry and set to GONE. The View cast holds for fields added
     * through addFieldView, because those are both View and FormField. When isSilent is false, the
     * presenter gets the payment instrument map plus a single entry mapping this ID to the field's
     * key.
     */
    private fun setFieldHidden(fieldId: Int, isSilent: Boolean) {
        fieldRegistry.disable(fieldId) { disabledField ->
            (disabledField as View).visibility = View.GONE
            if (!isSilent) {
                presenter.updateFieldValues(
                    fieldRegistry.buildPaymentInstrumentMap(),
                    mapOf(fieldId to disabledField.field),
                    moneyTransferData
                )
            }
        }
    }

    override fun clearField(fieldId: Int) {
        // The reverse of setFieldHidden: it re-enables the field and makes it visible, and always
        // notifies the presenter, with no silent variant.
        fieldRegistry.enable(fieldId) { enabledField ->
            (enabledField as View).visibility = View.VISIBLE
            presenter.updateFieldValues(
                fieldRegistry.buildPaymentInstrumentMap(),
                mapOf(fieldId to enabledField.field),
                moneyTransferData
            )
        }
    }

    override fun showFieldValid(fieldId: Int) {
        // A null lookup result passes through let, and the safe cast then yields null, so unknown
        // IDs and fields without ErrorListener are ignored.
        fieldRegistry.getEnabledFields().firstOrNull { it.id == fieldId }?.remittanceField.let { field ->
            (field as? ErrorListener)?.setError(null)
        }
    }

    override fun showPaymentInstrumentError(paymentInstrumentField: PaymentInstrumentField, fieldId: Int) {
        // Adds a plain text field for this ID.
        createTextField(paymentInstrumentField, fieldId)
    }

    override fun showErrorMessage(fieldId: Int, errorMessage: String) {
        // Same lookup as showFieldValid, but sets the given message as the error.
        fieldRegistry.getEnabledFields().firstOrNull { it.id == fieldId }?.remittanceField.let { field ->
            (field as? ErrorListener)?.setError(errorMessage)
        }
    }

    override fun onLinkClicked(url: String, title: String?) {
        // Routes tooltip links through the presenter instead of opening them directly.
        presenter.openUrl(url, title)
    }

    /**
     * Maps each registered field ID to its field model and current value.
     */
    private fun FieldRegistry.buildPaymentInstrumentMap(): Map<Int, PaymentInstrumentFieldWithValue> {
        // Sized to the enabled count. Each value is read from the field's own map under the
        // field's own key and may be null if that key is absent. For example, a field with key
        // "city" whose map holds "city" to "Oslo" gives this field's ID mapped to its model and
        // "Oslo".
        val paymentInstrumentMap = HashMap<Int, PaymentInstrumentFieldWithValue>(enabledCount())
        for (registeredField in getEnabledFields()) {
            val field = registeredField.remittanceField
            val value = field.fieldWithValue[field.field]
            paymentInstrumentMap[registeredField.id] =
                PaymentInstrumentFieldWithValue(registeredField.model, value)
        }
        return paymentInstrumentMap
    }

    /**
     * Collects the key/value pairs of all registered fields.
     */
    private fun FieldRegistry.buildInputFieldsData(): Map<String, String> {
        val inputFieldsData = HashMap<String, String>(enabledCount())
        for (registeredField in getEnabledFields()) {
            inputFieldsData.putAll(registeredField.remittanceField.fieldWithValue)
        }
        return inputFieldsData
    }

    /**
     * Registers the field and adds its view to the layout.
     */
    private fun <T> addFieldView(
        fieldView: T,
        paymentInstrumentField: PaymentInstrumentField,
        fieldId: Int,
    ) where T : View, T : FormField {
        // Registration happens before the view is added. The on-screen order of fields therefore
        // follows the order in which the presenter requests them.
        fieldRegistry.register(
            id = fieldId,
            field = fieldView,
            model = paymentInstrumentField
        )
        viewBinding.linearLayout.addView(fieldView)
    }

    private fun createDropDownField(
        paymentInstrumentField: PaymentInstrumentField,
        fieldId: Int,
    ) {
        // The choices and default selection are set before the item listener is attached, so that
        // initial selection is not reported to presenter.showFieldError.
        val spinnerView = SpinnerFormField(
            requireContext(),
            paymentInstrumentField.field,
            paymentInstrumentField.defaultValue,
            paymentInstrumentField.isMandatory
        )

        setSpinnerData(
            spinnerView = spinnerView,
            values = paymentInstrumentField.valueChoiceList,
            setDefaultValue = true
        )

        spinnerView.setSpinnerOnItemSelectedListener(object :
            SelectView.OnItemSelectedListener<Any> {
            override fun <T> onItemSelected(item: T) {
                val valueChoice = item as ValueChoice
                presenter.showFieldError(fieldId, valueChoice.value, paymentInstrumentField.field)
            }
        })

        addFieldView(spinnerView, paymentInstrumentField, fieldId)
        // Runs after addFieldView, so the new spinner is already in the registry when the
        // presenter is told about it.
        storeSpinnerIdIfRequired(fieldId, paymentInstrumentField)
    }

    private fun storeSpinnerIdIfRequired(
        fieldId: Int,
        paymentInstrumentField: PaymentInstrumentField,
    ) {
        val dependentFieldKey = paymentInstrumentField.dependsOn
        // dependsOn holds the key of the parent field, or null when this spinner has no parent.
        val dependingFieldId = fieldRegistry.findIdByField(dependentFieldKey)

        // Primary data is built only when the key is non-null, an enabled field with that key is a
        // SpinnerFormField, and an ID was found for it; otherwise the presenter receives null.
        // Example: parent key "country" registered as ID 3 gives PrimarySpinnerData with id 3, the
        // current selection value or "", the default value or "", and fieldKey "country".
        val primarySpinnerData = dependentFieldKey
            ?.let { key ->
                fieldRegistry.getEnabledFields().firstOrNull { it.remittanceField.field == key }?.remittanceField as? SpinnerFormField
            }
            ?.let { primarySpinnerField ->
                dependingFieldId?.let {
                    val primarySpinnerValue = getSpinnerSelectedValue(it)
                    PrimarySpinnerData(
                        id = it,
                        selectedValue = primarySpinnerValue,
                        defaultValue = getSpinnerDefaultValue(it),
                        fieldKey = primarySpinnerField.field
                    )
                }
            }

        presenter.showPrimarySpinner(
            id = fieldId,
            paymentInstrumentField = paymentInstrumentField,
            primarySpinnerData = primarySpinnerData,
            moneyTransferData = moneyTransferData
        )
    }

    /**
     * Gets the default value of a spinner by its ID.
     */
    private fun getSpinnerDefaultValue(spinnerId: Int): String =
        fieldRegistry.getEnabledFields().firstOrNull { it.id == spinnerId }
            ?.let { registeredField ->
                (registeredField.remittanceField as? SpinnerFormField)?.defaultValue
            } ?: ""

    /**
     * Gets the currently selected value of a spinner by its ID.
     */
    private fun getSpinnerSelectedValue(spinnerId: Int): String =
        fieldRegistry.getEnabledFields().firstOrNull { it.id == spinnerId }
            ?.let { registeredField ->
                (registeredField.remittanceField as? SpinnerFormField)?.getSpinnerSelectedItem()?.value
            } ?: ""

    private fun setSpinnerData(
        spinnerView: SpinnerFormField?,
        values: List<ValueChoice>?,
        setDefaultValue: Boolean,
    ) {
        spinnerView?.let {
            var adapter = it.adapter
            // The adapter is created lazily. A spinner without an adapter that receives null or
            // empty values stays without one, and nothing else happens.
            if (adapter == null && values?.isNotEmpty() == true) {
                adapter = SpinnerItemAdapter(
                    requireContext(),
                    it.isNationalityField,
                    countryNameRepository
                )
                it.setSpinnerAdapter(adapter)
            }
            if (adapter != null) {
                // Once an adapter exists, null values clear it to an empty list. Choices are
                // sorted by title, so titles "Peru" and "Chile" appear as Chile, Peru.
                adapter.setData(values?.sortedBy { valueChoice -> valueChoice.title } ?: emptyList())
                if (setDefaultValue) {
                    it.selectDefaultValue()
                }
            }
        }
    }

    private fun createTextField(
        paymentInstrumentField: PaymentInstrumentField,
        fieldId: Int,
    ) {
        // A text field whose tooltip uses the child fragment manager and the field's guideline
        // key; each text change sends the new value to the presenter under this field's ID.
        val textView = RemittanceFieldView(
            requireContext(),
            paymentInstrumentField.field,
            paymentInstrumentField.defaultValue,
            paymentInstrumentField.isMandatory,
            paymentInstrumentField.guidelineKey,
        ).apply {
            setupTooltip(childFragmentManager)
        }

        textView.setAfterTextChangedListener { value ->
            presenter.setFieldValueOnly(fieldId, value)
        }

        addFieldView(textView, paymentInstrumentField, fieldId)
    }

    private fun createDatePickerView(
        paymentInstrumentField: PaymentInstrumentField,
        fieldId: Int,
    ) {
        // A date field that reports typed changes the same way as a text field.
        val view = MoneyTransferDatepickerView(
            context = requireContext(),
            field = paymentInstrumentField.field,
            defaultValue = paymentInstrumentField.defaultValue,
            isMandatory = paymentInstrumentField.isMandatory
        )

        view.setAfterTextChangedListener { value ->
            presenter.setFieldValueOnly(fieldId, value)
        }

        val onClickListener = View.OnClickListener {
            hideKeyboard(view)
            // The picker is opened with a calendar set one day ahead of the current time. The
            // selection callback ignores its arguments and lets the view read the date itself. A
            // null isFutureDate is treated as false.
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }
            view.show(
                calendar,
                { _, _ ->
                    view.updateDateFromPicker()
                },
                paymentInstrumentField.isFutureDate ?: false
            )
        }
        // The same listener serves both the calendar image and the picker, so either one hides the
        // keyboard and opens the picker.
        view.setCalendarImgAndDatePickerOnClick(onClickListener)
        addFieldView(view, paymentInstrumentField, fieldId)
    }

    private fun createPrefixedTextField(
        paymentInstrumentField: PaymentInstrumentField,
        fieldId: Int,
        mobileCountryCode: String,
    ) {
        // A text field shown with the mobile country code supplied by the presenter as its prefix.
        val view = PrefixedFieldView(
            requireContext(),
            paymentInstrumentField.field,
            paymentInstrumentField.defaultValue,
            mobileCountryCode,
            paymentInstrumentField.isMandatory
        )

        view.setAfterTextChangedListener { value ->
            presenter.setFieldValueOnly(fieldId, value)
        }

        addFieldView(view, paymentInstrumentField, fieldId)
    }

    private fun loadRecipientDetails(
        args: Bundle,
        moneyTransferData: MoneyTransferData,
    ) {
        // API 33 and later use the typed getSerializable overload; older versions use the
        // deprecated one with a safe cast. In both cases a missing entry gives null, which is
        // passed on to the presenter unchanged.
        val recipientType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            args.getSerializable(ARGUMENT_RECIPIENT_TYPE, TransferType::class.java)
        else
            @Suppress("DEPRECATION")
            args.getSerializable(ARGUMENT_RECIPIENT_TYPE) as? TransferType

        presenter.onSenderDetailsLoad(
            moneyTransferData = moneyTransferData,
            recipientType = recipientType,
            moneyTransferStep = getCurrentStep()
        )
    }

    companion object {
        /**
         * Used as the key for both the arguments entry and the saved-state entry.
         */
        private const val ARGUMENT_MONEY_TRANSFER_DATA = "ARGUMENT_MONEY_TRANSFER_DATA"
        private const val ARGUMENT_RECIPIENT_TYPE = "ARGUMENT_RECIPIENT_TYPE"
    }
}
