/*
 * Picks the text for a warning. The general-message code gets a fixed localized string, and
 * UNKNOWN gets the server's own message text.
 */
package moneytransfer.mapper

import android.content.res.Resources
import app.resources4.StringIds
import app.transfer.recipient.ChatMessageType
import com.fenretia.wallet.moneytransfer.data.network.model.WarningMessageResponse

internal class WarningMessageMapper(private val resources: Resources) {

    fun mapMessage(warningMessageResponse: WarningMessageResponse): String {
        // This when has no else branch, so every ChatMessageType constant must be handled here for
        // the code to compile.
        return when (warningMessageResponse.code) {
            ChatMessageType.RS_VC_GENERAL_MESSAGE -> { // static message
                resources.getString(StringIds.resIdLowR5)
            }
            ChatMessageType.UNKNOWN -> {
                warningMessageResponse.message
            }
        }
    }
}
