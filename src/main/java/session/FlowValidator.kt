/*
 * Checks whether one TransactionCategory, or a whole list of them, is enabled.
 */
package session

import wallet.model.TransactionCategory

interface FlowValidator {
    fun isFlowEnabled(flow: TransactionCategory): Boolean
    fun areFlowsEnabled(flows: List<TransactionCategory>): Boolean
}
