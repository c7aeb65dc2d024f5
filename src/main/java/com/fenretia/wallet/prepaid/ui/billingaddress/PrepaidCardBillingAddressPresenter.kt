/*
 * Presents the prepaid card billing address form. The view shows each configured field, an
 * optional edit hint and prefilled values, and the user's input is checked against each field's
 * rules. setBillingAddressConfig lays out the form. setUpValidations registers per-field checks,
 * builds the shared FormValidator and streams overall form validity to the view. The setter
 * methods feed typed text into that validator, so setUpValidations must run before any of them.
 * applyAddressValues maps the final four strings into a billing address for the view.
 */
package com.fenretia.wallet.prepaid.ui.billingaddress

import android.content.res.Resources
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.ui.mapper.BillingAddressMapper
import com.fenretia.wallet.utils.ConditionalRunner
import com.fenretia.wallet.utils.DispatchersProvider
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.TextUtils2
import billingtypes.BillingFeature
import billingtypes.BillingFieldType
import javax.inject.Inject
import app.cards3.AddressField
import billingmodel.BillingAddressConfiguration
import billingmodel.BillingAddressUiModel
import java.util.regex.Pattern
import kotlinx.coroutines.flow.onEach

/**
 * Four address field types (post code, street number, street name, neighborhood) are each tied to
 * one view id. The validation, the error message and the setter for a type all use that same id.
 */
class PrepaidCardBillingAddressPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    val resources: Resources,
    val dispatchersProvider: DispatchersProvider,
    private val applyVirtualConfigurationMapper: BillingAddressMapper
) :
    BasePresenter<BillingAddressContract.BillingAddressView>(presenterFacade),
    BillingAddressContract.BillingAddressPresenter {

    /**
     * Assigned only in setUpValidations, so calling any field setter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FormValidator

    /**
     * The order is layout first, then the edit hint, then the values, so values are pushed after
     * the fields have been shown.
     */
    override fun setBillingAddressConfig(
        billingAddressConfiguration: BillingAddressConfiguration,
        uiModel: BillingAddressUiModel?
    ) {
        showFields(billingAddressConfiguration.addressFields)
        handleEditFeature(billingAddressConfiguration.features)
        showPrefilledValues(uiModel, billingAddressConfiguration.addressFields)
    }

    override fun setUpValidations(billingAddressFields: List<AddressField>) {
        // One options object collects every field's validation and then yields the shared
        // validator, which is given the io dispatcher.
        val validationOptions = FormValidator.ValidationOptions(dispatchersProvider.io)
        // A field type not listed in this when gets no validation, since the when is a statement
        // and has no else branch.
        billingAddressFields.forEach { field ->
            when (field.fieldType) {
                BillingFieldType.POST_CODE ->
                    addValidation(
                        validationOptions,
                        field,
                        R.id.Y7
                    ) {
                        applyOnView {
                            // it is the validity flag, so a valid value passes null and an invalid
                            // value passes a message.
                            showPostCodeError(buildErrorMessage(it, R.string.Af))
                        }
                    }
                BillingFieldType.STREET_NUMBER ->
                    addValidation(
                        validationOptions,
                        field,
                        R.id.T7
                    ) {
                        applyOnView {
                            showStreetNumberError(
                                buildErrorMessage(
                                    it,
                                    R.string.Te
                                )
                            )
                        }
                    }
                BillingFieldType.STREET_NAME ->
                    addValidation(
                        validationOptions,
                        field,
                        R.id.S7
                    ) {
                        applyOnView {
                            showStreetNameError(
                                buildErrorMessage(
                                    it,
                                    R.string.Se
                                )
                            )
                        }
                    }
                BillingFieldType.NEIGHBORHOOD ->
                    addValidation(
                        validationOptions,
                        field,
                        R.id.E7
                    ) {
                        applyOnView {
                            showNeighborhoodError(
                                buildErrorMessage(
                                    it,
                                    R.string.Uc
                                )
                            )
                        }
                    }
            }
        }
        // Read only after all validations are registered, so the validator covers every visible
        // field added above.
        formValidator = validationOptions.formValidator
        // Every emitted overall result is forwarded to the view, and it can enable or disable the
        // form from that result.
        launchFlow(
            formValidator.validationResults.onEach { formValid ->
                applyOnView { showFormValidity(formValid) }
            }
        )
        // Must come after formValidator is assigned, because the listeners call the setters, which
        // write into it.
        attachFieldListeners(billingAddressFields)
    }

    override fun applyAddressValues(
        billingAddressConfig: BillingAddressConfiguration,
        postalCode: String,
        streetName: String,
        streetNumber: String,
        neighborhood: String
    ) {
        // The mapping runs inside the applyOnView block, so the address is built only when that
        // block runs.
        applyOnView {
            val billingAddress = applyVirtualConfigurationMapper.map(
                billingAddressConfig,
                postalCode,
                streetName,
                streetNumber,
                neighborhood
            )
            showBillingAddress(billingAddress)
        }
    }

    /**
     * For each field gated by isRequired, its configured value is pushed through the matching
     * setter. This gives the validator a starting value before the user types. onEach returns the
     * same list, which no caller here uses.
     */
    private fun attachFieldListeners(billingAddressFields: List<AddressField>) =
        billingAddressFields.onEach { field ->
            ConditionalRunner.runWhen(field.isRequired) {
                when (field.fieldType) {
                    BillingFieldType.POST_CODE ->
                        applyOnView { this@PrepaidCardBillingAddressPresenter.setPostCode(field.value) }
                    BillingFieldType.STREET_NUMBER ->
                        applyOnView { this@PrepaidCardBillingAddressPresenter.setStreetNumber(field.value) }
                    BillingFieldType.STREET_NAME ->
                        applyOnView { this@PrepaidCardBillingAddressPresenter.setStreetName(field.value) }
                    BillingFieldType.NEIGHBORHOOD ->
                        applyOnView { this@PrepaidCardBillingAddressPresenter.setNeighborhood(field.value) }
                }
            }
        }

    /**
     * A null feature list is skipped. The hint is produced only when EDIT_BILLING_ADDRESS is
     * present.
     */
    private fun handleEditFeature(features: List<BillingFeature>?) {
        features?.let { list ->
            ConditionalRunner.runIf(list.contains(BillingFeature.EDIT_BILLING_ADDRESS)) {
                // The hint text is fetched once and used twice: on its own, and formatted into the
                // full message, so the view gets both strings.
                val hintText = resources.getString(R.string.Ha)
                applyOnView {
                    val text = resources.getString(R.string.Xb, hintText)
                    showBrandHomepageHint(text, hintText)
                }
            }
        }
    }

    private fun showFields(billingAddressFields: List<AddressField>) {
        billingAddressFields.forEach { field ->
            when (field.fieldType) {
                BillingFieldType.POST_CODE -> applyOnView { showPostCodeField(field) }
                BillingFieldType.STREET_NUMBER -> {
                    applyOnView { showStreetNumberField(field) }
                }
                BillingFieldType.STREET_NAME -> applyOnView { showStreetNameField(field) }
                BillingFieldType.NEIGHBORHOOD -> applyOnView { showNeighborhoodField(field) }
            }
        }
    }

    private fun showPrefilledValues(
        uiModel: BillingAddressUiModel?,
        billingAddressFields: List<AddressField>
    ) {
        // With no saved model, only non-null configured values are shown, per field. With a model,
        // all four values come from the model, whatever fields are configured.
        if (uiModel == null) {
            billingAddressFields.forEach { field ->
                when (field.fieldType) {
                    BillingFieldType.POST_CODE -> field.value?.let {
                        applyOnView {
                            showPostCodeValue(it)
                        }
                    }
                    BillingFieldType.STREET_NUMBER -> field.value?.let {
                        applyOnView {
                            showStreetNumberValue(it)
                        }
                    }
                    BillingFieldType.STREET_NAME ->
                        field.value?.let {
                            applyOnView {
                                showStreetNameValue(it)
                            }
                        }
                    BillingFieldType.NEIGHBORHOOD ->
                        field.value?.let {
                            applyOnView {
                                showNeighborhoodValue(it)
                            }
                        }
                }
            }
        } else {
            applyOnView { showPostCodeValue(uiModel.postCode) }
            applyOnView { showStreetNameValue(uiModel.streetName) }
            applyOnView { showStreetNumberValue(uiModel.streetNumber) }
            applyOnView { showNeighborhoodValue(uiModel.neighborhood) }
        }
    }

    /**
     * Registration is gated by field.isVisible, so a field gated out this way has no check and no
     * error callback. The validator passes the current text to isValueValid, and the callback
     * hands only the validity flag on.
     */
    private fun addValidation(
        validationOptions: FormValidator.ValidationOptions,
        field: AddressField,
        @IdRes viewId: Int,
        onValidation: (Boolean) -> Unit
    ) =
        ConditionalRunner.runIf(field.isVisible) {
            validationOptions.validate(
                viewId,
                { isValueValid(it, field) },
                { _, valid -> onValidation(valid) }
            )
        }

    /**
     * For example, an invalid post code produces R.string.wc formatted with the R.string.Af name,
     * and a valid one produces null.
     */
    private fun buildErrorMessage(isValid: Boolean, @StringRes fieldNameResId: Int): String? =
        if (!isValid) {
            resources.getString(R.string.wc, resources.getString(fieldNameResId))
        } else {
            null
        }

    /**
     * For a required field, the text must be non-null, pass the not-blank check, fit the length
     * range and match any pattern. For an optional field, null or empty text is accepted outright,
     * and otherwise the same length and pattern checks apply. For example, a required field with
     * min 5, max 8 and no pattern accepts "12345" (length 5) and rejects "1234".
     */
    private fun isValueValid(text: String?, field: AddressField): Boolean =
        if (field.isRequired) {
            text != null &&
                TextUtils2.isNotBlank(text) &&
                isLengthInRange(
                    text,
                    field.minLength,
                    field.maxLength
                ) &&
                (compilePattern(field.pattern)?.matcher(text)?.matches() ?: true)
        } else {
            if (text == null || TextUtils2.isEmpty(text)) {
                true
            } else {
                isLengthInRange(
                    text,
                    field.minLength,
                    field.maxLength
                ) &&
                    (compilePattern(field.pattern)?.matcher(text)?.matches() ?: true)
            }
        }

    /**
     * A new Pattern is compiled on every check, and a malformed pattern string makes
     * Pattern.compile throw PatternSyntaxException.
     */
    private fun compilePattern(pattern: String?) = pattern?.let { Pattern.compile(it) }

    /**
     * Both bounds are inclusive. If minLength is greater than maxLength, the range is empty and
     * every text fails.
     */
    private fun isLengthInRange(text: String, minLength: Int, maxLength: Int) =
        (text.length in minLength..maxLength)

    override fun setStreetNumber(value: String?) {
        // Each setter writes to the same view id that its validation was registered under, which
        // triggers re-validation of that field.
        formValidator.setFieldValue(R.id.T7, value)
    }

    override fun openLogin() {
        // The view is asked to open a fixed login address; the presenter itself does nothing more.
        applyOnView { openUrl("https://account.wallet.example/login") }
    }

    override fun setStreetName(value: String?) {
        formValidator.setFieldValue(R.id.S7, value)
    }

    override fun setPostCode(value: String?) {
        formValidator.setFieldValue(R.id.Y7, value)
    }

    override fun setNeighborhood(value: String?) {
        formValidator.setFieldValue(R.id.E7, value)
    }
}
