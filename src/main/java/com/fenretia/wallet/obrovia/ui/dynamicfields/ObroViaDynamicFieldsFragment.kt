/*
 * Connects a RecyclerView of form rows to a presenter and passes the presenter's results on to
 * whichever host implements DynamicFieldsListener. The presenter answers every row event through
 * showUiModels, which replaces the adapter's items; the fragment holds no other copy of the form.
 * Select, search and group screens open through activity-result launchers, and their results go
 * back to the presenter with the row position remembered at launch. Loading, validity, errors and
 * prefill requests go to the host, and are dropped while no host is attached.
 */
package com.fenretia.wallet.obrovia.ui.dynamicfields

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import app.action.model.PrefillValue
import app.action.model.PrefillValueWithState
import app.attestation.FormElement
import app.errors2.InvalidFieldUiModel
import app.form2.FormItem
import app.obrovia.form.ObroViaDynamicFieldsContract
import app.obrovia.form.ObroViaFormView
import com.fenretia.wallet.obrovia.databinding.FragmentObroViaDynamicFieldsBinding
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter
import com.fenretia.wallet.obrovia.ui.group.ObroViaGroupActivity
import com.fenretia.wallet.obrovia.ui.search.ObroViaSearchActivity
import com.fenretia.wallet.obrovia.ui.select.ObroViaSelectActivity
import com.fenretia.wallet.obrovia.ui.web.ObroViaWebActivity
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import credentials.CredentialHintIntentProvider
import java.util.Calendar
import javax.inject.Inject
import obrovia.di.ObroViaInjector
import picker.PickerUiModel
import selection.ui.model.SelectOutcome
import selection.ui.model.SelectResult
import selection.ui.model.SelectScreenUiModel

/**
 * Hosts the dynamic (backend-defined) fields of a sign-up step. Used as a child of
 * ObroViaRegistrationStepFragment and as the content of ObroViaGroupActivity; both host it through
 * newInstance and receive its events through DynamicFieldsListener.
 */
