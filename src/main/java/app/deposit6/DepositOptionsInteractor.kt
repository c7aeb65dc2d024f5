/*
 * Passes a deposit option type straight to the repository and returns the matching deposit option,
 * adding no logic of its own.
 */
package app.deposit6

import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import deposit6.DepositOption
import deposit6.OptionType

class DepositOptionsInteractor(private val depositOptionsRepository: DepositOptionsRepository) {

    suspend fun getDepositOptions(depositOptionType: OptionType): DepositOption {
        return depositOptionsRepository.getDepositOption(depositOptionType)
    }
}
