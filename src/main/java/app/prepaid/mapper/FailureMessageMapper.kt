/*
 * Turns a list of validation errors and a recovery choice into the error dialog model. A single
 * error gets its own title and message; several errors get a title and intro from the recovery
 * choice, followed by one bullet per known error. The recovery choice also sets the dialog id and
 * button label, and the list size sets text alignment.
 */
package app.prepaid.mapper

import android.content.res.Resources
import app.cards3.ErrorRecovery
import app.cards3.ValidationError
import app.prepaidcard.PrepaidCardErrorDialogUiModel
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import prepaidstrings.ResourceIds

class FailureMessageMapper(
    private val resources: Resources
) {

    /**
     * An empty list follows the several-errors path: the recovery title, the intro plus two line
     * breaks with no bullets, and centered text.
     */
    fun createFailureViewModel(
        failureReasons: List<ValidationError>,
        buttonType: ErrorRecovery
    ): PrepaidCardErrorDialogUiModel {
        return PrepaidCardErrorDialogUiModel(
            id = buttonType.buttonStyle,
            title = failureTitle(failureReasons, buttonType),
            description = failureDescription(failureReasons, buttonType),
            descriptionGravity = failureReasons.textGravity,
            buttonName = buttonType.buttonTitleResId
        )
    }

    private fun failureTitle(failureReasons: List<ValidationError>, buttonType: ErrorRecovery): String {
        // Only a count of exactly one uses the error's own title; UNKNOWN maps to the generic
        // unknown title.
        return if (failureReasons.size == 1) {
            when (failureReasons.first()) {
                ValidationError.INVALID_FULL_NAME -> resources.getString(ResourceIds.invalidFullNameTitle)
                ValidationError.INVALID_PHONE -> resources.getString(ResourceIds.invalidPhoneTitle)
                ValidationError.INVALID_FISCAL_ID -> resources.getString(ResourceIds.invalidFiscalIdTitle)
                ValidationError.INVALID_MOTHER_NAME -> resources.getString(ResourceIds.invalidMotherNameTitle)
                ValidationError.INVALID_ZIP_CODE -> resources.getString(ResourceIds.invalidZipCodeTitle)
                ValidationError.INVALID_STREET_NAME -> resources.getString(ResourceIds.invalidStreetNameTitle)
                ValidationError.INVALID_STREET_NUMBER -> resources.getString(ResourceIds.invalidStreetNumberTitle)
                ValidationError.INVALID_NEIGHBORHOOD -> resources.getString(ResourceIds.invalidNeighborhoodTitle)
                ValidationError.UNKNOWN -> resources.getString(ResourceIds.unknownFailureTitle)
            }
        } else {
            buttonType.buttonTitle
        }
    }

    /**
     * Dialog id per recovery choice: TRY_AGAIN gets 2, while CONTACT_US and UNKNOWN share 1.
     */
    private val ErrorRecovery.buttonStyle: Int
        get() = when (this) {
            ErrorRecovery.TRY_AGAIN -> 2
            ErrorRecovery.CONTACT_US -> 1
            ErrorRecovery.UNKNOWN -> 1
        }

    /**
     * Title for the several-errors and empty cases; it is chosen by the recovery choice, not by
     * any error.
     */
    private val ErrorRecovery.buttonTitle: String
        get() = when (this) {
            ErrorRecovery.TRY_AGAIN -> resources.getString(ResourceIds.tryAgainFailureTitle)
            ErrorRecovery.CONTACT_US -> resources.getString(ResourceIds.contactUsFailureTitle)
            ErrorRecovery.UNKNOWN -> resources.getString(ResourceIds.unknownFailureTitle)
        }

    /**
     * UNKNOWN reuses the contact-us button label, although its title and intro come from the
     * unknown resources.
     */
    private val ErrorRecovery.buttonTitleResId: Int
        get() = when (this) {
            ErrorRecovery.TRY_AGAIN -> ResourceIds.tryAgainButton
            ErrorRecovery.CONTACT_US -> ResourceIds.contactUsButton
            ErrorRecovery.UNKNOWN -> ResourceIds.contactUsButton
        }

    private fun failureDescription(failureReasons: List<ValidationError>, buttonType: ErrorRecovery): String {
        return if (failureReasons.size == 1) {
            singleFailureMessage(failureReasons.first())
        } else {
            // UNKNOWN errors are filtered out before joining, so they add no empty bullet; e.g.
            // TRY_AGAIN with [INVALID_PHONE, INVALID_ZIP_CODE] gives the try-again intro, two line
            // breaks, then the phone and zip code reasons as two tab-indented bullets on separate
            // lines.
            buttonType.buttonSubtitle + failureReasons.filter { it != ValidationError.UNKNOWN }.joinToString(
                separator = "\n",
                prefix = "\n\n"
            ) {
                it.formatFailureBullet()
            }
        }
    }

    /**
     * Prefixes the reason with a tab and a bullet character.
     */
    private fun ValidationError.formatFailureBullet(): CharSequence {
        return "\t\u2022 ${failureReasonText()}"
    }

    private fun ValidationError.failureReasonText(): String {
        return when (this) {
            ValidationError.INVALID_FULL_NAME -> resources.getString(ResourceIds.fullNameReason)
            ValidationError.INVALID_PHONE -> resources.getString(ResourceIds.phoneReason)
            ValidationError.INVALID_FISCAL_ID -> resources.getString(ResourceIds.fiscalIdReason)
            ValidationError.INVALID_MOTHER_NAME -> resources.getString(ResourceIds.motherNameReason)
            ValidationError.INVALID_ZIP_CODE -> resources.getString(ResourceIds.zipCodeReason)
            ValidationError.INVALID_STREET_NAME -> resources.getString(ResourceIds.streetNameReason)
            ValidationError.INVALID_STREET_NUMBER -> resources.getString(ResourceIds.streetNumberReason)
            ValidationError.INVALID_NEIGHBORHOOD -> resources.getString(ResourceIds.neighborhoodReason)
            // UNKNOWN is filtered out before bullets are built, so failureDescription never
            // reaches this empty text.
            ValidationError.UNKNOWN -> ""
        }
    }

    /**
     * Intro placed before the bullets when there is not exactly one error.
     */
    private val ErrorRecovery.buttonSubtitle: String
        get() = when (this) {
            ErrorRecovery.TRY_AGAIN -> resources.getString(ResourceIds.tryAgainFailureIntro)
            ErrorRecovery.CONTACT_US -> resources.getString(ResourceIds.contactUsFailureIntro)
            ErrorRecovery.UNKNOWN -> resources.getString(ResourceIds.unknownFailureMessage)
        }

    /**
     * Used only when exactly one error is given; unlike the bullet path, UNKNOWN here gives the
     * generic unknown message.
     */
    private fun singleFailureMessage(failureReason: ValidationError): String {
        return when (failureReason) {
            ValidationError.INVALID_FULL_NAME -> resources.getString(ResourceIds.invalidFullNameMessage)
            ValidationError.INVALID_PHONE -> resources.getString(ResourceIds.invalidPhoneMessage)
            ValidationError.INVALID_FISCAL_ID -> resources.getString(ResourceIds.invalidFiscalIdMessage)
            ValidationError.INVALID_MOTHER_NAME -> resources.getString(ResourceIds.invalidMotherNameMessage)
            ValidationError.INVALID_ZIP_CODE -> resources.getString(ResourceIds.invalidZipCodeMessage)
            ValidationError.INVALID_STREET_NAME -> resources.getString(ResourceIds.invalidStreetNameMessage)
            ValidationError.INVALID_STREET_NUMBER -> resources.getString(ResourceIds.invalidStreetNumberMessage)
            ValidationError.INVALID_NEIGHBORHOOD -> resources.getString(ResourceIds.invalidNeighborhoodMessage)
            ValidationError.UNKNOWN -> resources.getString(ResourceIds.unknownFailureMessage)
        }
    }

    /**
     * Counts the unfiltered list, so [UNKNOWN, INVALID_PHONE] is start-aligned even though it
     * shows a single bullet; one or zero errors are centered.
     */
    private val List<ValidationError>.textGravity: ImageWithDescriptionView.TextGravity
        get() = if (this.size > 1) ImageWithDescriptionView.TextGravity.START else ImageWithDescriptionView.TextGravity.CENTER
}
