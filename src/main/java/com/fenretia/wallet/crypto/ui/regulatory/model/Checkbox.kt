/*
 * Models a checkbox question whose field members are delegated to the wrapped question fields; id
 * and description are read from them, and it counts as answered whenever those fields are enabled.
 */
package com.fenretia.wallet.crypto.ui.regulatory.model

import form.ui.Question
import form.ui.QuestionField
import form.ui.QuestionFieldsUiModel
import form.ui.ValidationUiModel

data class Checkbox(
    val validations: List<ValidationUiModel>,
    val isChecked: Boolean,
    private val questionFields: QuestionFieldsUiModel
) : QuestionField by questionFields, Question {

    override val id: Int
        get() = questionFields.id

    val description: CharSequence
        get() = questionFields.description

    val isAnswered: Boolean
        get() = questionFields.isEnabled

    companion object;
}
