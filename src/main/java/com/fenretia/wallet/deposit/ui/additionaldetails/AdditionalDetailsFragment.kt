/*
 * Builds the deposit details step in code. onViewCreated wraps three vertical sections (option
 * rows, fields, a Continue button) in a ScrollView added to the inflated root, then hands the
 * deposit parameters to the presenter. From there the presenter drives the screen through the view
 * callbacks: it lists sub-options, issuers or banks as tappable rows, adds text, phone and
 * dropdown fields, and marks inputs valid or invalid. Every text edit reports the field's current
 * value to the presenter. Continue gathers all values under their request field names and sends
 * them with the chosen sub-option. Dial prefixes are picked through a result launcher registered
 * in onCreate, and pickingPrefixFor records which field asked.
 */
package com.fenretia.wallet.deposit.ui.additionaldetails

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.contracts.ContractFactory
import app.deposit.additionaldetails.AdditionalDetailsPresenterContract
import app.deposit.additionaldetails.AdditionalDetailsView
import app.deposit.additionaldetails.HiltBaseFragment
import app.form3.RequiredFieldModel
import app.res3.AppResources
import deposit3.DepositAmountFlowParams
import deposit6.DepositAllowedValue
import deposit6.DepositBank
import deposit6.DepositIssuer
import deposit6.DepositSubOption
import resources.StringIds
import tj.FragmentAdditionalDetailsBinding

/**
 * Deposit step that asks for what a deposit option needs besides the amount: one of its
 * sub-options, issuers or banks, and for a sub-option the required fields the presenter renders.
 * Field ids are the ones the presenter hands out (field positions, starting at 0), so the views
 * are kept in maps by that id rather than by view id.
 */
