/*
 * Marks a transaction as a debit, a credit, or an unknown kind.
 */
package deposit6

enum class TransactionType {
	DEBIT, CREDIT, UNKNOWN
}
