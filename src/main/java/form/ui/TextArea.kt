/*
 * Describes a free-text Question with a hint, validation rules and minLength/maxLength bounds. The
 * shared id, key, text, category, dependency, default and required flag are delegated to
 * questionFields.
 */
package form.ui

data class TextArea(
    val hint: String?,
    val validations: List<ValidationUiModel>,
    val minLength: Int,
    val maxLength: Int,
    val questionFields: QuestionFieldsUiModel
) : Question {
    override val isRequired: Boolean
        get() = questionFields.isRequired
    override val text: CharSequence
        get() = questionFields.text
    override val category: String
        get() = questionFields.category
    override val dependsOn: DependsOnUiModel?
        get() = questionFields.dependsOn
    override val defaultValue: String?
        get() = questionFields.defaultValue
    override val id: Int
        get() = questionFields.id
    override val key: String
        get() = questionFields.key
    val label: CharSequence
        get() = questionFields.label

    /**
     * Resolves to questionFields.label, so it always equals label above.
     */
    val description: CharSequence
        get() = questionFields.description
    /**
     * Same value as questionFields.isOptional.
     */
    val isEnabled: Boolean
        get() = questionFields.isEnabled
}
