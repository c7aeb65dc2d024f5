/*
 * Wraps the action string for a redirect click, kept as a type separate from MerchantClickEvent.
 */
package merchant

data class MerchantRedirectClickEvent(
    val action: String
)
