/*
 * Builds display names and request maps for money transfer recipients from the string entries in
 * each recipient's details map and from MoneyTransferData parameters.
 */
package moneytransfer.recipients

import app.p2p.model.TransferType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient

/**
 * A missing key becomes an empty string, so firstName "Ana" with no lastName gives "Ana " with a
 * trailing space, and with both missing the result is a single space.
 */
private fun Recipient.getFullName(): String =
    "${recipientDetails["firstName"] ?: ""} ${recipientDetails["lastName"] ?: ""}"

private fun Recipient.getNickname(): String? =
    recipientDetails["nickname"]

/**
 * For first name "Ana", last name "Lee" and nickname "Al" this gives "Ana Lee (Al)". Without a
 * nickname it gives "Ana Lee".
 */
internal fun Recipient.getDisplayNameWithNickname(): String =
    getNickname()?.let { "${getFullName()} ($it)" } ?: getFullName()

internal fun toRecipientRequestData(firstName: String, lastName: String): Map<String, String> =
    mapOf(
        "type" to TransferType.M2M.toString(),
        "firstName" to firstName,
        "lastName" to lastName
    )

/**
 * The three fixed keys are written first, and then every detail entry is copied over them, so a
 * detail with the key "type" or "recipientId" replaces the fixed value. A null lastModifiedDate
 * becomes "".
 */
internal fun toRecipientRequestMap(recipient: Recipient): Map<String, String> =
    (
            mutableMapOf(
                "recipientId" to recipient.id,
                "lastModifiedDate" to recipient.lastModifiedDate.orEmpty(),
                "type" to recipient.type.toString()
            ).apply {
                recipient.recipientDetails.forEach {
                    this[it.key] = it.value
                }
            }
            )

/**
 * Starts from a mutable copy of all the transfer parameters and then writes the four required
 * recipient and delivery values over any entries with the same keys.
 */
internal fun toMoneyTransferRequestMap(moneyTransferData: MoneyTransferData): Map<String, String> =
    (moneyTransferData.copyParams()
            .toMutableMap()
            .apply {
                this["recipientCountry"] =
                    moneyTransferData.requireParamValue("recipientCountry")
                this["deliveryMethodType"] =
                    moneyTransferData.requireParamValue("deliveryMethodType")
                this["recipientCurrency"] =
                    moneyTransferData.requireParamValue("recipientCurrency")
                this["recipientAmount"] =
                    moneyTransferData.requireParamValue("recipientAmount")
            }
            )

/**
 * A map with a single "type" entry set to the C2B transfer type.
 */
internal fun buildC2BRecipientTypeMap(): Map<String, String> =
        mapOf("type" to TransferType.C2B.toString())

internal fun buildP2PRecipientTypeMap(): Map<String, String> =
    mapOf("type" to TransferType.P2P.toString())

/**
 * Unlike getDisplayNameWithNickname, this returns only the nickname when there is one, for example
 * "Al", and falls back to the full name otherwise.
 */
internal fun Recipient.getDisplayName(): String =
    getNickname() ?: getFullName()
