/*
 * Declares the suspending operations for requesting a transfer preview, accepting the transfer
 * terms and loading the transfer configuration, so callers depend on this contract rather than on
 * the implementation.
 */
package moneytransfer.repository

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import app.moneytransfer.model.Configuration2 as Configuration
import app.moneytransfer.model.TransferPreview
import java.math.BigDecimal

interface MoneyTransferRepository {

    suspend fun postPreview(
        direction: String?,
        amount: BigDecimal?,
        isBonusIncluded: Boolean,
        moneyTransferData: MoneyTransferData
    ): TransferPreview

    suspend fun acceptTerms()

    suspend fun getConfiguration(): Configuration
}
