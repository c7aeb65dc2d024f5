package com.fenretia.wallet.obrovia.ui.dynamicfields

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.action.model.PrefillValue
import app.attestation.FormElement
import app.errors2.InvalidFieldUiModel
import credentials.CredentialHintIntentProvider
import javax.inject.Inject
import obrovia.di.ObroViaInjector

/**
 * Hosts the dynamic (backend-defined) fields of a sign-up step. Used as a child of
 * ObroViaRegistrationStepFragment and as the content of ObroViaGroupActivity; both host it through
 * newInstance and receive its events through DynamicFieldsListener.
 */
class ObroViaDynamicFieldsFragment : Fragment() {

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

    private var listener: DynamicFieldsListener? = null

    private val fields: List<FormElement> by lazy {
        requireArguments().let {
            BundleCompat.getParcelableArrayList(it, ARG_FIELDS, FormElement::class.java)
        }.orEmpty()
    }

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

    override fun onAttach(context: Context) {
        ObroViaInjector.injectFragment(this)
        super.onAttach(context)
        listener = parentFragment as? DynamicFieldsListener ?: activity as? DynamicFieldsListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onFieldsReady(fields.filterIsInstance<FormElement.InputField<*>>())
    }

    fun setFields(fields: List<InvalidFieldUiModel>) {
        invalidFields = fields
    }

    fun updateTotalSeconds(totalSeconds: Long) {
        this.totalSeconds = totalSeconds
    }

    companion object {
        private const val ARG_FIELDS = "ARG_FIELDS"
        private const val ARG_PREFILL_VALUES = "ARG_PREFILL_VALUES"

        fun newInstance(
            fields: List<FormElement>,
            prefillValues: List<PrefillValue>,
        ): ObroViaDynamicFieldsFragment = ObroViaDynamicFieldsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_FIELDS, ArrayList(fields))
                putParcelableArrayList(ARG_PREFILL_VALUES, ArrayList(prefillValues))
            }
        }
    }
}
