/*
 * Builds a form at runtime from a list of FormField descriptions by adding one view per field to
 * the binding's container and recording each in fieldViews under an id supplied by the presenter.
 * The presenter drives construction through the show* methods and later writes text, errors, dates
 * and picker results back by id. User edits go the other way, through setFieldValue,
 * applyInputFilter and onFieldChanged. Picker and country choices go out through two
 * activity-result launchers, and pickerFieldId and selectedField remember which field asked so the
 * result can be routed back. Field definitions, collected values and the pending picker target are
 * saved to the state bundle and restored in onViewCreated.
 */
package com.fenretia.wallet.withdraw.ui.dynamicviews

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputLayout
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.components.listitem.SectionHeaderView
import com.fenretia.wallet.components.radiobutton.RadioGroupView
import com.fenretia.wallet.components.radiobutton.RadioLabelView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.components.R as ComponentResources
import app.form.CheckBoxField
import app.form.CountryPickerField
import app.form.DatePickerField
import app.form.DynamicView
import app.form.FieldContainer as DynamicViewSelectable
import app.form.FormField
import app.form.InputField
import app.form.LabelField
import app.form.PhoneNumberField
import app.form.PickerField
import app.form.RadioButtonField
import app.form.Tooltip
import com.fenretia.wallet.withdraw.databinding.FragmentDynamicViewsBinding
import app.withdraw.WithdrawFragment as CallbackHost
import app.withdraw.WithdrawView as DynamicViewsCallback
import dynamicviews.DynamicViewsContract
import dynamicviews.DynamicViewsScreen
import dynamicviews.HiltDynamicViewsFragment
import java.util.Calendar
import javax.inject.Inject
import kyc.navigation.SearchPermissionLauncher
import savedstate.CheckBoxSavedValueUiModel
import savedstate.InputViewSavedValueUiModel
import savedstate.SavedValueUiModel
import app.contracts.ContractFactory
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
/**
 * Implements DynamicViewsScreen so the presenter of presenterClass can call back into this
 * fragment; the parent-side callback is resolved separately in onAttach.
 */
class DynamicViewsFragment : HiltDynamicViewsFragment<DynamicViewsScreen, DynamicViewsContract, FragmentDynamicViewsBinding>(), DynamicViewsScreen, CallbackHost {

    override val presenterClass = DynamicViewsContract::class.java
    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDynamicViewsBinding = FragmentDynamicViewsBinding::inflate
    /**
     * Base field list, set by clearAndShowFields and restoreState. Its size is the container index
     * where additional views start, both in clearFields and in the offset passed to
     * setAdditionalFields.
     */
    private var dynamicFields: List<FormField>? = null
    /**
     * Set by showFields and nulled by clearFields. Its size is the number of container children
     * clearFields removes.
     */
    private var additionalFields: List<FormField>? = null
    /**
     * Presenter field id to view wrapper. Its keys are what collectFieldValues saves and what
     * getParams exposes. A phone field takes two keys, one for the prefix and one for the number.
     */
    private val fieldViews: MutableMap<Int, DynamicView> = mutableMapOf()
    /**
     * -1 means no picker is pending. It is set before either launcher starts, read when the result
     * arrives, and saved in state so a result that comes back after recreation still reaches its
     * field.
     */
    private var pickerFieldId: Int = -1
    /**
     * The field whose picker is open. The result callbacks cast it to DynamicViewSelectable, so it
     * must be set before a launch.
     */
    private var selectedField: FormField? = null
    /**
     * Resolved in onAttach from the parent fragment or the host.
     */
    private lateinit var callback: DynamicViewsCallback
    private lateinit var searchLauncher: ActivityResultLauncher<List<String>>
    private lateinit var countryIsoSearchLauncher: ActivityResultLauncher<List<String>>

    /**
     * Supplies searchLauncher in onCreate.
     */
    @Inject
    lateinit var riskFlow: SearchPermissionLauncher
    /**
     * Supplies the contract behind countryIsoSearchLauncher.
     */
    @Inject
    lateinit var searchFlow: ContractFactory

    /**
     * Children are appended in call order, so container order matches the order of the show*
     * calls; clearFields depends on base views coming before additional ones.
     */
    private fun addFieldView(view: View) {
        viewBinding.container.addView(view)
    }

