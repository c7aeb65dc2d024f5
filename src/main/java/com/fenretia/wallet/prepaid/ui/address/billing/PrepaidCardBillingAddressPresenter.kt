package com.fenretia.wallet.prepaid.ui.address.billing

import android.content.res.Resources
import androidx.annotation.IdRes
import bx.FormField
import bx.ReplaceCondition
import com.fenretia.wallet.base.ui.BasePresenter
import analytics.Logger2 as CrashTracker
import mx.BillingAddressContract
import com.fenretia.wallet.prepaid.ui.address.billing.BillingAddressView
import mz.RecipientField
import ng0.H
import ry.BankTransferDetailsMapper
import sy.BillingAddress
import sy.BillingAddressConfig
import sy.BillingAddressField
import app.auth3.ModelProvider as PresenterFacade
import z90.DispatchersProvider
import activityresult.runIfTrue
import zw.ManageStrings

internal class PrepaidCardBillingAddressPresenter(
    presenterFacade: PresenterFacade,
    val resources: Resources,
    private val dispatchersProvider: DispatchersProvider,
    private val applyInfoMapper: BankTransferDetailsMapper,
    private val fieldValidator: RecipientField,
    private val crashTracker: CrashTracker,
) : BasePresenter<BillingAddressView>(presenterFacade), BillingAddressContract {

    override fun init(billingAddressConfiguration: BillingAddressConfig) {
        fieldValidator
            .validationResults(billingAddressConfiguration.fields)
            .H { handleResult(it) }
            .also(::launchFlow)
        showHomepageLinkIfEditable(billingAddressConfiguration.replaceConditions)
    }

    override fun validateField(@IdRes id: Int, value: String?) {
        fieldValidator.validate(id, value)
    }

    override fun openLoginPage() {
        applyOnView { openUrl("https://account.wallet.example/login") }
    }

    override fun showBillingAddress(billingAddressConfig: BillingAddressConfig) {
        applyOnView {
            renderBillingAddress(applyInfoMapper.map(billingAddressConfig, buildBillingAddress(billingAddressConfig.fields)))
        }
    }

    /**
     * An address is always built. Each missing field becomes an empty string and one crash report,
     * so four missing fields give four reports and an all-empty address.
     */
    private fun buildBillingAddress(billingAddressFields: List<BillingAddressField>): BillingAddress {
        // When a type appears more than once, the first matching field wins.
        val zipCode = billingAddressFields.findFieldValue(FormField.POST_CODE)
        val streetName = billingAddressFields.findFieldValue(FormField.STREET_NAME)
        val streetNumber = billingAddressFields.findFieldValue(FormField.STREET_NUMBER)
        val neighbourhood = billingAddressFields.findFieldValue(FormField.NEIGHBORHOOD)

        return BillingAddress(
            zipCode = zipCode,
            streetNumber = streetNumber,
            streetName = streetName,
            neighbourhood = neighbourhood
        )
    }

    // A missing field is reported to the crash tracker and treated as an empty value.
    private fun List<BillingAddressField>.findFieldValue(fieldName: FormField) =
        this.firstOrNull { it.type == fieldName }.apply {
            // apply hands back the found field unchanged, so this check only records the gap. The
            // empty fallback comes from orEmpty.
            if (this == null) {
                val exception = IllegalStateException("Missing field!")
                crashTracker.recordException(exception)
            }
        }?.value.orEmpty()

    private fun handleResult(result: RecipientField.ValidationResult) {
        when (result) {
            is RecipientField.ValidationResult.Success -> applyOnView { onValidationSuccess(result.data) }
            is RecipientField.ValidationResult.Failure -> applyOnView { onValidationFailure(result.field, result.message) }
        }
    }

    private fun showHomepageLinkIfEditable(list: List<ReplaceCondition>?) {
        // A null condition list, or one without EDIT_BILLING_ADDRESS, leaves the homepage link
        // hidden.
        list?.let {
            runIfTrue(list.contains(ReplaceCondition.EDIT_BILLING_ADDRESS)) {
                val homepage = resources.getString(ManageStrings.ppc_brand_web_homepage)
                applyOnView {
                    // Qualified so the presenter's resources are used inside the view-receiver
                    // lambda. The same homepage string fills the hint and is passed as the link.
                    val text = this@PrepaidCardBillingAddressPresenter.resources
                        .getString(ManageStrings.ppc_billing_address_homepage_hint, homepage)
                    showHomepageLink(text, homepage)
                }
            }
        }
    }
}
