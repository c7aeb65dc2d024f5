/*
 * Enumerates three result values: success, cancellation and failure.
 */
package app.plaid

enum class PlaidResult { SUCCESS, CANCELED, FAILURE }
