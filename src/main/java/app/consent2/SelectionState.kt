/*
 * These are the outcomes of PurposeClassifier.classify, checked in priority order.
 */
package app.consent2

enum class SelectionState {
    NO_PURPOSE_SELECTED,
    GAMBLING_SELECTED,
    NON_GAMBLING_SELECTED,
    HIDDEN
}
