/*
 * Pairs a session identifier with a link token as one immutable value.
 */
package app.banking.models

data class PlaidLinkToken(
          val sessionId: String,
          val linkToken: String
)
