/*
 * Pairs a deposit option with the state of its suggested action.
 */
package deposit6

data class SuggestedActionExtended(val state: SuggestedActionState, val depositOption: DepositOption) {
	enum class SuggestedActionState {
		SELECT_INSTRUMENT,
		ADD_INSTRUMENT,
		INSTRUMENT,
		UNKNOWN
	}
}
