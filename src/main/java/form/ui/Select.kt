/*
 * Describes a selection Question made of its options, validation rules and an optional selected
 * index. All shared question properties are read from questionFields through getters rather than
 * stored twice.
 */
package form.ui

data class Select(
    val options: List<SelectOption>,
    val validations: List<ValidationUiModel>,
    val determinerField: String?,
    val hint: String?,
    val selectedValueIndex: Int?,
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
    /**
     * label and description both resolve to questionFields.label, because description there
     * returns label.
     */
    val label: CharSequence
        get() = questionFields.label

    val description: CharSequence
        get() = questionFields.description
    val isEnabled: Boolean
        get() = questionFields.isEnabled
}