class AdditionalDetailsFragment :
    HiltBaseFragment<AdditionalDetailsView, AdditionalDetailsPresenterContract, FragmentAdditionalDetailsBinding>(),
    AdditionalDetailsView {

    /**
     * Set by FragmentFieldInjector; gives the dial-prefix picker contract for phone fields.
     */
    lateinit var searchFlow: ContractFactory

    override val presenterClass: Class<AdditionalDetailsPresenterContract>
        get() = AdditionalDetailsPresenterContract::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAdditionalDetailsBinding
        get() = FragmentAdditionalDetailsBinding::inflate

    /**
     * Read lazily on first use, in onViewCreated or at Continue. BundleCompat.getParcelable gives
     * null when the key is absent or holds another type, which makes the elvis throw.
     */
    private val depositParams: DepositAmountFlowParams by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, "EXTRA_DEPOSIT_PARAMS", DepositAmountFlowParams::class.java)
        } ?: throw IllegalStateException("Fragment started without needed arguments. Did you use newInstance()?")
    }

    /**
     * Created in onViewCreated. A presenter callback that arrives before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var content: LinearLayout
    private lateinit var optionsSection: LinearLayout
    private lateinit var fieldsSection: LinearLayout
    private lateinit var continueButton: Button

    /**
     * Kept so that showNoData can choose the sole sub-option without a tap.
     */
    private var subOptions: List<DepositSubOption> = emptyList()
    private var selectedSubOption: DepositSubOption? = null

    /** Text and phone inputs by field id, with the request field each value is sent under. */
    private val inputs = LinkedHashMap<Int, EditText>()
    /**
     * Holds an entry only for phone fields; valueOf puts this text in front of the number.
     * mappedFields is a LinkedHashMap, so Continue sends text and phone values in the order the
     * fields were added.
     */
    private val phonePrefixes = HashMap<Int, TextView>()
    private val mappedFields = LinkedHashMap<Int, String>()
    /** Dropdowns are not validated; their chosen code is sent under the mapped field. */
    private val dropdowns = LinkedHashMap<String, Spinner>()

    /** Phone field whose dial prefix is being picked. */
    private var pickingPrefixFor: Int? = null
    /**
     * Stays null until onCreate runs, which is why the prefix click calls it with a safe call.
     * searchFlow must already be set by then, or reading it throws.
     */
    private var dialPrefixLauncher: ActivityResultLauncher<Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the fragment is started, as AndroidX requires.
        dialPrefixLauncher = registerForActivityResult(searchFlow.createResultContract()) { result ->
            pickingPrefixFor?.let { presenter.onPhoneNumberResult(it, result) }
            // Cleared after every result so a later result cannot go to an old field.
            // pickingPrefixFor is a plain field, so if it is null when a result arrives, the
            // result is dropped.
            pickingPrefixFor = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Hidden until showContent or showSubOptions makes it visible.
        content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        optionsSection = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fieldsSection = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        continueButton = Button(context).apply {
            setText(StringIds.action_continue)
            visibility = View.GONE
            setOnClickListener { onContinueClicked() }
        }
        content.addView(optionsSection)
        content.addView(fieldsSection)
        content.addView(continueButton)
        (view as ViewGroup).addView(ScrollView(context).apply { addView(content) })
        // Called last, so every section already exists when the presenter calls back.
        presenter.initialize(depositParams)
    }

    private fun onContinueClicked() {
        // Text and phone values come first, then dropdowns, whatever the on-screen order. For
        // example, mappedFields {0→"iban", 1→"phone"} with a dropdown "country" yields [iban=text,
        // phone=prefix+number, country=code]. A spinner with no selection sends "".
        val fields = mappedFields.mapNotNull { (id, mappedField) ->
            inputs[id]?.let { RequiredFieldModel(mappedField, valueOf(id)) }
        } + dropdowns.map { (mappedField, spinner) ->
            RequiredFieldModel(mappedField, (spinner.selectedItem as? AllowedValueItem)?.value?.code.orEmpty())
        }
        // Issuer and bank are null on this path. selectedSubOption is null if no sub-option was
        // chosen.
        presenter.onDepositOptionSelected(selectedSubOption, null, null, fields, depositParams)
    }

    /** A phone value is sent with its dial prefix in front. */
    private fun valueOf(id: Int): String =
        phonePrefixes[id]?.text?.toString().orEmpty() + inputs[id]?.text?.toString().orEmpty()

    override fun showContent() {
        content.visibility = View.VISIBLE
        continueButton.visibility = View.VISIBLE
    }

    override fun hideContinueButton() {
        continueButton.visibility = View.GONE
    }

    override fun enableContinueButton() {
        continueButton.visibility = View.VISIBLE
        continueButton.isEnabled = true
    }

    /**
     * singleOrNull gives null for zero or several sub-options, so then nothing is chosen. This
     * relies on showSubOptions having filled subOptions first.
     */
    override fun showNoData() {
        // Sent when the only sub-option has required fields: it is chosen straight away so its
        // fields show without a tap.
        subOptions.singleOrNull()?.let { selectSubOption(it) }
    }

    override fun showSubOptions(subOptions: List<DepositSubOption>) {
        this.subOptions = subOptions
        // The click lambda maps a row index back into the list passed to this call.
        showRows(subOptions.map { it.name }) { index -> selectSubOption(subOptions[index]) }
        content.visibility = View.VISIBLE
    }

    private fun selectSubOption(subOption: DepositSubOption) {
        selectedSubOption = subOption
        presenter.onSubOptionSelected(subOption)
    }

    /**
     * Tapping an issuer row submits straight away, so Continue is hidden.
     */
    override fun showIssuers(issuers: List<DepositIssuer>) {
        showRows(issuers.map { it.name }) { index ->
            presenter.onDepositOptionSelected(null, issuers[index], null, emptyList(), depositParams)
        }
        continueButton.visibility = View.GONE
    }

    override fun showBanks(banks: List<DepositBank>) {
        showRows(banks.map { it.name }) { index ->
            presenter.onDepositOptionSelected(null, null, banks[index], emptyList(), depositParams)
        }
        continueButton.visibility = View.GONE
    }

    private fun showRows(names: List<String>, onClick: (Int) -> Unit) {
        // Clears old rows first, so each call replaces the list instead of appending to it.
        optionsSection.removeAllViews()
        names.forEachIndexed { index, name ->
            optionsSection.addView(TextView(requireContext()).apply {
                text = name
                // setPadding takes pixels, so ROW_PADDING is not scaled for screen density.
                setPadding(0, ROW_PADDING, 0, ROW_PADDING)
                setOnClickListener { onClick(index) }
            })
        }
    }

    /**
     * Views are removed only by clearFields. A repeated id replaces the map entries but leaves the
     * earlier view on screen.
     */
    override fun showTextField(id: Int, label: String, helperText: String, mappedRequestField: String) {
        fieldsSection.addView(labelView(label))
        val input = EditText(requireContext()).apply {
            hint = helperText
            // The watcher also fires on setText, so clearPhoneNumber reports an empty value to the
            // presenter.
            addTextChangedListener(inputWatcher(id))
        }
        inputs[id] = input
        mappedFields[id] = mappedRequestField
        fieldsSection.addView(input)
    }

    override fun showPhoneField(
        id: Int,
        label: String,
        defaultDialPrefix: String,
        hint: String,
        mappedRequestField: String
    ) {
        fieldsSection.addView(labelView(label))
        val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
        val prefix = TextView(requireContext()).apply {
            text = defaultDialPrefix
            setPadding(0, 0, ROW_PADDING, 0)
            setOnClickListener {
                // The field id is stored before launching, because the result callback reads it to
                // know which field to update.
                pickingPrefixFor = id
                dialPrefixLauncher?.launch(Unit)
            }
            // A long press clears the number, through the presenter.
            setOnLongClickListener { presenter.onPhoneNumberReset(id); true }
        }
        val input = EditText(requireContext()).apply {
            this.hint = hint
            inputType = InputType.TYPE_CLASS_PHONE
            // Zero width with weight 1 lets the number input fill the rest of the row beside the
            // prefix.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            addTextChangedListener(inputWatcher(id))
        }
        row.addView(prefix)
        row.addView(input)
        phonePrefixes[id] = prefix
        inputs[id] = input
        mappedFields[id] = mappedRequestField
        fieldsSection.addView(row)
    }

    override fun showDropdownField(label: String, allowedValues: List<DepositAllowedValue>, mappedRequestField: String) {
        fieldsSection.addView(labelView(label))
        val spinner = Spinner(requireContext()).apply {
            adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                allowedValues.map { AllowedValueItem(it) }
            )
            // Selection changes are ignored here. The chosen item is only read at Continue.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = Unit
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
        // Keyed by request field name, so a second dropdown with the same name replaces the first
        // in the map while both stay on screen.
        dropdowns[mappedRequestField] = spinner
        fieldsSection.addView(spinner)
    }

    private fun labelView(label: String) = TextView(requireContext()).apply { text = label }

    private fun inputWatcher(id: Int) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // For phone fields the reported value includes the prefix, so the presenter checks the
            // full number.
            presenter.onFieldInput(id, valueOf(id))
        }
    }

    override fun showDialPrefix(phoneNumberViewId: Int, dialPrefix: String) {
        phonePrefixes[phoneNumberViewId]?.text = dialPrefix
        // Re-reports the value so validation sees the new prefix without a further keystroke.
        presenter.onFieldInput(phoneNumberViewId, valueOf(phoneNumberViewId))
    }

    override fun clearPhoneNumber(phoneNumberViewId: Int) {
        inputs[phoneNumberViewId]?.setText("")
    }

    override fun markFieldValid(id: Int) = setFieldValid(id)

    override fun markFieldInvalid(id: Int) = setFieldInvalid(id)

    override fun setFieldValid(id: Int) {
        // Only text and phone inputs can show an error. Dropdowns have none.
        inputs[id]?.error = null
    }

    override fun setFieldInvalid(id: Int) {
        inputs[id]?.error = getString(AppResources.StyleIds.invalidInputError)
    }

    /**
     * Clears the views and all four maps together, so Continue never sends values from removed
     * fields.
     */
    override fun clearFields() {
        fieldsSection.removeAllViews()
        inputs.clear()
        phonePrefixes.clear()
        mappedFields.clear()
        dropdowns.clear()
    }

    /** Spinner item that shows the display name and keeps the code to send. */
    private class AllowedValueItem(val value: DepositAllowedValue) {
        /**
         * ArrayAdapter displays each item's toString, so the list shows displayName while the item
         * keeps the code that is sent.
         */
        override fun toString() = value.displayName
    }

    companion object {
        private const val ROW_PADDING = 24

        /**
         * Stores the parameters under the same key that depositParams reads. Creating the fragment
         * any other way makes that read throw.
         */
        fun newInstance(depositAmountFlowParams: DepositAmountFlowParams): AdditionalDetailsFragment =
            AdditionalDetailsFragment().apply {
                arguments = bundleOf("EXTRA_DEPOSIT_PARAMS" to depositAmountFlowParams)
            }
    }
}
