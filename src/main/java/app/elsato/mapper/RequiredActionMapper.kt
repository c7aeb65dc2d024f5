/*
 * Converts an optional required-action response. A null input stays null, and an unrecognised or
 * null reason becomes RequiredActionReason.UNKNOWN.
 */
package app.elsato.mapper

import app.betting.RequiredAction as RequiredAction2
import app.betting.RequiredActionReason
import com.fenretia.wallet.elsato.data.network.model.dashboard.RequiredActionResponse

class RequiredActionMapper {

	fun map(requiredAction: RequiredActionResponse?): RequiredAction2? {
		return requiredAction?.let { action ->
			RequiredAction2(
					message = action.message,
					actionText = action.actionText,
					reason = runCatching {
						RequiredActionReason.valueOf(action.reason ?: "")
					}.getOrDefault(RequiredActionReason.UNKNOWN)
			)
		}
	}
}
