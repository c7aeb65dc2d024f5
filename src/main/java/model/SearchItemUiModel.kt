package model

/**
 * The search list shows the sign-up picker options as they are.
 */
typealias SearchItemUiModel = picker.PickerOptionUiModel
