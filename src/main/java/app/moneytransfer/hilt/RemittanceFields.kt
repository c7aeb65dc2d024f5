/*
 * Rules for remittance form spinners that depend on another spinner. A dependent field names its
 * primary through dependsOn, which must equal the primary's field. Each option may carry a filter
 * whose value must equal the primary's current value. filterFields keeps a field only if it has
 * dependsOn, its primary is found, and it is not branchOffice. Its option list must also be
 * non-null and leave no option visible.
 */
package app.moneytransfer.hilt

import app.p2p.model.PaymentInstrumentField
import app.p2p.model.ValueChoice
import com.fenretia.wallet.moneytransfer.domain.remittancefields.RemittanceFieldsFormInteractor

internal fun filterFields(
    fields: List<RemittanceFieldsFormInteractor.InstrumentFieldModel>,
): List<RemittanceFieldsFormInteractor.InstrumentFieldModel> {
    return fields.filterDependentSpinners()
}

internal fun isOptionVisible(
    valueChoice: ValueChoice,
    parentSpinnerValue: String?,
): Boolean {
    return valueChoice.matchesParentValue(parentSpinnerValue)
}

internal fun isBranchOfficeKey(key: String?): Boolean {
    return key.isBranchOffice()
}

// Dependent spinners none of whose options match the value of their primary spinner
private fun List<RemittanceFieldsFormInteractor.InstrumentFieldModel>.filterDependentSpinners() =
    this.filter { field ->
        if (field.paymentInstrumentField.dependsOn == null) return@filter false

        val primarySpinner = this.findPrimarySpinner(field.paymentInstrumentField)
        if (primarySpinner != null) {
            field.isDependentVisible(primarySpinner)
        } else {
            false
        }
    }

private fun List<RemittanceFieldsFormInteractor.InstrumentFieldModel>.findPrimarySpinner(
    dependentSpinner: PaymentInstrumentField
): RemittanceFieldsFormInteractor.InstrumentFieldModel? =
    this.firstOrNull { primarySpinner ->
        dependentSpinner.dependsOn == primarySpinner.paymentInstrumentField.field
    }

/**
 * An option without a filter is always visible; with one, e.g. filter value X, it shows only when
 * the parent value is X, so a null parent hides it.
 */
private fun ValueChoice.matchesParentValue(parentSpinnerValue: String?): Boolean =
    filter?.let {
        parentSpinnerValue == it.value
    } ?: true

private fun String?.isBranchOffice(): Boolean =
    this == "branchOffice"

private fun RemittanceFieldsFormInteractor.InstrumentFieldModel.isDependentVisible(
    primarySpinner: RemittanceFieldsFormInteractor.InstrumentFieldModel
): Boolean {
    // A primary with no defaultValue, or a branchOffice dependent, drops the field from the
    // result.
    val parentSpinnerValue = primarySpinner.paymentInstrumentField.defaultValue ?: return false
    if (paymentInstrumentField.field.isBranchOffice()) return false

    return paymentInstrumentField.valueChoiceList?.none { optionChoice ->
        optionChoice.matchesParentValue(parentSpinnerValue)
    }
        ?: false
}
