package recipientsearch

import app.p2p.errors.P2pErrorHandler

/**
 * Recipient search typed into the send-money screen: an e-mail or a phone number.
 */
interface RecipientSearch {

    /** What the recipient screen's presenter does besides the P2P error handling. */
    interface ErrorCallback : P2pErrorHandler.ErrorCallback {
        fun showRetry()
        fun initP2pConfig()
        fun selectContactsTab()
    }
}

/** E-mails compare without surrounding blanks and case. */
fun normalizeEmail(email: String): String = email.trim().lowercase()

/** Phone numbers compare as digits with an optional leading '+', without blanks, dashes or brackets. */
fun normalizePhoneNumber(phone: String): String = phone.trim().replace(Regex("[\\s\\-().]"), "")
