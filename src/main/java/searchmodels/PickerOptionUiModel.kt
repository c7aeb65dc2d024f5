package searchmodels

/**
 * The search screen's option type is the picker option built by SearchScreenUiModelMapper.
 */
typealias PickerOptionUiModel = picker.PickerOptionUiModel
