package form.ui

/**
 * Not sealed (Checkbox lives in another package), so a when over its subtypes needs an else branch.
 */
interface Question : UiItem, QuestionField
