/*
 * Turns an optional consent warning from the network model into display text. A missing message or
 * code, or the general-message code, gives the general warning string resource, while the unknown
 * code shows the message sent with it.
 */
package consent.resolver

import android.content.res.Resources
import com.fenretia.wallet.p2p.data.network.model.ConsentWarningMessage
import consent.type.MessageType
import app.resource.ResourceIdsSecondary

class ConsentWarningTextResolver(
    private val resources: Resources
) {

    fun resolveText(consentWarningMessage: ConsentWarningMessage?): String {

        val uiCode = consentWarningMessage?.code

        return if (consentWarningMessage == null || uiCode == null) {
            resources.getString(ResourceIdsSecondary.generalConsentWarning)
        } else {
            // This `when` is an expression with no else branch, so it compiles only if MessageType
            // has just these two values.
            when (uiCode) {
                MessageType.RS_VC_GENERAL_MESSAGE -> {
                    resources.getString(ResourceIdsSecondary.generalConsentWarning)
                }
                MessageType.UNKNOWN -> {
                    consentWarningMessage.message
                }
            }
        }
    }
}
