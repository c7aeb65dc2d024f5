/*
 * Implements DepositDataSource on top of the deposit repositories and session data. Bank validity
 * checks go straight to BankRepository. Icon and display-name lookups first resolve a key to a
 * deposit option type. The available keys and the card types both reload the deposit option groups
 * for the current wallet currency before reading from DepositOptionsRepository, so the two calls
 * always read freshly loaded groups.
 */
package deposit2

import androidx.annotation.DrawableRes
import app.cardtype.CardTypeMapper
import app.consent2.getDepositOptionIcon
import app.deposit2.DepositOptionNameMapper
import app.deposit3.DepositDataSource
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityRequest
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityResponse
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import deposit4.DepositOptionTypeResolver
import deposit5.BankRepository
import deposit6.BankDepositOption
import deposit6.PaymentMethodType
import session.SessionStorage
import session.WalletAccountRepository

internal class DepositSharedApiImpl(
    private val bankRepository: BankRepository,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val acceptedCardMapper: CardTypeMapper,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val depositOptionTypeMapper: DepositOptionTypeResolver,
    private val depositOptionSimpleDisplayNameMapper: DepositOptionNameMapper,
    private val sessionStorage: SessionStorage
) : DepositDataSource {

    override suspend fun checkRapidBankValidity(bankAccountParams: CheckRapidBankValidityRequest): CheckRapidBankValidityResponse {
        return bankRepository.checkRapidBankValidity(bankAccountParams)
    }

    /**
     * The icon depends on both the resolved option type and the session's phone number.
     */
    @DrawableRes
    override fun getIconResId(key: String): Int =
        getDepositOptionIcon(depositOptionTypeMapper.resolveOptionType(key), sessionStorage.getPhoneNumber())

    override suspend fun getAvailableKeys(): List<String> {
        val walletAccount = currentWalletAccountRepository.getWalletAccount()
        // If there is no wallet account or no currency, an empty currency code is sent. The load
        // happens before the read below, and any exception it throws is not caught here.
        depositOptionsRepository.loadDepositOptionGroups(walletAccount?.currency?.code.orEmpty(), "")
        // runCatching covers only the ACH instrument lookup, so any failure there gives an empty
        // key list. On success the keys are the instruments' names.
        return depositOptionsRepository
            .runCatching { getInstrumentsByOptionType(BankDepositOption.ACH) }
            .getOrDefault(emptyList())
            .map { it.name }
    }

    /**
     * When the resolved type has no display name, the key itself is returned.
     */
    override fun getLocalizedString(key: String): String =
        depositOptionTypeMapper.resolveOptionType(key).let { optionType ->
            depositOptionSimpleDisplayNameMapper.getDepositOptionName(optionType) ?: key
        }

    override suspend fun getCardTypes(): List<CardType> {
        val walletAccount = currentWalletAccountRepository.getWalletAccount()
        depositOptionsRepository.loadDepositOptionGroups(walletAccount?.currency?.code.orEmpty(), "")
        val cardsGroup = depositOptionsRepository.getPaymentGroup(PaymentMethodType.ADDCARD)

        // A missing ADDCARD group gives an empty list of card types rather than null.
        val acceptedCards = cardsGroup?.let { acceptedCardMapper.toCardTypes(it) }.orEmpty()
        return acceptedCards
    }
}
