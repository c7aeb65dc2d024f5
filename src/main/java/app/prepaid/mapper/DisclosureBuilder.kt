/*
 * Lists the checkbox and phone steps the apply form must show, always in the order terms opt-in,
 * e-disclosure checkbox, phone number. Each step is added only under its own condition.
 */
package app.prepaid.mapper

import activityresult.runIfTrue
import prepaid.apply.ApplyStep

class DisclosureBuilder {
    fun buildDisclosures(
        eDisclosure: String?,
        shouldShowMobileNumber: Boolean,
        shouldShowTermsAndConditions: Boolean = true
    ): List<ApplyStep> {
        val result = mutableListOf<ApplyStep>()
        shouldShowTermsAndConditions.runIfTrue { result.add(ApplyStep.OptInCheckboxStep) }
        eDisclosure?.let { result.add(ApplyStep.CheckboxStep) }
        shouldShowMobileNumber.runIfTrue { result.add(ApplyStep.PhoneNumberStep) }
        return result
    }
}
