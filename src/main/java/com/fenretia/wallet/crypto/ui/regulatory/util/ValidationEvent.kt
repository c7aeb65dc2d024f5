/*
 * Events the validator emits for the UI; most target a form item by its numeric id, while
 * ValidAnswers and FormValidation describe the whole form.
 */
package com.fenretia.wallet.crypto.ui.regulatory.util

import form.ui.SelectOption

sealed class ValidationEvent {
    /**
     * key is set for questions and left null for items reported through the visibility map.
     */
    data class FieldVisibility(
        val id: Int,
        val isVisible: Boolean,
        val key: String? = null,
    ) : ValidationEvent()

    data class FieldError(
        val id: Int,
        val error: String?
    ) : ValidationEvent()

    data class FormValidation(
        val isValid: Boolean
    ) : ValidationEvent()

    data class ValidAnswers(val answers: Map<String, String?>) : ValidationEvent()

    data class UpdateSelectOptions(
        val id: Int,
        val key: String,
        val options: List<SelectOption>
    ) : ValidationEvent()

    data class UpdateRadioButtons(
        val id: Int,
        val key: String,
        val buttonsVisibility: Map<Int, Boolean>
    ) : ValidationEvent()
}
