/*
 * Hides sensitive card data on one configuration, one card info, or matching cards in a list.
 */
package app.prepaid.mapper

import app.payment2.groupByFour
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardInfo

fun PrepaidCardConfigurationUiModel.withMaskedCard(
    obfuscatedCardNumber: String?,
): PrepaidCardConfigurationUiModel {
    return copy(
        expiryDate = expiryDate,
        cardPan = if (cardPan != null && obfuscatedCardNumber != null) {
            obfuscatedCardNumber.groupByFour()
        } else {
            null
        },
        cvv = if (cvv != null) "***" else null,
        cardholderName = null,
    )
}

fun PrepaidCardInfo.withMaskedNumber(obfuscatedCardNumber: String?): PrepaidCardInfo =
    copy(
        configurationUiModel = configurationUiModel.withMaskedCard(
            obfuscatedCardNumber,
        )
    )

fun List<PrepaidCardInfo>.maskCardById(cardId: String): List<PrepaidCardInfo> {
    return map { info ->
        if (info.cardId.equals(cardId, ignoreCase = true)) {
            info.withMaskedNumber(info.obfuscatedCardNumber)
        } else {
            info
        }
    }
}
