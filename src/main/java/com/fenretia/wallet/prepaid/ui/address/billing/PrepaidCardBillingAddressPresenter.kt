/*
 * Drives a prepaid card billing address form. loadConfiguration starts collecting the validator's
 * flow, whose states enable the continue button or show per-field errors, and onFieldChanged feeds
 * typed text into that same validator. Choosing a region opens a search screen, and a successful
 * outcome rewrites the fields shown. On submit, the field list is turned into an address model,
 * mapped to a form, and sent to the virtual or physical apply screen.
 */
package com.fenretia.wallet.prepaid.ui.address.billing

import android.content.res.Resources
import androidx.annotation.IdRes
import app.cards3.AddressField as FormField
import app.cards3.DisclaimerType as ReplaceCondition
import app.card.types.CardFormat
import app.payment2.setRegionName
import app.prepaid.region.RegionSearchOutcome
import com.fenretia.wallet.base.ui.BasePresenter
import analytics.Logger2 as CrashTracker
import com.fenretia.wallet.prepaid.ui.address.billing.BillingAddressView
import app.payment2.PrepaidCardFieldValidator as RecipientField
import kotlinx.coroutines.flow.onEach
import app.prepaid.mapper.PrepaidCardFormMapper
import app.prepaidcard.PrepaidCardBillingAddressUiModel as BillingAddress
import app.prepaidcard.PrepaidCardBillingAddressConfiguration as BillingAddressConfig
import app.prepaidcard.PrepaidCardAddressFieldUiModel as BillingAddressField
import app.auth3.ModelProvider as PresenterFacade
import activityresult.ResultProvider as DispatchersProvider
import activityresult.runIfTrue
import zw.ManageStrings

internal class PrepaidCardBillingAddressPresenter(
    presenterFacade: PresenterFacade,
    val resources: Resources,
    private val dispatchersProvider: DispatchersProvider,
    private val applyInfoMapper: PrepaidCardFormMapper,
    private val fieldValidator: RecipientField,
    private val crashTracker: CrashTracker,
) : BasePresenter<BillingAddressView>(presenterFacade), BillingAddressPresenter {

    override fun loadConfiguration(billingAddressConfiguration: BillingAddressConfig) {
        // The validation flow is handed to the base presenter's launchFlow, and each emitted state
        // reaches the view through handleResult.
        fieldValidator
            .collectValidations(billingAddressConfiguration.billingAddressFields)
            .onEach { handleResult(it) }
            .also(::launchFlow)
        // A null disclaimer list, or one without EDIT_BILLING_ADDRESS, shows no disclaimer.
        showHomepageLinkIfEditable(billingAddressConfiguration.disclaimers)
    }

    override fun onFieldChanged(@IdRes id: Int, text: String?) {
        // This presenter changes the view's error and button state only in handleResult, not here.
        fieldValidator.setFieldText(id, text)
    }

    override fun onDisclaimerAccepted() {
        // The URL is fixed and does not depend on the homepage string shown in the disclaimer.
        applyOnView { openUrl("https://account.wallet.example/login") }
    }

    override fun submitBillingAddress(billingAddressConfig: BillingAddressConfig, isCheckBoxChecked: Boolean) {
        applyOnView {
            // The address is built from the configuration's field values at submit time, while the
            // texts passed to onFieldChanged go only to the validator.
            val applyInfoModel = applyInfoMapper.toBillingAddressForm(billingAddressConfig, buildBillingAddress(billingAddressConfig.billingAddressFields))
            // The card's format picks the apply screen the address goes on to.
            if (billingAddressConfig.cardType == CardFormat.VIRTUAL) openVirtualApply(applyInfoModel) else openPhysicalApply(applyInfoModel)
        }
    }

    override fun onRegionSelected(regions: List<String>, position: Int) {
        applyOnView { openRegionSearch(regions, position) }
    }

    // Only a picked region changes the fields; a cancelled or failed search leaves them.
    override fun applyRegionResult(result: RegionSearchOutcome, fields: List<BillingAddressField>) {
        if (result is RegionSearchOutcome.Success) applyOnView { showFields(fields.setRegionName(result.regionName)) }
    }

    /**
     * The four street-level fields go through findFieldValue, so a missing one is logged and
     * becomes an empty string. City, region, floor and apartment stay null when absent.
     */
    private fun buildBillingAddress(billingAddressFields: List<BillingAddressField>): BillingAddress {
        val zipCode = billingAddressFields.findFieldValue(FormField.POST_CODE)
        val streetName = billingAddressFields.findFieldValue(FormField.STREET_NAME)
        val streetNumber = billingAddressFields.findFieldValue(FormField.STREET_NUMBER)
        val neighbourhood = billingAddressFields.findFieldValue(FormField.NEIGHBORHOOD)

        return BillingAddress(
            postalCode = zipCode,
            streetNumber = streetNumber,
            streetName = streetName,
            neighborhood = neighbourhood,
            city = billingAddressFields.firstOrNull { it.fieldName == FormField.CITY }?.value,
            region = billingAddressFields.firstOrNull { it.fieldName == FormField.REGION }?.value,
            floor = billingAddressFields.firstOrNull { it.fieldName == FormField.FLOOR }?.value,
            apartment = billingAddressFields.firstOrNull { it.fieldName == FormField.APARTMENT }?.value
        )
    }

    // A missing field is reported to the crash tracker and treated as an empty value.
    private fun List<BillingAddressField>.findFieldValue(fieldName: FormField) =
        this.firstOrNull { it.fieldName == fieldName }.apply {
            // If there is no POST_CODE field, firstOrNull yields null, so the exception is
            // recorded but not thrown and the result is an empty string. A field that is present
            // but has a null value also gives an empty string, without logging.
            if (this == null) {
                val exception = IllegalStateException("Missing field!")
                crashTracker.recordException(exception)
            }
        }?.value.orEmpty()

    /**
     * FormValidated toggles the continue button with the whole form's validity, and
     * InputFieldValidated shows one field's error message by its id.
     */
    private fun handleResult(result: RecipientField.ValidationState) {
        when (result) {
            is RecipientField.ValidationState.FormValidated -> applyOnView { setContinueEnabled(result.isValid) }
            is RecipientField.ValidationState.InputFieldValidated -> applyOnView { showFieldError(result.id, result.getErrorMessage()) }
        }
    }

    private fun showHomepageLinkIfEditable(list: List<ReplaceCondition>?) {
        list?.let {
            // The homepage string is resolved once and used both inside the hint text and as a
            // separate argument to showDisclaimer.
            list.contains(ReplaceCondition.EDIT_BILLING_ADDRESS).runIfTrue {
                val homepage = resources.getString(ManageStrings.ppc_brand_web_homepage)
                applyOnView {
                    val text = this@PrepaidCardBillingAddressPresenter.resources
                        .getString(ManageStrings.ppc_billing_address_homepage_hint, homepage)
                    showDisclaimer(text, homepage)
                }
            }
        }
    }
}
