/*
 * Converts next-best-action entries from a network response into WithdrawNextBestAction items for
 * the form layer. Each known kind maps to the WithdrawAction of the same name and keeps its text.
 * A null or empty input returns the caller's fallback list unchanged. If entries arrive but all of
 * them are UNKNOWN, one fixed action is returned instead.
 */
package app.wallet.mapping

import withdrawcommon.NextActionKind
import app.form.WithdrawAction
import app.form.WithdrawNextBestAction
import com.fenretia.wallet.withdraw.data.network.model.NextBestAction

class NextBestActionMapper {
    fun mapNextBestActions(
        nextBestActions: List<NextBestAction>?,
        fallbackNextBestActions: List<WithdrawNextBestAction>
    ): List<WithdrawNextBestAction> {
        return if (nextBestActions.isNullOrEmpty()) {
            fallbackNextBestActions
        } else {
            // mapNotNull keeps the input order and any duplicates, and drops UNKNOWN entries; for
            // example [UNKNOWN, GO_HOME] becomes a single GO_HOME.
            val mapped = nextBestActions.mapNotNull { action ->
                val key = action.key
                val text = action.text
                when (key) {
                    NextActionKind.TRY_AGAIN -> {
                        WithdrawNextBestAction(
                            key = WithdrawAction.TRY_AGAIN,
                            translatedText = text
                        )
                    }

                    NextActionKind.GO_HOME -> {
                        WithdrawNextBestAction(
                            key = WithdrawAction.GO_HOME,
                            translatedText = text
                        )
                    }

                    NextActionKind.TRY_ANOTHER_OPTION -> {
                        WithdrawNextBestAction(
                            key = WithdrawAction.TRY_ANOTHER_OPTION,
                            translatedText = text
                        )
                    }

                    NextActionKind.UNKNOWN -> {
                        null
                    }
                }
            }
            // Only unknown actions were received
            mapped.ifEmpty {
                // This replacement has no translated text, and the caller's fallback list is not
                // used on this path.
                listOf(WithdrawNextBestAction(WithdrawAction.GO_TO_SKRILL))
            }
        }
    }
}