    /**
     * Both buttons are replaced. The positive one copies the picker's year, month and day into a
     * fresh Calendar, which keeps the current time of day. Month is zero-based in both DatePicker
     * and Calendar, so March passes through as 2 unchanged.
     */
    private fun createDatePickerDialog(
        context: Context,
        positiveButtonClickListener: (DatePickerDialog, Calendar) -> Unit
    ) = DatePickerDialog(context, ComponentResources.style.DatePickerDialog).apply {
        setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(ComponentResources.string.cancel)
        ) { _, _ -> dismiss() }
        setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(ComponentResources.string.date_picker_done_button)
        ) { _, _ ->
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, datePicker.year)
                set(Calendar.MONTH, datePicker.month)
                set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
            }
            // The listener receives the dialog itself along with the chosen date.
            positiveButtonClickListener(this, calendar)
        }
    }

    /**
     * On each text change the raw text is stored first, then the presenter applies inputFilter.
     * Any rewritten text comes back through setInputText for the same id.
     */
    private fun createTextInput(id: Int, dynamicField: InputField): InputView {
        val context = requireContext()
        return InputView(context, null).apply {
            setText(dynamicField.defaultValue)
            setContainerHint(dynamicField.label)
            setHelperText(dynamicField.helperText)
            setEnabledState(dynamicField.isEnabled)
            applyInputMargin(this)
            afterTextChanged { enteredText ->
                presenter.setFieldValue(id, enteredText)
                presenter.applyInputFilter(enteredText, id, dynamicField.inputFilter)
            }
        }
    }

    /**
     * Width 0 with weight 5 shares a horizontal row with the prefix dropdown (weight 3.5). The
     * free width splits about 5/8.5 ≈ 59% here and 41% for the dropdown.
     */
    private fun createAmountInput(id: Int, dynamicField: PhoneNumberField): InputView {
        val context = requireContext()

        val params = LinearLayoutCompat.LayoutParams(
            0,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
        ).apply { weight = 5.0f }

        return InputView(context, null).apply {
            setContainerHint(dynamicField.label)
            setHelperText(dynamicField.helperText)
            layoutParams = params
            afterTextChanged { enteredText ->
                presenter.setFieldValue(id, enteredText)
            }
        }
    }

    /**
     * The id passed in is the prefix id, so taps report onFieldChanged for the prefix entry rather
     * than the number. The end margin separates it from the number input.
     */
    private fun createDropdownInput(id: Int, dynamicField: PhoneNumberField): InputView {
        val context = requireContext()

        val params = LinearLayoutCompat.LayoutParams(
            1,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(0, 0, resources.getDimensionPixelSize(ComponentResources.dimen.verification_desc_top_margin), 0)
            weight = 3.5f
        }

        return InputView(context, null).apply {
            // The input is not focusable, so it is changed only through the click path below, not
            // by typing.
            setText(dynamicField.defaultPrefixValue)
            setContainerHint(dynamicField.prefixLabel)
            setInputFocusable(false)
            setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            setImageEnd(ComponentResources.drawable.ic_ui_arrow_down_indicative)
            setInputFieldClickListener {
                presenter.onFieldChanged(id, dynamicField)
            }
            layoutParams = params
        }
    }

    /**
     * Each radio's view id is its list index and its tag is the item key. On a change the checked
     * id is looked up inside this group, and the key goes both to callback.showValue and to the
     * wrapper's selectedValue. That wrapper is registered by showSpecificField after this group is
     * built, and it is looked up only when the selection changes.
     */
    private fun createRadioGroup(
        id: Int,
        dynamicField: RadioButtonField
    ): RadioGroupView {
        val context = requireContext()
        return RadioGroupView(context).apply {
            dynamicField.items.forEachIndexed { index, item ->
                addView(
                    RadioLabelView(context).apply {
                        setText(item.value)
                        tag = item.key
                        // Index ids (0 to n-1) are only unique within this group, which is where
                        // findViewById searches.
                        this.id = index
                    }
                )
            }
            setOnCheckedChangeListener {
                val radioButton = findViewById<RadioLabelView?>(it)
                val radioItem = radioButton?.tag.toString()
                callback.showValue(radioItem)
                (fieldViews[id] as? DynamicView.DynamicRadioButtonView)?.selectedValue = radioItem
            }
            setPadding(0, 0, 0, 0)
            applyFieldMargin(this)
        }
    }

    /**
     * Checkboxes become CheckBoxSavedValueUiModel with their checked state. Every other wrapper
     * becomes InputViewSavedValueUiModel: its text is filled only for an InputView, and its picker
     * id only for a DynamicInputView. A radio group therefore saves null text and null picker id.
     */
    private fun collectFieldValues(): List<SavedValueUiModel> {
        return fieldViews.entries.map { field ->
            val value = field.value.view
            when (value) {
                is CheckboxLabelView -> CheckBoxSavedValueUiModel(
                    field.key,
                    value.isChecked()
                )
                else -> InputViewSavedValueUiModel(
                    field.key,
                    (field.value.view as? InputView)?.getText(),
                    (field.value as? DynamicView.DynamicInputView)?.pickerFieldIdValue
                )
            }
        }
    }

    private fun createSectionHeader(dynamicField: FormField): SectionHeaderView {
        return SectionHeaderView(requireContext()).apply { setTitle(dynamicField.label) }
    }

    /**
     * Replaces the end icon with a help icon whose tap shows the tooltip through the callback. A
     * field with a tooltip therefore cannot also have another custom end icon.
     */
    private fun setTooltip(tooltip: Tooltip, view: InputView): InputView {
        return view.apply {
            setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            setImageEnd(ComponentResources.drawable.ic_ui_help)
            setOnImageEndClickListener { callback.showTooltip(tooltip) }
        }
    }

    /**
     * dynamicFields is read first because setFieldsWithValues needs the definitions together with
     * the saved values. The picker target is restored so a result delivered after recreation is
     * routed to the same field.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        dynamicFields = BundleCompat.getParcelableArrayList(savedInstanceState, DYNAMIC_FIELD_EXTRA, FormField::class.java)
        BundleCompat.getParcelableArrayList(savedInstanceState, DYNAMIC_FIELD_VALUE_EXTRA, SavedValueUiModel::class.java).let { values ->
            presenter.setFieldsWithValues(dynamicFields, values)
        }
        selectedField = BundleCompat.getParcelable(savedInstanceState, SELECTED_FIELD_EXTRA, FormField::class.java)
        pickerFieldId = savedInstanceState.getInt(PICKER_FIELD_ID_EXTRA, -1)
    }

    /**
     * Replaces any earlier layout params with match-parent width and a bottom margin, so it must
     * run before any later params tweak, not after.
     */
    private fun applyFieldMargin(view: View) {
        view.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(
                0,
                0,
                0,
                view.resources.getDimensionPixelSize(ComponentResources.dimen.verification_desc_top_margin)
            )
        }
    }

    /**
     * Same params as applyFieldMargin, typed to InputView. createTextInput calls it inside the
     * builder, while the picker fields call it after building.
     */
    private fun applyInputMargin(view: InputView) {
        view.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(
                0,
                0,
                0,
                view.resources.getDimensionPixelSize(ComponentResources.dimen.verification_desc_top_margin)
            )
        }
    }

    /**
     * Only records the additional list; the per-field show* calls from the presenter build the
     * views.
     */
    override fun showFields(dynamicFields: List<FormField>) {
        additionalFields = dynamicFields
    }

    /**
     * Moves the cursor to the end after the text is rewritten. For example, "12a" filtered to "12"
     * leaves the selection at 2.
     */
    override fun setInputText(fieldId: Int, enteredText: String) {
        val view = (fieldViews[fieldId]?.view) as? InputView
        view?.apply {
            setText(enteredText)
            setSelection(enteredText.length)
        }
    }

    /**
     * Builds a checkbox row. If clickablePart is present, only that part acts as a link, and
     * clicking it hides validation; otherwise the label is plain text. Toggles go to setFieldValue
     * as a Boolean.
     */
    override fun showAmountField(id: Int, dynamicField: CheckBoxField) {
        val context = requireContext()
        val checkbox = CheckboxLabelView(context, null).apply {
            val clickablePart = dynamicField.clickablePart
            if (clickablePart != null) {
                setLinkText(dynamicField.label, clickablePart) {
                    callback.hideValidation()
                }
            } else {
                setText(dynamicField.label)
            }
            setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    presenter.setFieldValue(id, isChecked)
                }
            })
        }
        applyFieldMargin(checkbox)
        // The default checked state is applied after the change listener is attached.
        checkbox.setChecked(dynamicField.checked)
        addFieldView(checkbox)
        fieldViews[id] = DynamicView.DynamicCheckBoxView(dynamicField.field, checkbox)
    }

    /**
     * The input is not focusable, so a tap opens the date dialog, and the chosen Calendar goes to
     * onDateSelected. Text later written into this view through showDateText is reported back by
     * the afterTextChanged hook.
     */
    override fun showDynamicField(id: Int, dynamicField: DatePickerField) {
        val context = requireContext()
        val view = InputView(context, null).apply {
            setText(dynamicField.defaultValue)
            setContainerHint(dynamicField.label)
            setInputFocusable(false)
            setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            setImageEnd(ComponentResources.drawable.ic_ui_calendar)
            applyInputMargin(this)
            setInputFieldClickListener {
                val datePickerDialog = createDatePickerDialog(requireContext()) { _, calendar ->
                    presenter.onDateSelected(id, calendar)
                }
                datePickerDialog.show()
            }
            afterTextChanged { enteredText ->
                presenter.setFieldValue(id, enteredText)
            }
        }
        addFieldView(view)
        fieldViews[id] = DynamicView.DynamicInputView(dynamicField.field, view)
    }

    /**
     * For each registered view, the first saved value with the same id is applied. Views with no
     * match keep their defaults, and a checkbox takes its saved checked state.
     */
    override fun showFieldValues(fieldsValues: List<SavedValueUiModel>) {
        fieldViews.forEach { view ->
            val firstValue = fieldsValues.firstOrNull { field -> field.id == view.key }
            when (firstValue) {
                is InputViewSavedValueUiModel -> {
                    // Empty or null saved text skips the view, so its default text stays and its
                    // picker id is left untouched.
                    if (firstValue.textString.isNullOrEmpty()) return@forEach
                    (view.value as? DynamicView.DynamicInputView)?.pickerFieldIdValue = firstValue.pickerValue
                    (view.value.view as? InputView)?.setText(firstValue.textString)
                }
                is CheckBoxSavedValueUiModel -> (view.value.view as? CheckboxLabelView)?.setChecked(firstValue.isChecked)
                null -> Unit
            }
        }
    }

    /**
     * Puts a section header above the radio group in a vertical container. Only the group is
     * stored in fieldViews, so value lookups see the group, not the header.
     */
    override fun showSpecificField(id: Int, dynamicField: RadioButtonField) {
        val title = createSectionHeader(dynamicField)
        val radioGroup = createRadioGroup(id, dynamicField)
        val container = LinearLayoutCompat(requireContext()).apply {
            orientation = LinearLayoutCompat.VERTICAL
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(ComponentResources.dimen.verification_desc_top_margin)
                )
            }
            addView(title)
            addView(radioGroup)
        }

        addFieldView(container)
        fieldViews[id] = DynamicView.DynamicRadioButtonView(dynamicField.field, radioGroup)
    }

    /**
     * fieldId must map to an InputView. An unknown id or a checkbox or radio id makes the hard
     * cast throw.
     */
    override fun showFieldError(fieldId: Int, errorMessage: String) {
        (fieldViews[fieldId]?.view as InputView).setError(errorMessage)
    }

    /**
     * dynamicFields is stored only if it is an ArrayList, otherwise null is stored. The values and
     * the picker target are saved beside it under the companion keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(DYNAMIC_FIELD_EXTRA, dynamicFields as? ArrayList<FormField>)
        outState.putParcelableArrayList(DYNAMIC_FIELD_VALUE_EXTRA, collectFieldValues() as ArrayList<out Parcelable>)
        outState.putParcelable(SELECTED_FIELD_EXTRA, selectedField)
        outState.putInt(PICKER_FIELD_ID_EXTRA, pickerFieldId)
    }

    override fun reset() {
        resetFields()
    }

    /**
     * A phone field becomes two inputs in one horizontal row. The prefix dropdown is registered
     * under prefixViewInt and the number under id. NumberView keeps prefixViewId so the pair can
     * be matched, and both wrappers refer to the same field.
     */
    override fun showPrefixedNestedField(id: Int, prefixViewInt: Int, dynamicField: PhoneNumberField) {
        val prefixDropdownView = createDropdownInput(
            id = prefixViewInt,
            dynamicField = dynamicField,
        )

        val amountView = createAmountInput(
            id = id,
            dynamicField = dynamicField,
        )

        val container = LinearLayoutCompat(requireContext()).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(ComponentResources.dimen.verification_desc_top_margin)
                )
            }
            addView(prefixDropdownView)
            addView(amountView)
        }

        addFieldView(container)
        fieldViews[prefixViewInt] = DynamicView.PrefixedView.PrefixView(
            field = dynamicField.field,
            view = prefixDropdownView
        )
        fieldViews[id] = DynamicView.PrefixedView.NumberView(
            prefixViewId = prefixViewInt,
            field = dynamicField.field,
            view = amountView
        )
    }

    /**
     * The target is recorded before launch because the result callback reads both fields when it
     * runs.
     */
    override fun showCountryChoices(fieldId: Int, countriesIds: List<String>, field: FormField) {
        selectedField = field
        pickerFieldId = fieldId
        countryIsoSearchLauncher.launch(countriesIds)
    }

    /**
     * Returns the live map, not a copy, so the caller sees later additions and removals.
     */
    override fun getParams() = fieldViews

    override fun setEnabledState(isEnabled: Boolean) {
        callback.setEnabledState(isEnabled)
    }

    /**
     * After recreation, state comes from the bundle. Otherwise the fields come from arguments, and
     * missing arguments give an empty list so the presenter is always initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            arguments?.let { BundleCompat.getParcelableArrayList(it, DYNAMIC_FIELD_EXTRA, FormField::class.java) }?.also { fields ->
                presenter.setDynamicFields(fields, false)
            } ?: presenter.setDynamicFields(emptyList(), false)
        }
    }

    /**
     * A centered label styled from theme attributes. It is not put into fieldViews, so it saves no
     * value and cannot be addressed by id.
     */
    override fun showFileField(id: Int, dynamicField: LabelField) {
        val label = TextView(requireContext(), null).apply {
            text = dynamicField.label
            gravity = Gravity.CENTER
            setTextAppearance(getThemeStyleResId(requireContext(), ColorResources.fontStyleAttr))
            setTextColor(getThemeColor(requireContext(), ColorResources.textColorAttr))
        }
        applyFieldMargin(label)
        addFieldView(label)
    }

    /**
     * Clears the error on the field's input. The same InputView requirement as showFieldError
     * applies.
     */
    override fun showClearedField(fieldId: Int) {
        (fieldViews[fieldId]?.view as InputView).setError(null)
    }

    /**
     * Only replaces the stored base list; no views are touched.
     */
    override fun clearAndShowFields(fields: List<FormField>) {
        dynamicFields = fields
    }

    /**
     * With 4 base fields and 2 additional ones, removeViews(4, 2) removes children 4 and 5. The
     * map entries whose field equals an additional field's field are then dropped. This relies on
     * each field having added exactly one container child.
     */
    override fun clearFields() {
        // additional field views follow the base field views in the container
        val size = dynamicFields?.size ?: 0
        val additionalSize = additionalFields?.size ?: 0
        viewBinding.container.removeViews(size, additionalSize)

        additionalFields?.forEach { additionalField ->
            fieldViews.filterValues { it.field == additionalField.field }.keys.also { fieldsShouldBeRemoved ->
                fieldsShouldBeRemoved.forEach {
                    fieldViews.remove(it)
                }
            }
        }
        additionalFields = null
    }

    /**
     * The base count is passed as the offset for the new fields, and it is null when no base list
     * is stored.
     */
    override fun addAdditionalFields(additionalDynamicField: List<FormField>) {
        presenter.setAdditionalFields(dynamicFields?.size, additionalDynamicField)
    }

    /**
     * The picker target is recorded even if no view is registered for id, but the search opens
     * only when one is. The view is passed to build the launch options.
     */
    override fun showChoiceValues(id: Int, values: List<String>, field: FormField) {
        pickerFieldId = id
        selectedField = field
        fieldViews[id]?.view?.let { fieldView ->
            searchLauncher.launch(values, SearchActivity.getActivityOptions(requireActivity(), fieldView))
        }
    }

    /**
     * A dropdown-style picker that cannot be typed into. A tap reports onFieldChanged, and the
     * chosen value comes back through showSearchResult.
     */
    override fun showTextField(id: Int, dynamicField: PickerField) {
        val context = requireContext()
        val view = InputView(context, null).apply {
            setText(dynamicField.defaultValue)
            setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            setContainerHint(dynamicField.label)
            setInputFocusable(false)
            setImageEnd(ComponentResources.drawable.ic_ui_arrow_down_indicative)
            setInputFieldClickListener {
                presenter.onFieldChanged(id, dynamicField)
            }
            afterTextChanged { presenter.setFieldValue(id, it) }
        }
        applyInputMargin(view)
        addFieldView(view)
        fieldViews[id] = DynamicView.DynamicInputView(dynamicField.field, view)
    }

    /**
     * Adds the text input without a tooltip and without a fieldViews entry.
     */
    override fun showInvalidInput(id: Int, dynamicField: InputField) {
        addFieldView(createTextInput(id, dynamicField))
    }

    /**
     * Applying the tooltip overrides any end icon on the input; the view is then registered so
     * later updates by id reach it.
     */
    override fun showValidInput(id: Int, dynamicField: InputField) {
        val view = createTextInput(id, dynamicField)
        dynamicField.tooltip?.let { setTooltip(it, view) }
        addFieldView(view)
        fieldViews[id] = DynamicView.DynamicInputView(dynamicField.field, view)
    }

    /**
     * Empties the map and the container together, so ids and views stay in step.
     */
    override fun resetFields() {
        fieldViews.clear()
        viewBinding.container.removeAllViews()
    }

    /**
     * The shown text and the picker id are stored apart. Setting the text also triggers
     * afterTextChanged, which reports the display text, while the id stays on the wrapper for
     * collectFieldValues.
     */
    override fun showSearchResult(id: Int, value: String, pickerIdValue: String) {
        fieldViews[id]?.let {
            (it.view as? InputView)?.apply {
                setText(value)
            }
            (it as? DynamicView.DynamicInputView)?.pickerFieldIdValue = pickerIdValue
        }
    }

    /**
     * Same as showFieldError, with the same InputView requirement on fieldId.
     */
    override fun showError(fieldId: Int, errorMessage: String) {
        showFieldError(fieldId, errorMessage)
    }

    /**
     * Ignores ids that are not registered or are not InputView.
     */
    override fun showDateText(fieldId: Int, text: String) {
        (fieldViews[fieldId]?.view as? InputView)?.apply {
            setText(text)
        }
    }

    /**
     * Built the same way as showTextField but for a CountryPickerField; taps go to onFieldChanged
     * with this field.
     */
    override fun showListField(id: Int, dynamicField: CountryPickerField) {
        val context = requireContext()
        val view = InputView(context, null).apply {
            setText(dynamicField.defaultValue)
            setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            setContainerHint(dynamicField.label)
            setInputFocusable(false)
            setImageEnd(ComponentResources.drawable.ic_ui_arrow_down_indicative)
            setInputFieldClickListener {
                presenter.onFieldChanged(id, dynamicField)
            }
            afterTextChanged { presenter.setFieldValue(id, it) }
        }
        applyInputMargin(view)
        addFieldView(view)
        fieldViews[id] = DynamicView.DynamicInputView(dynamicField.field, view)
    }

    /**
     * A parent fragment implementing the callback takes precedence over the host context; if
     * neither implements it, attaching fails with ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? DynamicViewsCallback
            ?: context as? DynamicViewsCallback
                ?: throw ClassCastException("$context must implement Callback")
    }

    /**
     * Both launchers are registered in onCreate because the Activity Result API requires
     * registration before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryIsoSearchLauncher = registerForActivityResult(
            searchFlow.createPermissionsContract()
        ) {
            // The result must be non-null, and selectedField must be set and be a
            // DynamicViewSelectable, or this line throws.
            presenter.onPickerResult(it!!, pickerFieldId, selectedField as DynamicViewSelectable)
        }

        // search launcher delivering risk search results
        searchLauncher = riskFlow.createFragmentPermissionLauncher(this) {
            presenter.onActivityResult(it, pickerFieldId, selectedField as DynamicViewSelectable)
        }
    }

    companion object {
        private const val DYNAMIC_FIELD_EXTRA = "DYNAMIC_FIELD_EXTRA"
        private const val DYNAMIC_FIELD_VALUE_EXTRA = "DYNAMIC_FIELD_VALUE_EXTRA"
        private const val PICKER_FIELD_ID_EXTRA = "PICKER_FIELD_ID_EXTRA"
        private const val SELECTED_FIELD_EXTRA = "SELECTED_FIELD_EXTRA"

        /**
         * The fields travel as arguments under the same key used for saved state, and
         * onViewCreated reads them on a first start.
         */
        fun newInstance(dynamicFields: List<FormField>): DynamicViewsFragment {
            return DynamicViewsFragment().apply {
                arguments = bundleOf(DYNAMIC_FIELD_EXTRA to dynamicFields)
            }
        }
    }
}