class ObroViaDynamicFieldsFragment :
    BaseMvpFragment<ObroViaFormView, ObroViaDynamicFieldsContract, FragmentObroViaDynamicFieldsBinding>(),
    ObroViaFormView {

    /**
     * The generated three-argument inflate, matching the (inflater, parent, attach) shape the base
     * class asks for.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentObroViaDynamicFieldsBinding =
        FragmentObroViaDynamicFieldsBinding::inflate

    override val presenterClass = ObroViaDynamicFieldsContract::class.java

    /**
     * Set by ObroViaDynamicFieldsFragment_MembersInjector.
     */
    @Inject
    lateinit var googleSmartLock: CredentialHintIntentProvider

    /**
     * Events of the fields, implemented by the host (parent fragment first, else the activity).
     */
    interface DynamicFieldsListener {
        fun setLoading(isLoading: Boolean)

        fun setFormValid(isEnabled: Boolean)

        fun onFieldsReady(fields: List<FormElement.InputField<*>>)

        fun onErrors(map: Map<String, String>)

        fun onPrefillLoaded(prefillValues: List<PrefillValue>)

        fun onBackRequested()
    }

    /**
     * Null before onAttach, after onDetach, and whenever neither the parent fragment nor the
     * activity implements the interface. Every call goes through ?., so events are dropped in
     * those cases.
     */
    private var listener: DynamicFieldsListener? = null

    /**
     * Read lazily from the Bundle built by newInstance. requireArguments throws if the fragment
     * has no arguments. A missing list becomes an empty one.
     */
    private val fields: List<FormElement> by lazy {
        requireArguments().let {
            BundleCompat.getParcelableArrayList(it, ARG_FIELDS, FormElement::class.java)
        }.orEmpty()
    }

    /**
     * Read lazily in the same way as fields. An absent list gives an empty one, so the presenter's
     * prefill step then changes nothing.
     */
    private val prefillValues: List<PrefillValue> by lazy {
        requireArguments().let {
            BundleCompat.getParcelableArrayList(it, ARG_PREFILL_VALUES, PrefillValue::class.java)
        }.orEmpty()
    }

    /**
     * Invalid fields last reported by the host, e.g. after a rejected submit.
     */
    private var invalidFields: List<InvalidFieldUiModel> = emptyList()

    /**
     * Seconds left on the step's countdown (e.g. before an OTP can be resent).
     */
    private var totalSeconds: Long = 0L

    /**
     * Prefill state last handed over by the presenter (PrefillValuesInteractor).
     */
    private var prefillValuesWithState: List<PrefillValueWithState> = emptyList()

    /**
     * Row events go to the presenter together with the adapter's current uiModels.
     */
    private val adapter = DynamicFieldsAdapter(object : DynamicFieldsAdapter.DynamicFieldsListener {
        // Typing in the number part of a phone row goes to updateValueField, which replaces the
        // phone's number field. A tap on its calling code instead goes through onPhoneClicked to
        // the search screen.
        override fun onPhoneChanged(fieldUiModel: FormItem.VisibleFormItem.Phone, value: String) {
            presenter.updateValueField(fieldUiModel, value, currentUiModels())
        }

        // The presenter calls back onFieldClicked with this row's position, and that opens the
        // date dialog below.
        override fun onDateClicked(fieldUiModel: FormItem.VisibleFormItem.Date) {
            presenter.showFieldDetails(fieldUiModel)
        }

        override fun onPhoneClicked(fieldUiModel: FormItem.VisibleFormItem.Phone) {
            presenter.refreshTextField(fieldUiModel)
        }

        // The presenter picks the select screen for standard pickers and the search screen for
        // others. It calls back showSelectScreen or showSearchScreen, and both store the position.
        override fun onPickerClicked(fieldUiModel: FormItem.VisibleFormItem.OptionItem<*>) {
            presenter.updateGenericField(fieldUiModel)
        }

        override fun onInputChanged(fieldUiModel: FormItem.VisibleFormItem.InputItem<*>, value: String) {
            presenter.updateTextField(fieldUiModel, value, currentUiModels())
        }

        override fun onCheckboxChanged(fieldUiModel: FormItem.VisibleFormItem.Checkbox, isChecked: Boolean) {
            presenter.updateCheckboxField(fieldUiModel, isChecked, currentUiModels())
        }

        override fun onToggleChanged(fieldUiModel: FormItem.VisibleFormItem.Toggle, isChecked: Boolean) {
            presenter.updateToggleField(fieldUiModel, isChecked, currentUiModels())
        }

        override fun onLinkClicked(link: String) {
            presenter.openLink(link)
        }

        // The host handles the resend through onBackRequested.
        override fun onResendClicked() {
            listener?.onBackRequested()
        }

        // The presenter calls straight back into showGroupField, which launches groupLauncher with
        // this group row.
        override fun onGroupClicked(fieldUiModel: FormItem.VisibleFormItem.Group) {
            presenter.showGroupField(fieldUiModel)
        }
    })

    /**
     * Position of the picker whose screen is open; its result is applied to that position.
     */
    private var pickerPosition: Int = -1

    /**
     * The result code is checked first, so any non-OK result is Canceled even if data came back.
     * An OK result with no SelectResult extra is Error. The presenter ignores both non-Success
     * outcomes.
     */
    private val selectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val selectResult = result.data?.let {
            IntentCompat.getParcelableExtra(it, ObroViaSelectActivity.EXTRA_SELECT_RESULT, SelectResult::class.java)
        }
        val outcome = when {
            result.resultCode != Activity.RESULT_OK -> SelectOutcome.Canceled
            selectResult == null -> SelectOutcome.Error
            else -> SelectOutcome.Success(selectResult)
        }
        // The presenter looks up the row whose position equals pickerPosition. If none matches, or
        // the outcome is not Success, it does nothing.
        presenter.showPickerResult(pickerPosition, outcome, currentUiModels())
    }

    /**
     * Shares pickerPosition with selectLauncher. Each launch overwrites it, so the stored value
     * belongs to the screen opened last.
     */
    private val searchLauncher = registerForActivityResult(ObroViaSearchActivity.SearchContract()) { result ->
        presenter.showSearchResult(pickerPosition, result, currentUiModels())
    }

    /**
     * The group result carries its own position inside the returned group item, so no stored
     * position is needed here.
     */
    private val groupLauncher = registerForActivityResult(ObroViaGroupActivity.GroupActivityContract()) { result ->
        presenter.showGroupSelection(result, currentUiModels())
    }

    /**
     * The adapter's items are the only copy of the form on this side. Each change sends them to
     * the presenter, which sends back a full replacement.
     */
    private fun currentUiModels(): List<FormItem> = adapter.items

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any base-class
        // attach code runs.
        ObroViaInjector.injectFragment(this)
        super.onAttach(context)
        // The parent fragment is tried first. When this fragment is nested in a step fragment,
        // that fragment gets the events even if the activity also implements the interface.
        listener = parentFragment as? DynamicFieldsListener ?: activity as? DynamicFieldsListener
    }

    override fun onDetach() {
        // Cleared first so that no event can reach a host that is going away.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a fragment field, not tied to the view, so it keeps its items when the
        // view is destroyed and created again.
        viewBinding.recyclerView.adapter = adapter
        // The host is told about the argument fields on every view creation, before the presenter
        // has computed anything.
        listener?.onFieldsReady(fields.filterIsInstance<FormElement.InputField<*>>())
        // Items are empty only before the first render. When the view is recreated, the adapter
        // still holds the user's edits, so prefill is not applied over them.
        if (adapter.items.isEmpty()) {
            // The presenter fills only still-empty text fields named by a prefill value, then
            // computes visibility and renders asynchronously.
            presenter.applyPrefillValues(fields, prefillValues)
        }
    }

    /**
     * Called by the host with server-side errors. Matching fields get a remote error that stays
     * until their value changes.
     */
    fun setFields(fields: List<InvalidFieldUiModel>) {
        invalidFields = fields
        presenter.showInvalidFields(fields, currentUiModels())
    }

    /**
     * For example, 30 disables the resend row and 0 enables it, since the presenter sets
     * isDisabled to totalSeconds > 0.
     */
    fun updateTotalSeconds(totalSeconds: Long) {
        this.totalSeconds = totalSeconds
        presenter.showTimeRemaining(totalSeconds, currentUiModels())
    }

    override fun showUiModels(uiModels: List<FormItem>) {
        // Replaces the whole list. Later row events read this list as the current form.
        adapter.items = uiModels
    }

    /**
     * The host owns the submit button, so only validity is passed on.
     */
    override fun updateSubmitButton(isFormValid: Boolean) {
        listener?.setFormValid(isFormValid)
    }

    /**
     * Submitting is the host's job (its own buttons); nothing to do here.
     */
    override fun onContinueClicked() = Unit

    override fun showFieldErrors(map: Map<String, String>) {
        listener?.onErrors(map)
    }

    /**
     * Called on every render with all input fields, so the host always holds the current values.
     */
    override fun showFields(fields: List<FormElement.InputField<*>>) {
        listener?.onFieldsReady(fields)
    }

    override fun clearErrors() {
        // An empty map tells the host to drop every error it is showing.
        listener?.onErrors(emptyMap())
    }

    override fun applyPrefillValues(prefillValues: List<PrefillValue>) {
        // The presenter sends an empty list here when it has no prefill state yet, asking the host
        // to collect values.
        listener?.onPrefillLoaded(prefillValues)
    }

    override fun showPrefillValues(prefillValuesWithState: List<PrefillValueWithState>) {
        this.prefillValuesWithState = prefillValuesWithState
    }

    override fun showSelectScreen(position: Int, selectScreenUiModel: SelectScreenUiModel) {
        // Stored before launch, because the select result callback receives no position.
        pickerPosition = position
        selectLauncher.launch(
            Intent(requireContext(), ObroViaSelectActivity::class.java)
                .putExtra(ObroViaSelectActivity.EXTRA_SELECT_SCREEN_UI_MODEL, selectScreenUiModel)
        )
    }

    override fun showSearchScreen(position: Int, searchScreenUiModel: PickerUiModel) {
        pickerPosition = position
        // This contract takes the picker model itself, with no Intent built here.
        searchLauncher.launch(searchScreenUiModel)
    }

    /**
     * Moving on is decided by the host; nothing to do here.
     */
    override fun showNextStep() = Unit

    override fun hideLoading4() {
        hideLoading()
    }

    override fun showGroupField(groupUiModel: FormItem.VisibleFormItem.Group) {
        groupLauncher.launch(groupUiModel)
    }

    /**
     * Opens a date picker for the date field at position, starting from today.
     */
    override fun onFieldClicked(position: Int) {
        // The dialog always starts on today, not on the field's current value.
        val today = Calendar.getInstance()
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                // The presenter finds the Date row at this position, formats the date with that
                // field's format and updates it. If no Date row is there, it does nothing.
                presenter.showDatePicked(position, date, currentUiModels())
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH),
        ).show()
    }

    override fun openLink(link: String) {
        ObroViaWebActivity.start(requireContext(), link)
    }

    override fun showLoading() {
        listener?.setLoading(true)
    }

    override fun hideLoading() {
        listener?.setLoading(false)
    }

    override fun showTimeoutErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        // The passed click listener is not used. All three error dialogs map to the base class's
        // shared error helpers.
        showTimeout()
    }

    override fun showNoInternetConnectionErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showNoNetwork()
    }

    override fun showTechnicalProblemDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showGeneralError()
    }

    companion object {
        /**
         * Keys under which newInstance stores the lists and the lazy properties above read them
         * back.
         */
        private const val ARG_FIELDS = "ARG_FIELDS"
        private const val ARG_PREFILL_VALUES = "ARG_PREFILL_VALUES"

        fun newInstance(
            fields: List<FormElement>,
            prefillValues: List<PrefillValue>,
        ): ObroViaDynamicFieldsFragment = ObroViaDynamicFieldsFragment().apply {
            arguments = Bundle().apply {
                // Copied into ArrayList because that is what putParcelableArrayList takes. They
                // are read back as Parcelable FormElement and PrefillValue lists.
                putParcelableArrayList(ARG_FIELDS, ArrayList(fields))
                putParcelableArrayList(ARG_PREFILL_VALUES, ArrayList(prefillValues))
            }
        }
    }
}
