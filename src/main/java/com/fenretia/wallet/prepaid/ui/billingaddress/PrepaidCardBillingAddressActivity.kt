/*
 * Collects a prepaid card billing address (zip code, street number, street name and neighborhood)
 * as the passive view of an MVP pair whose presenter decides what to show. The caller passes a
 * BillingAddressConfiguration in the intent, and onCreate hands its fields to
 * presenter.initialize. Each onResume then gives the presenter that config and any saved form
 * snapshot. The presenter calls back the show*, set* and error methods to build the form, and each
 * field's text changes and the submit click are forwarded to it. It ends the flow by calling
 * openApplyVirtual or openWebsite.
 */
package com.fenretia.wallet.prepaid.ui.billingaddress

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.PrepaidCardBillingAddressBinding
import com.fenretia.wallet.prepaid.ui.apply.virtual.PrepaidCardApplyVirtualActivity
import com.fenretia.wallet.utils.IntentUtils
import com.fenretia.wallet.utils.parcelableExtra
import kotlin.jvm.JvmStatic
import app.cards3.AddressField
import xb.ApplyVirtualConfig
import xb.BillingAddressConfiguration
import xb.BillingAddressUiModel

internal class PrepaidCardBillingAddressActivity: BaseMvpActivity<BillingAddressContract.BillingAddressView, BillingAddressContract.BillingAddressPresenter>(), BillingAddressContract.BillingAddressView {

    private lateinit var binding: PrepaidCardBillingAddressBinding
    private lateinit var billingAddressConfig: BillingAddressConfiguration
    /**
     * Holds the form snapshot read from saved state; it stays null on a fresh launch and is set
     * only in onCreate, so every onResume passes the same snapshot.
     */
    private var uiModel: BillingAddressUiModel? = null

    companion object {
        private const val UI_MODEL_EXTRA = "PPC_BILLING_ADDRESS_UI_MODEL_EXTRA"
        private const val ADDRESS_EXTRA = "PPC_BILLING_ADDRESS_EXTRA"

        @JvmStatic
        fun start(from: Activity, billingAddress: BillingAddressConfiguration) {
            // Only the configuration travels in the intent; the form snapshot exists only through
            // onSaveInstanceState.
            from.startActivity(Intent(from, PrepaidCardBillingAddressActivity::class.java).putExtra(ADDRESS_EXTRA, billingAddress))
        }
    }

    override val presenterClass = BillingAddressContract.BillingAddressPresenter::class.java

