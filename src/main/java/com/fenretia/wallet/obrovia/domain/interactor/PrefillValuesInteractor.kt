/*
 * Prepares and applies prefill data for the email, firstName and lastName form fields.
 * prefillValues builds a state list from user data and hands it to the caller's setters.
 * prefillFieldsFromState uses such a list to fill at most one empty, visible, matching text field
 * per call, and passes back a copy with that entry marked as used. Feeding the updated list into
 * the next call fills the fields one at a time.
 */
package com.fenretia.wallet.obrovia.domain.interactor

import app.attestation.FormElement
import app.action.model.PrefillValue
import app.action.model.PrefillValueWithState

class PrefillValuesInteractor {

    fun prefillValues(
        email: String?,
        firstName: String?,
        lastName: String?,
        setPrefillValues: (List<PrefillValue>) -> Unit,
        setPrefillValuesWithState: (List<PrefillValueWithState>) -> Unit,
    ) {
        // The values are offered only when all three are known; a single null disables prefill for
        // all three.
        if (email != null && firstName != null && lastName != null) {
            val prefillValuesWithState = listOf(
                PrefillValueWithState(prefillValue = PrefillValue(variableName = "email", value = email), shouldPrefill = true),
                PrefillValueWithState(prefillValue = PrefillValue(variableName = "firstName", value = firstName), shouldPrefill = true),
                PrefillValueWithState(prefillValue = PrefillValue(variableName = "lastName", value = lastName), shouldPrefill = true),
            )
            setPrefillValues(prefillValuesWithState.map { it.prefillValue })
            setPrefillValuesWithState(prefillValuesWithState)
        } else {
            // These entries have empty values and shouldPrefill false, so the list is not empty:
            // later calls skip collectPrefillValues but never fill anything. setPrefillValues is
            // not called on this path.
            setPrefillValuesWithState(listOf(
                PrefillValueWithState(prefillValue = PrefillValue(variableName = "email", value = ""), shouldPrefill = false),
                PrefillValueWithState(prefillValue = PrefillValue(variableName = "firstName", value = ""), shouldPrefill = false),
                PrefillValueWithState(prefillValue = PrefillValue(variableName = "lastName", value = ""), shouldPrefill = false),
            ))
        }
    }

    fun prefillFieldsFromState(
        prefillValuesWithState: List<PrefillValueWithState>,
        fields: List<FormElement>,
        collectPrefillValues: () -> Unit,
        prefillField: (field: FormElement.InputField.TextField, value: String, updatedState: List<PrefillValueWithState>) -> Unit,
    ) {
        val textFields = fields.filterIsInstance<FormElement.InputField.TextField>()
        // Keeps only email, firstName or lastName text fields that are visible and still empty, so
        // a field that already holds a value is never overwritten.
        val fieldsLeftToFill = textFields.filterNot {
            !(it.variableName == "email" || it.variableName == "firstName" || it.variableName == "lastName") ||
                it.value.isNotEmpty() || !it.isVisible
        }

        if (fieldsLeftToFill.isEmpty()) return

        // An empty state list hands control to collectPrefillValues instead of filling any field.
        if (prefillValuesWithState.isEmpty()) {
            collectPrefillValues()
            return
        }

        for (field in fieldsLeftToFill) {
            // A field with no entry marked for prefill is skipped; the first field that has one is
            // the only field filled in this call.
            val prefillValue = prefillValuesWithState
            .filter { prefillValue -> prefillValue.prefillValue.variableName == field.variableName && prefillValue.shouldPrefill }
            .map { prefillValue -> prefillValue.prefillValue.value }
            .firstOrNull() ?: continue

            // Marks every entry with this variable name as used. For example, with all flags true
            // and empty email and lastName fields, the first call fills email, and calling again
            // with updatedState fills lastName.
            val updatedState = prefillValuesWithState.map {
                if (it.prefillValue.variableName == field.variableName) {
                    it.copy(shouldPrefill = false)
                } else {
                    it
                }
            }
            prefillField(field, prefillValue, updatedState)
            // Stops after one field, so the remaining fields need further calls.
            break
        }
    }

    companion object
}
