/*
 * Translates a message action's destination key into the MessageAction the app performs. Fixed
 * screens map to parameterless actions, while rewards and the three web keys carry the action's
 * URL.
 */
package notifications.mapping

import actions.MessageAction
import app.messages.ActionDetails
import app.messages.DestinationKey

class ActionDestinationMapper {
    fun mapDestination(action: ActionDetails): MessageAction {
        // With no else branch, the when must cover every DestinationKey, so any added key has to
        // be mapped here before the code compiles.
        return when (action.mobileDestination) {
            DestinationKey.NAVIGATE_TO_DEPOSIT -> MessageAction.SingletonActionD
            DestinationKey.NAVIGATE_TO_WITHDRAWAL -> MessageAction.SingletonActionM
            DestinationKey.NAVIGATE_TO_P2P -> MessageAction.SingletonActionF
            DestinationKey.NAVIGATE_TO_SMT -> MessageAction.SingletonActionK
            DestinationKey.NAVIGATE_TO_PREPAID_CARD -> MessageAction.SingletonActionG
            DestinationKey.NAVIGATE_TO_REQUEST_MONEY -> MessageAction.SingletonActionI
            DestinationKey.NAVIGATE_TO_CRYPTO -> MessageAction.SingletonActionC
            // Rewards passes the URL through as-is, so a null URL is allowed here, unlike the web
            // keys below.
            DestinationKey.NAVIGATE_TO_REWARDS -> MessageAction.NavigateToRewards(action.url)
            DestinationKey.NAVIGATE_TO_ADDITIONAL_COMPLIANCE_INFORMATION -> MessageAction.SingletonActionA
            DestinationKey.NAVIGATE_TO_USER_PROFILE -> MessageAction.SingletonActionL
            DestinationKey.NAVIGATE_TO_REFER_A_FRIEND -> MessageAction.SingletonActionH
            DestinationKey.NAVIGATE_TO_ANALYTICAL_TOOL -> MessageAction.SingletonActionB

            // For the three web keys, requireNotNull throws IllegalArgumentException when the URL
            // is null. A web action is therefore only built when it has a URL.
            DestinationKey.SAME_AS_WEB -> MessageAction.OpenWebView(requireNotNull(action.url))
            DestinationKey.SAME_AS_WEB_BROWSER -> MessageAction.OpenBrowser(requireNotNull(action.url))
            DestinationKey.SAME_AS_WEB_AUTH -> MessageAction.OpenWebViewSession(requireNotNull(action.url))
        }
    }
}
