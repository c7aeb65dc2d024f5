/*
 * Declares deposit data access: suspending calls fetch available keys, card types and a rapid bank
 * validity check, while plain calls map a key to a drawable ID or localized text.
 */
package app.deposit3

import androidx.annotation.DrawableRes
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityRequest
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityResponse

interface DepositDataSource {

    suspend fun getAvailableKeys(): List<String>
    suspend fun getCardTypes(): List<CardType>
    suspend fun checkRapidBankValidity(
        bankAccountParams: CheckRapidBankValidityRequest
    ): CheckRapidBankValidityResponse

    @DrawableRes
    fun getIconResId(key: String): Int
    fun getLocalizedString(key: String): String
}