    /**
     * Returns the PIN step as this screen's auth type for BaseMvpActivity.
     */
    override fun getAuthType() = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.prepaid_card_billing_address)

        // Saved state wins over the intent, so a recreated activity keeps the configuration it
        // last stored under the same key, even without its launching extras.
        billingAddressConfig = savedInstanceState?.getParcelable(ADDRESS_EXTRA)
            ?: parcelableExtra<BillingAddressConfiguration>(
                    ADDRESS_EXTRA)

        uiModel = savedInstanceState?.getParcelable(UI_MODEL_EXTRA)

        setupToolbar(R.id.toolbar, true)
        // Runs before onResume, so the presenter knows the field list before restoreState hands it
        // the config and snapshot.
        presenter.initialize(billingAddressConfig.fields)
        binding.billingAddressSubmit.setOnClickListener(::submitBillingAddress)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just after recreation, so the presenter gets the config and
        // snapshot each time the screen comes back to the foreground.
        presenter.restoreState(
                billingAddressConfig,
                uiModel
        )
        // Forces data binding to apply pending changes now, so the views reflect what the
        // presenter just set before the frame is drawn.
        binding.executePendingBindings()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ADDRESS_EXTRA, billingAddressConfig)
        // Captures the current field texts in the order zip code, street number, street name,
        // neighborhood, matching BillingAddressUiModel's parameter order; onCreate reads them back
        // into uiModel.
        outState.putParcelable(
            UI_MODEL_EXTRA,
            BillingAddressUiModel(
                binding.billingAddressZipCode.text,
                binding.billingAddressStreetNumber.text,
                binding.billingAddressStreetName.text,
                binding.billingAddressNeighborhood.text
            )
        )
    }

    private fun submitBillingAddress(view: View) {
        // Arguments go in submit's order, street name before street number, which differs from the
        // order used to build BillingAddressUiModel, so keep each call matched to its own
        // signature.
        presenter.submit(
            billingAddressConfig,
            binding.billingAddressZipCode.text,
            binding.billingAddressStreetName.text,
            binding.billingAddressStreetNumber.text,
            binding.billingAddressNeighborhood.text
        )
    }

    override fun setSubmitEnabled(value: Boolean) {
        binding.billingAddressSubmit.setIsEnabled(value)
    }

    override fun showZipCode(zipCode: AddressField) {
        binding.billingAddressZipCode.apply {
            setContainerHint(getString(R.string.ppc_billing_address_zip_code_hint))
            setEnabledState(zipCode.enabled)
            // Each edit goes to the presenter, which can answer with setSubmitEnabled or
            // showZipCodeError; the other three fields are wired the same way.
            afterTextChanged {
                presenter.onZipCodeChanged(it)
            }
            isVisible = true
        }
    }

    override fun showZipCodeError(error: String?) {
        binding.billingAddressZipCode.setErrorWithIcon(
            error,
            shouldAnimateError = false
        )
    }

    override fun setZipCodeText(text: String) {
        binding.billingAddressZipCode.setText(text)
    }

    override fun showStreetNumber(streetNumber: AddressField) {
        binding.billingAddressStreetNumber.apply {
            setContainerHint(getString(R.string.ppc_billing_address_street_number_hint))
            setEnabledState(streetNumber.enabled)
            afterTextChanged {
                presenter.onStreetNumberChanged(it)
            }
            isVisible = true
        }
    }

    override fun showStreetNumberError(error: String?) {
        binding.billingAddressStreetNumber.setErrorWithIcon(
            error,
            shouldAnimateError = false
        )
    }

    override fun setStreetNumberText(text: String) {
        binding.billingAddressStreetNumber.setText(text)
    }

    override fun showStreetName(streetName: AddressField) {
        binding.billingAddressStreetName.apply {
            setContainerHint(getString(R.string.ppc_billing_address_street_name_hint))
            setEnabledState(streetName.enabled)
            afterTextChanged {
                presenter.onStreetNameChanged(it)
            }
            isVisible = true
        }
    }

    override fun showStreetNameError(error: String?) {
        binding.billingAddressStreetName.setErrorWithIcon(
            error,
            shouldAnimateError = false
        )
    }

    override fun setStreetNameText(text: String) {
        binding.billingAddressStreetName.setText(text)
    }

    override fun showNeighborhood(neighborhood: AddressField) {
        binding.billingAddressNeighborhood.apply {
            setContainerHint(getString(R.string.ppc_billing_address_neighborhood_hint))
            setEnabledState(neighborhood.enabled)
            afterTextChanged {
                presenter.onNeighborhoodChanged(it)
            }
            isVisible = true
        }
    }

    override fun showNeighborhoodError(error: String?) {
        binding.billingAddressNeighborhood.setErrorWithIcon(
            error,
            shouldAnimateError = false
        )
    }

    override fun setNeighborhoodText(text: String) {
        binding.billingAddressNeighborhood.setText(text)
    }

    override fun showDisclaimer(disclaimerText: String, clickablePart: String) {
        binding.billingAddressDisclaimerTxt.apply {
            // The clickable part gets a callback; the presenter chooses what to open.
            setDisclaimer(disclaimerText, clickablePart, { onDisclaimerLinkClicked(it) })
            isVisible = true
        }
    }

    private fun onDisclaimerLinkClicked(link: String) {
        // The clicked link text is not passed on; the presenter picks the URL and calls
        // openWebsite.
        presenter.onDisclaimerLinkClicked()
    }

    override fun openWebsite(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Builds an ACTION_VIEW intent for the URL and passes it to IntentUtils together with the
        // ppc_no_apps_error message.
        IntentUtils.startIntentOrShowError(intent, this, getString(R.string.ppc_no_apps_error))
    }

    override fun openApplyVirtual(applyVirtualConfig: ApplyVirtualConfig) {
        // Moves on to the virtual card application screen with the config the presenter built
        // after submit.
        PrepaidCardApplyVirtualActivity.start(this, applyVirtualConfig)
    }
}
