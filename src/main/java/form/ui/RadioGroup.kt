/*
 * Wraps a list of radio options as a Question, delegating every Question and QuestionField
 * property to the shared QuestionFieldsUiModel, so each getter reflects that model rather than a
 * stored copy.
 */
package form.ui

data class RadioGroup(
    val options: List<RadioButtonUiModel>,
    val determinerField: String?,
    val questionFields: QuestionFieldsUiModel
) : Question {
    override val id: Int
        get() = questionFields.id

    override val key: String
        get() = questionFields.key
    override val isRequired: Boolean
        get() = questionFields.isRequired
    /**
     * Not an override; it mirrors questionFields.isEnabled, the same value that model's isOptional
     * returns.
     */
    val isEnabled: Boolean
        get() = questionFields.isEnabled

    override val text: CharSequence
        get() = questionFields.text
    override val category: String
        get() = questionFields.category
    override val dependsOn: DependsOnUiModel?
        get() = questionFields.dependsOn
    override val defaultValue: String?
        get() = questionFields.defaultValue
}
