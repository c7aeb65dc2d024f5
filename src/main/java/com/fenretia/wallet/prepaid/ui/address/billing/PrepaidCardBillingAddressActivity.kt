/*
 * Hosts the billing address form. It reads a PrepaidCardBillingAddressConfiguration from saved
 * state or from the launching intent, shows its fields through PrepaidCardAddressFieldAdapter, and
 * forwards edits, region taps, disclaimer taps and the continue button to the presenter. The
 * presenter drives the screen back through the BillingAddressView methods. Region picking is a
 * round trip: openRegionSearch launches the search and remembers the row, the result goes to
 * applyRegionResult with the configuration's field list, and showFields redraws that row. The
 * configuration is parcelled on save, so values written into its fields survive recreation.
 */
package com.fenretia.wallet.prepaid.ui.address.billing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import activityresult.getRequiredParcelableExtra
import annotations.MethodMarker
import app.prepaid.region.PrepaidCardRegionSearchInput
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration
import app.auth3.NextStep
import app.ui.binding6.ListScreenBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.prepaid.ui.address.adapter.PrepaidCardAddressFieldAdapter
import com.fenretia.wallet.prepaid.ui.address.delivery.PrepaidCardNewDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalActivity
import com.fenretia.wallet.prepaid.ui.apply.virtual.PrepaidCardApplyVirtualActivity
import com.fenretia.wallet.prepaid.ui.search.PrepaidCardRegionSearchActivity
import resources.PrepaidStrings

internal class PrepaidCardBillingAddressActivity :
    BillingAddressBaseActivity<BillingAddressView, BillingAddressPresenter>(),
    BillingAddressView {

    /**
     * Holds the row of the last region tap, which showFields redraws. It stays 0 until a region
     * search is opened.
     */
    private var selectedPosition = 0
    private lateinit var binding: ListScreenBinding
    private lateinit var billingAddressConfiguration: PrepaidCardBillingAddressConfiguration
    override val presenterClass = BillingAddressPresenter::class.java

    override val viewModelClass: Class<BillingAddressPresenter> = presenterClass

    override fun getVerificationType() = NextStep.PIN

    /**
     * The callbacks look up the presenter each time they fire instead of capturing it when the
     * adapter is built.
     */
    private val adapter by lazy {
        PrepaidCardAddressFieldAdapter(
            { id, inputText -> getPresenter().onFieldChanged(id, inputText) },
            { list, position -> getPresenter().onRegionSelected(list, position) }
        )
    }

    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the activity starts. The callback reads billingAddressConfiguration, which onCreate has
     * already set by the time a result arrives.
     */
    private val regionLauncher =
        registerForActivityResult(PrepaidCardRegionSearchActivity.RegionsContract()) { result ->
            getPresenter().applyRegionResult(result!!, billingAddressConfiguration.billingAddressFields)
        }

    companion object {
        private const val PPC_BILLING_ADDRESS_EXTRA = "PPC_BILLING_ADDRESS_EXTRA"

        @MethodMarker
        fun start(
            from: Activity,
            billingAddress: PrepaidCardBillingAddressConfiguration,
        ) {
            // The configuration travels as a Parcelable extra, under the same key that
            // onSaveInstanceState reuses later.
            val intent = Intent(from, PrepaidCardBillingAddressActivity::class.java).apply {
                putExtra(PPC_BILLING_ADDRESS_EXTRA, billingAddress)
            }
            from.startActivity(intent)
        }
    }

    override fun openRegionSearch(regions: List<String>, position: Int) {
        // The position is kept so that showFields can redraw this row when the presenter delivers
        // the updated fields.
        regionLauncher.launch(PrepaidCardRegionSearchInput(regions))
        selectedPosition = position
    }

    override fun openPhysicalApply(applyInfoModel: PrepaidCardApplyInfoModel) {
        PrepaidCardApplyPhysicalActivity.start(this, applyInfoModel)
    }

    override fun openVirtualApply(applyInfoModel: PrepaidCardApplyInfoModel) {
        PrepaidCardApplyVirtualActivity.start(this, applyInfoModel)
    }

    override fun showFields(fields: List<PrepaidCardAddressFieldUiModel>) {
        // setItems alone may dispatch nothing when the list or its items are unchanged by
        // reference or by equality, so the last region row is redrawn explicitly to show its new
        // value.
        adapter.setItems(fields)
        adapter.notifyItemChanged(selectedPosition)
    }

    override fun showCheckBox() {
        binding.checkbox.isVisible = true
    }

    override fun showDisclaimer(disclaimerText: String, clickablePart: String) {
        binding.disclaimer.apply {
            setClickableText(disclaimerText, clickablePart) { getPresenter().onDisclaimerAccepted() }
            isVisible = true
        }
    }

    override fun showFieldError(id: Int, error: String?) {
        // The row is looked up by the view id the adapter assigned. The call is skipped when no
        // row view with that id is currently attached.
        binding.recyclerView.findViewById<InputView>(id)?.setError(error)
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun openUrl(url: String) {
        // Opens the link in whichever app handles ACTION_VIEW for the parsed URI.
        val internetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startImplicitIntent(internetIntent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state wins over the intent, so a recreated screen keeps the configuration with any
        // values written into it rather than the one it started with.
        billingAddressConfiguration =
            savedInstanceState?.let {
                BundleCompat.getParcelable(
                    it,
                    PPC_BILLING_ADDRESS_EXTRA,
                    PrepaidCardBillingAddressConfiguration::class.java
                )
            } ?: getRequiredParcelableExtra(PPC_BILLING_ADDRESS_EXTRA)

        setupToolbar(PrepaidStrings.billingAddressTitle, true)
        binding.recyclerView.adapter = adapter
        // The adapter is attached before the presenter loads the configuration, so any showFields
        // call made during loading has a list to fill.
        getPresenter().loadConfiguration(billingAddressConfiguration)
        // The block reads the checkbox at the moment it runs, so the submitted state is the state
        // at that time.
        c_2.C(binding.button) {
            getPresenter().submitBillingAddress(
                billingAddressConfiguration,
                binding.checkbox.isChecked()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. After the first time, AsyncListDiffer ignores the same list
        // instance, so the call changes the rows only when showFields has put a different list in
        // between.
        adapter.setItems(billingAddressConfiguration.billingAddressFields)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the configuration under the intent's key, so the restore path in onCreate finds
        // it.
        outState.putParcelable(PPC_BILLING_ADDRESS_EXTRA, billingAddressConfiguration)
    }

    override fun openDeliveryAddress(deliveryAddressConfiguration: PrepaidCardDeliveryAddressConfiguration) {
        PrepaidCardNewDeliveryAddressActivity.start(this, deliveryAddressConfiguration)
    }
}
