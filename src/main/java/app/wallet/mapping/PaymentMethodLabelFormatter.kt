/*
 * Builds the display label for a withdraw payment method from its type and account fields. Both
 * public methods pick a value for the nickname slot and hand everything to one private switch on
 * WithdrawType. Card numbers are shown only by their last four digits, while crypto wallet and
 * prepaid card labels come from string resources.
 */
package app.wallet.mapping

import activityresult.getMaskedAccountSuffix
import android.content.res.Resources
import res.StringResources
import app.withdraw.WithdrawOption

class PaymentMethodLabelFormatter(
    private val resources: Resources
) {

    /**
     * A null or empty nickname falls back to name, then to paymentTypeId, and the account number
     * is passed on as the masked number.
     */
    fun describePayment(
        type: WithdrawOption.WithdrawType,
        paymentTypeId: String,
        name: String?,
        nickname: String?,
        iban: String?,
        accountNumber: String?,
        displayName: String?
    ) = describePaymentType(
        type,
        paymentTypeId,
        name,
        nickname.orEmpty().ifEmpty { name ?: paymentTypeId },
        iban,
        accountNumber,
        displayName
    )

    /**
     * Any nickname is ignored: the label uses name, or paymentTypeId when name is null.
     */
    fun describePaymentWithoutNickname(
        type: WithdrawOption.WithdrawType,
        paymentTypeId: String,
        name: String?,
        iban: String?,
        accountNumber: String?,
        displayName: String?
    ) = describePaymentType(
        type,
        paymentTypeId,
        name,
        name ?: paymentTypeId,
        iban,
        accountNumber,
        displayName
    )

    /**
     * nickname is used only by CARD, and name only by BANK_ACCOUNT.
     */
    private fun describePaymentType(
        type: WithdrawOption.WithdrawType,
        paymentTypeId: String,
        name: String?,
        nickname: String?,
        iban: String?,
        maskedAccountNumber: String?,
        displayName: String?
    ) = when (type) {
        WithdrawOption.WithdrawType.BANK_ACCOUNT -> {
            // Elvis only replaces null, so an empty masked number is still chosen over the IBAN.
            val maskedIban = getMaskedAccountSuffix(
                maskedAccountNumber ?: iban.orEmpty()
            )
            if (!name.isNullOrEmpty()) {
                "$name $maskedIban"
            } else {
                maskedIban
            }
        }

        WithdrawOption.WithdrawType.CARD -> {
            // For example, nickname "Visa" with number "4111111111111111" gives "Visa *1111", and
            // "Visa" with "12" gives "Visa" once the trailing space is trimmed.
            maskedAccountNumber?.let { "$nickname ${maskNumber(it)}".trim() }
                ?: paymentTypeId
        }

        WithdrawOption.WithdrawType.CRYPTO_WALLET -> {
            resources.getString(StringResources.cryptoWalletLabel)
        }

        WithdrawOption.WithdrawType.PREPAID_CARD -> {
            resources.getString(StringResources.prepaidCardLabel)
        }

        WithdrawOption.WithdrawType.MOBILE_WALLET -> {
            // Gives "paymentTypeId accountNumber", or just paymentTypeId when there is no number.
            maskedAccountNumber?.let { "$paymentTypeId $it" } ?: paymentTypeId
        }

        WithdrawOption.WithdrawType.PIX, WithdrawOption.WithdrawType.INTERAC_ETRANSFER -> {
            displayName ?: ""
        }

        WithdrawOption.WithdrawType.UNKNOWN -> maskedAccountNumber ?: ""
    }

    // Keeps only the last four digits; shorter numbers give an empty mask
    private fun maskNumber(number: String): String {
        return try {
            "*" + number.substring(number.length - 4)
        } catch (e: StringIndexOutOfBoundsException) {
            ""
        }
    }
}
