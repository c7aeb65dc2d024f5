/*
 * Keeps form fields, keyed by an integer id, in two lists: an enabled one and a disabled one.
 * Registering adds a field to the enabled list, and disable or enable moves an entry across and
 * passes its field to the callback. Iterating, counting, returning and key lookup all see only
 * enabled fields. A field that is enabled again goes to the end of the list, so its order changes.
 */
package app.fields

import app.form.spinner.FormField
import app.p2p.model.PaymentInstrumentField

class FieldRegistry {

    private val enabledFields = mutableListOf<RemittanceFieldModel<*>>()
    private val disabledFields = mutableListOf<RemittanceFieldModel<*>>()

    /**
     * Ids are not checked for duplicates, so lookups by id act only on the first match.
     */
    fun <T : FormField> register(id: Int, field: T, model: PaymentInstrumentField) {
        enabledFields.add(RemittanceFieldModel(id, field, model))
    }

    fun clear() {
        enabledFields.clear()
        disabledFields.clear()
    }

    /**
     * An id that is unknown or already disabled does nothing, and the callback is not run.
     */
    fun disable(id: Int, onDisabledCallback: (FormField) -> Unit) {
        enabledFields.find { it.id == id }?.let {
            enabledFields.remove(it)
            disabledFields.add(it)
            onDisabledCallback(it.remittanceField)
        }
    }

    fun enable(id: Int, onEnabledCallback: (FormField) -> Unit) {
        disabledFields.find { it.id == id }?.let {
            disabledFields.remove(it)
            enabledFields.add(it)
            onEnabledCallback(it.remittanceField)
        }
    }

    fun forEachEnabled(action: (Int, FormField) -> Unit) {
        enabledFields.forEach { action(it.id, it.remittanceField) }
    }

    /**
     * Returns the live list, so later register, enable or disable calls change what the caller
     * holds.
     */
    fun getEnabledFields(): List<RemittanceFieldModel<*>> = enabledFields

    fun enabledCount(): Int = enabledFields.size

    fun findIdByField(key: String?): Int? = key?.let { keyField ->
        enabledFields.find { registeredField ->
            registeredField.remittanceField.field == keyField
        }?.id
    }

    data class RemittanceFieldModel<T: FormField>(
        val id: Int,
        val remittanceField: T,
        val model: PaymentInstrumentField
    )

}
