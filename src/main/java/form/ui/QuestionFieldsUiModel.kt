package form.ui

data class QuestionFieldsUiModel(
    val id: Int,
    override val key: String,
    override val defaultValue: String?,
    val label: CharSequence,
    val question: CharSequence,
    val isMandatory: Boolean,
    override val dependsOn: DependsOnUiModel?,
    val isEnabled: Boolean,
    override val category: String
) : QuestionField {
    /**
     * text returns question, not label; label is reachable only as its own property.
     */
    override val text: CharSequence
        get() = question
    override val isRequired: Boolean
        get() = isMandatory

    // Shown as the field's hint and as a checkbox's text.
    val description: CharSequence
        get() = label

    // Passed to setEnabledState by the renderer.
    val isOptional: Boolean
        get() = isEnabled

}
