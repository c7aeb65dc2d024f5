package form.ui

/**
 * Sealed, so a when over its subtypes can be exhaustive without an else branch.
 */
sealed interface Question : UiItem, QuestionField
