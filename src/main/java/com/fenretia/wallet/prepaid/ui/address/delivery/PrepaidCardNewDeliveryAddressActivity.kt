/*
 * Keeps the list of address fields on screen and routes work through the presenter in both
 * directions. The adapter and the region launcher send the user's edits and region choices to the
 * presenter. The presenter answers through the DeliveryAddressView methods here, which replace the
 * fields, show errors, toggle the submit button, open the region picker or the apply screen, or
 * set a result. The mode is chosen in onCreate and recorded by which of configuration or
 * deliveryAddress is set. The fields list is the shared state: onCreate sets it, updateFields
 * replaces it, and submission, region results, onResume and saved state all read the current
 * value.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery

import activityresult.ParsingResultContract
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.address.result.AddressFormResult
import app.address.result.DeliveryAddressResult
import app.address.result.DeliveryAddressResultParser
import app.auth3.NextStep
import app.prepaid.region.PrepaidCardRegionSearchInput
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration
import app.ui.binding6.ListScreenBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.prepaid.ui.address.adapter.PrepaidCardAddressFieldAdapter
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalActivity
import com.fenretia.wallet.prepaid.ui.search.PrepaidCardRegionSearchActivity

/**
 * Delivery address form of the card apply flow. Started with a delivery configuration (start), it
 * goes on to the physical card apply screen; launched through DeliveryAddressContract with the
 * fields and the address being edited, it returns the edited address.
 */
class PrepaidCardNewDeliveryAddressActivity :
    NewDeliveryAddressBaseActivity<DeliveryAddressView, DeliveryAddressPresenter>(),
    DeliveryAddressView {

    override val presenterClass = DeliveryAddressPresenter::class.java

    override fun getVerificationType() = NextStep.PIN

    private lateinit var binding: ListScreenBinding

    /** Set when started from the apply flow; null when launched for an address result. */
    private var configuration: PrepaidCardDeliveryAddressConfiguration? = null

    /** The address being edited when launched for a result; null in the apply flow. */
    private var deliveryAddress: PrepaidCardDeliveryAddress? = null

    /**
     * Assigned in onCreate before anything reads it, and replaced wholesale by updateFields rather
     * than modified in place.
     */
    private lateinit var fields: List<PrepaidCardAddressFieldUiModel>

    /**
     * Built on first access, which is the adapter assignment in onCreate. Its first callback
     * forwards each field's id and text to the presenter; the second forwards a region list with
     * its position.
     */
    private val adapter by lazy {
        PrepaidCardAddressFieldAdapter(
            { id, inputText -> getPresenter().onFieldTextChanged(id, inputText) },
            { regions, position -> getPresenter().showRegions(regions, position) }
        )
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts. A null result is ignored; any other result goes to the presenter with the
     * fields as they stand when it arrives.
     */
    private val regionLauncher =
        registerForActivityResult(PrepaidCardRegionSearchActivity.RegionsContract()) { result ->
            result?.let { getPresenter().onResult(it, fields) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state is read before the intent, so after recreation the saved form, holding the
        // latest fields, wins over the one the screen was launched with.
        val form = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_ADDRESS_FORM, AddressFormResult.NewAddressForm::class.java)
        } ?: intent.extras?.let {
            BundleCompat.getParcelable(it, EXTRA_ADDRESS_FORM, AddressFormResult.NewAddressForm::class.java)
        }
        // With a form, configuration stays null. Without one, the configuration comes from saved
        // state or, failing that, from the intent through getRequiredParcelableExtra, and supplies
        // the initial fields.
        if (form != null) {
            fields = form.fields
            deliveryAddress = form.uiModel
        } else {
            val config = savedInstanceState?.let {
                BundleCompat.getParcelable(it, EXTRA_DELIVERY_CONFIGURATION, PrepaidCardDeliveryAddressConfiguration::class.java)
            } ?: getRequiredParcelableExtra(EXTRA_DELIVERY_CONFIGURATION)
            configuration = config
            fields = config.deliveryAddressFields
        }

        // The presenter then receives the fields together with the address, which is null when the
        // screen is driven by a configuration.
        binding.recyclerView.adapter = adapter
        getPresenter().updateFieldValues(fields, deliveryAddress)
        // The lambda reads configuration, fields and deliveryAddress each time it runs, so it
        // passes the values current at that moment, including any list stored by updateFields.
        c_2.C(binding.button) {
            getPresenter().submitAddress(configuration, fields, deliveryAddress)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-pushes the stored list whenever the screen resumes, for example after the region
        // search screen closes.
        adapter.setItems(fields)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The configuration is saved only when set, and the form only when deliveryAddress is set.
        // The form is rebuilt from the current fields, so edits survive recreation; with nothing
        // saved, onCreate falls back to the intent extras.
        configuration?.let { outState.putParcelable(EXTRA_DELIVERY_CONFIGURATION, it) }
        deliveryAddress?.let { outState.putParcelable(EXTRA_ADDRESS_FORM, AddressFormResult.NewAddressForm(fields, it)) }
    }

    override fun showRegionPicker(regions: List<String>, position: Int) {
        // Only the region list is sent; position is not passed on, and the choice returns through
        // regionLauncher.
        regionLauncher.launch(PrepaidCardRegionSearchInput(regions))
    }

    override fun showApplyInfo(applyInfoModel: PrepaidCardApplyInfoModel) {
        // Hands the apply info to PrepaidCardApplyPhysicalActivity.start with this activity as the
        // origin.
        PrepaidCardApplyPhysicalActivity.start(this, applyInfoModel)
    }

    override fun updateFields(updatedItems: List<PrepaidCardAddressFieldUiModel>) {
        // The list is stored as well as shown, so submission, region results, onResume and saved
        // state all work from the same values.
        fields = updatedItems
        adapter.setItems(updatedItems)
    }

    override fun showFieldError(id: Int, errorMessage: String?) {
        // Rows that are not laid out have no view with this id, so the error is dropped.
        binding.recyclerView.findViewById<InputView>(id)?.setError(errorMessage)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun returnAddressResult(resultExtraKey: String, uiModel: PrepaidCardDeliveryAddress) {
        // The address is placed under the key the caller supplies, with RESULT_OK.
        setResult(Activity.RESULT_OK, Intent().putExtra(resultExtraKey, uiModel))
    }

    /**
     * Opens this screen for the given fields and address; the edited address comes back as a
     * DeliveryAddressResult.
     */
    class DeliveryAddressContract : ParsingResultContract<AddressFormResult.NewAddressForm, DeliveryAddressResult>(
        DeliveryAddressResultParser()
    ) {
        override fun createIntent(context: Context, input: AddressFormResult.NewAddressForm): Intent =
            Intent(context, PrepaidCardNewDeliveryAddressActivity::class.java).putExtra(EXTRA_ADDRESS_FORM, input)
    }

    companion object {
        private const val EXTRA_DELIVERY_CONFIGURATION = "EXTRA_DELIVERY_CONFIGURATION"
        private const val EXTRA_ADDRESS_FORM = "EXTRA_ADDRESS_FORM"

        fun start(from: Activity, deliveryAddressConfiguration: PrepaidCardDeliveryAddressConfiguration) {
            // Only the configuration extra is set, so onCreate finds no form and reads the
            // configuration instead.
            val intent = Intent(from, PrepaidCardNewDeliveryAddressActivity::class.java)
                .putExtra(EXTRA_DELIVERY_CONFIGURATION, deliveryAddressConfiguration)
            from.startActivity(intent)
        }
    }
}
