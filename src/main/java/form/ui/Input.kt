/*
 * UI model for a free-text question, combining length limits, a hint, an optional tooltip and
 * validations with shared question fields.
 */
package form.ui

data class Input(
    val hint: String?,
    val validations: List<ValidationUiModel>,
    private val minLength: Int,
    val maxLength: Int,
    val tooltip: String?,
    private val questionFields: QuestionFieldsUiModel
) : Question, QuestionField by questionFields {

    /**
     * Overrides Question's id and reads id, description and isOptional from questionFields, so
     * they stay in step.
     */
    override val id: Int
        get() = questionFields.id

    val description: CharSequence
        get() = questionFields.description

    val isOptional: Boolean
        get() = questionFields.isOptional
}
