/*
 * UI model for an amount question, combining input limits, a hint and validations with shared
 * question fields taken from questionFields.
 */
package form.ui

data class Amount(
    val hint: String?,
    val validations: List<ValidationUiModel>,
    val decimalLimit: Int,
    val integerLimit: Int,
    private val min: Int,
    val max: Int,
    private val questionFields: QuestionFieldsUiModel
) : Question, QuestionField by questionFields {

    /**
     * Overrides Question's id and reads id, description and isOptional from questionFields, so
     * they always match the delegated fields.
     */
    override val id: Int
        get() = questionFields.id

    val description: CharSequence
        get() = questionFields.description

    val isOptional: Boolean
        get() = questionFields.isOptional
}
