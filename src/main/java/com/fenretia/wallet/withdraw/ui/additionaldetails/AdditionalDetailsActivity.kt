/*
 * Collects extra form fields for a payment method on a screen whose next step is the PIN. The
 * method arrives as the launch extra or, after recreation, from saved state, and the presenter
 * loads details only on first creation. The presenter answers through the view methods: a header,
 * a field list hosted in a fragment, the button state, a replacement method or a request to close.
 * On submit, the fragment's current values and the method go back to the presenter.
 */
package com.fenretia.wallet.withdraw.ui.additionaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.auth3.NextStep
import app.form.FormField
import app.form.Tooltip
import app.resources2.Ids
import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import com.fenretia.wallet.withdraw.databinding.ActivityAdditionalDetailsBinding
import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment
import app.withdraw.WithdrawFragment
import app.withdraw.WithdrawView
import payment.method.PaymentMethod

internal class AdditionalDetailsActivity :
    AdditionalDetailsBaseActivity<AdditionalDetailsView, AdditionalDetailsPresenter2>(),
    AdditionalDetailsView,
    WithdrawView {

    override val nextStep = NextStep.PIN

    override val presenterClass = AdditionalDetailsPresenter2::class.java

    override fun showHeader(
        toolbarTitleResId: Int,
        titleResId: Int,
        descriptionResId: Int
    ) {
        with(binding.imageDescription) {
            setTitle(titleResId)
            setDescription(descriptionResId)
        }
        title = getString(toolbarTitleResId)
    }

    /**
     * Replaces the stored method, so later submits and saved state use the presenter's value
     * rather than the launch extra.
     */
    override fun setInstrumentDetails(details: PaymentMethod) {
        instrumentDetails = details
    }

    override fun hideValidation() {}

    override fun showTooltip(tooltip: Tooltip) {}

    override fun showValue(value: String) {}

    /**
     * Replaces any earlier fields fragment; commitNow makes it findable by findDetailsFragment as
     * soon as this returns.
     */
    override fun showDynamicFields(dynamicField: List<FormField>) {
        supportFragmentManager.beginTransaction()
            .replace(
                Ids.dynamicViewsContainer,
                DynamicViewsFragment.newInstance(dynamicField))
            .commitNow()
    }

    override fun setEnabledState(isEnabled: Boolean) {
        binding.button.isEnabled = isEnabled
    }

    override fun closeScreen() {
        finish()
    }

    private lateinit var binding: ActivityAdditionalDetailsBinding

    /**
     * Set in onCreate before any click can reach setupSubmitButton's listener.
     */
    private lateinit var instrumentDetails: PaymentMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityAdditionalDetailsBinding::inflate)
        // Saved state wins; otherwise the details come from the launch intent
        instrumentDetails = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "EXTRA_ADDITIONAL_DETAILS", PaymentMethod::class.java)
        } ?: requireNotNull(getOptionalParcelableExtra("EXTRA_ADDITIONAL_DETAILS"))
        setupToolbar()
        setupSubmitButton()
        // On recreation the fragment manager restores the fields fragment, so details load only on
        // first creation.
        if (savedInstanceState == null) {
            presenter.loadDetails(instrumentDetails)
        }
    }

    private fun setupSubmitButton() {
        binding.button.setOnClickListener {
            // An empty map is sent when no fields fragment is attached or getParams returns null.
            val dynamicViews = findDetailsFragment()?.getParams() ?: mapOf()
            presenter.showFormFields(dynamicViews, instrumentDetails)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the launch extra's key, so onCreate reads both sources by one name; it saves the
        // current value, including updates from setInstrumentDetails.
        outState.putParcelable("EXTRA_ADDITIONAL_DETAILS", instrumentDetails)
    }

    private fun setupToolbar() {
        initToolbar(binding.toolbar.toolbar.id, true)
    }

    private fun findDetailsFragment(): WithdrawFragment? {
        // Null when the container is empty; a fragment of another type would make the cast throw.
        return supportFragmentManager.findFragmentById(Ids.dynamicViewsContainer) as WithdrawFragment?
    }

    companion object {
        fun start(from: Activity, instrumentDetails: PaymentMethod) {
            with(Intent(from, AdditionalDetailsActivity::class.java)) {
                putExtra("EXTRA_ADDITIONAL_DETAILS", instrumentDetails)
                from.startActivity(this)
            }
        }
    }
}
