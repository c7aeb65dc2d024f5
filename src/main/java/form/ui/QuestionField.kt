package form.ui

/**
 * This interface is sealed, so every implementation must be in this module and package.
 */
sealed interface QuestionField {
    val isRequired: Boolean
    val text: CharSequence
    val label: String
    val dependsOn: DependsOnUiModel?
    val defaultValue: String?
    val key: String
}
