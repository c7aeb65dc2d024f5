/*
 * Closed set of states for a case screen: nothing chosen, loading, empty, or a chosen transaction
 * carried along.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel

sealed class CaseScreenEvent {

    object NoSelection : CaseScreenEvent()

    object Loading : CaseScreenEvent()

    object EmptyState : CaseScreenEvent()

    data class TransactionSelected(val transaction: MyCaseTransactionHistoryModel) : CaseScreenEvent()
}
