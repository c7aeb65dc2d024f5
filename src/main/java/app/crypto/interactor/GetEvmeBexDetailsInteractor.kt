/*
 * Builds the withdrawal details for the user's wallet account. It first chooses an account,
 * preferring the current non-crypto account, then loads that account's withdrawal option and the
 * user's KYC status, and hands both to the mapper. If either lookup returns null, the result is
 * null.
 */
package app.crypto.interactor

import app.crypto.repository.CryptoWithdrawalRepository
import app.crypto.withdraw3.EvmeBexDetails
import app.withdraw.mapping2.WithdrawDetailsMapper
import kotlinx.coroutines.coroutineScope
import kyc.KycRepository2
import session.WalletAccountRepository
import session.WalletAccountSource
import wallet.model.WalletAccount

class GetEvmeBexDetailsInteractor(
    private val withdrawalRepository: CryptoWithdrawalRepository,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val kycSharedApi: KycRepository2,
    private val evmeBexDetailsMapper: WithdrawDetailsMapper
) {

    private suspend fun loadWalletAccount(): WalletAccount {
        val walletAccount = currentWalletAccountRepository.getWalletAccount()
        // A missing current account or one whose currency is crypto is replaced by the result of
        // fetchActiveWalletAccount, so the option lookup below is keyed by that account's id.
        return if (walletAccount == null || walletAccount.currency.isCrypto) {
            walletAccountRepository.fetchActiveWalletAccount()
        } else {
            walletAccount
        }
    }

    suspend operator fun invoke(): EvmeBexDetails? = coroutineScope {
        val walletAccount = loadWalletAccount()

        // The two lookups run one after another, and the KYC call is skipped when no option
        // exists.
        val option = withdrawalRepository.getOption(walletAccount.id) ?: return@coroutineScope null
        val userKycStatus = kycSharedApi.getKycStatus() ?: return@coroutineScope null
        evmeBexDetailsMapper.mapDetails(option, userKycStatus)
    }
}
