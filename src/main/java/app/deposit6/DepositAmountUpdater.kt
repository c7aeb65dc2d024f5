/*
 * Reloads the deposit option groups for a currency and amount, and sends a null amount to the
 * repository as an empty string.
 */
package app.deposit6

import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import java.math.BigDecimal

class DepositAmountUpdater(
    private val depositOptionsRepository: DepositOptionsRepository
) {
    suspend fun updateAmount(currencyId: String, amount: BigDecimal?) {
        depositOptionsRepository.loadDepositOptionGroups(
            currencyId, amount?.toString().orEmpty()
        )
    }
}
