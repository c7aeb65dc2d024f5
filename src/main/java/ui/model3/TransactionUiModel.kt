/*
 * List row that bundles a transaction's row model and details model with its raw Calendar creation
 * time.
 */
package ui.model3

import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import transactions.TransactionRowUiModel
import java.util.Calendar

data class TransactionUiModel(
    val rowUiModel: TransactionRowUiModel,
    val detailsUiModel: TransactionDetailsUiModel,
    val rawCreationTime: Calendar
) : ListItemUiModel()
