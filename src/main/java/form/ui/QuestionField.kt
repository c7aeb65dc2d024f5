package form.ui

/**
 * Not sealed: Checkbox (crypto.ui.regulatory.model) implements it from another package.
 */
interface QuestionField {
    val isRequired: Boolean
    val text: CharSequence
    val dependsOn: DependsOnUiModel?
    val defaultValue: String?
    val key: String
    val category: String
}
