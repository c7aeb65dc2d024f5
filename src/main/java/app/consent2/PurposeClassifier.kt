/*
 * Maps a list of purpose options to one SelectionState, based on each option's YES/NO valueKey and
 * its lastUsed flag.
 */
package app.consent2

import app.deposit.amount.PurposeUiModel
import deposit6.YesNoAnswer

class PurposeClassifier {

    fun classify(purposes: List<PurposeUiModel>): SelectionState {
        // The order of checks matters. An empty list, or one missing a YES or NO option, is
        // HIDDEN. Otherwise a lastUsed YES wins over a lastUsed NO, so if both are flagged the
        // result is GAMBLING_SELECTED.
        return when {
            !hasYesAndNo(purposes) -> SelectionState.HIDDEN
            hasGamblingSelected(purposes) -> SelectionState.GAMBLING_SELECTED
            hasNonGamblingSelected(purposes) -> SelectionState.NON_GAMBLING_SELECTED
            else -> SelectionState.NO_PURPOSE_SELECTED
        }
    }

    fun hasGamblingSelected(purposes: List<PurposeUiModel>): Boolean {
        return purposes.any { it.valueKey == YesNoAnswer.YES && it.lastUsed }
    }

    private fun hasNonGamblingSelected(purposes: List<PurposeUiModel>): Boolean {
        return purposes.any { it.valueKey == YesNoAnswer.NO && it.lastUsed }
    }

    fun hasYesAndNo(purposes: List<PurposeUiModel>): Boolean {
        return purposes.any { it.valueKey == YesNoAnswer.YES } &&
            purposes.any { it.valueKey == YesNoAnswer.NO }
    }
}
