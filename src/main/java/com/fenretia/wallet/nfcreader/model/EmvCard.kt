/*
 * Holds card data read from an EMV card; parseTrack2Data searches a TLV response for a track 2
 * value, renders it as hex and splits out card number, expiry and service code with a regex. The
 * first match fills the primary fields; later calls that find a different number fill the second
 * set, so repeated calls across card records keep both. Equality, hashing and toString use every
 * field.
 */
package com.fenretia.wallet.nfcreader.model

import app.evm.tag.EmvTagFactory
import app.tlv.HexUtils
import app.tlv.TlvParser
import java.util.regex.Pattern

class EmvCard(
    var holderName: String = "",
    var cardNumber: String = "",
    var expireDateMonth: String = "",
    var expireDateYear: String = "",

    var secondCardNumber: String = "",
    var secondExpireDateMonth: String = "",
    var secondExpireDateYear: String = "",

    var emvCardService: EmvCardService? = null,
    var isNfcLocked: Boolean = true
) {

    companion object {
        // card number, 'D' separator, expiry as YYMM, optional 3-digit service code, rest
        private val pattern = Pattern.compile("([0-9]{1,19})D([0-9]{4})([0-9]{3})?(.*)")
    }

    /**
     * Returns true whenever a track 2 value matches the pattern, even when it only repeats the
     * current card number and nothing changes; false when no track 2 tag is found or the hex fails
     * to match.
     */
    fun parseTrack2Data(rawData: ByteArray?): Boolean {
        val track2Tags = arrayOf(
            EmvTagFactory.track2EquivalentDataTag(),
            EmvTagFactory.track2DataTag(),
        )
        TlvParser.findFirstValue(rawData, *track2Tags)?.let {
            val track2Hex: String = HexUtils.toHexString(it)
            // find() accepts a match anywhere in the hex, and the literal D must be uppercase.
            // Example: "4111111111111111D2512101..." gives group 1 "4111111111111111", group 2
            // "2512" and group 3 "101".
            val matcher = pattern.matcher(track2Hex)
            if (matcher.find()) {
                if (cardNumber.isEmpty()) {
                    cardNumber = matcher.group(1) ?: ""
                    // Group 2 is YYMM, so characters 2 to 4 are the month and 0 to 2 the year:
                    // "2512" gives month "12" and year "25".
                    expireDateMonth = matcher.group(2)?.substring(2, 4) ?: ""
                    expireDateYear = matcher.group(2)?.substring(0, 2) ?: ""
                    // A missing group 3 gives an EmvCardService built from an empty string.
                    emvCardService = EmvCardService(matcher.group(3) ?: "")
                } else {
                    // The second set takes no service code and is overwritten by each later
                    // differing number.
                    if (cardNumber != matcher.group(1)) {
                        secondCardNumber = matcher.group(1) ?: ""
                        secondExpireDateMonth = matcher.group(2)?.substring(2, 4) ?: ""
                        secondExpireDateYear = matcher.group(2)?.substring(0, 2) ?: ""
                    }
                }
                return true
            }
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmvCard) return false

        if (holderName != other.holderName) return false
        if (cardNumber != other.cardNumber) return false
        if (expireDateMonth != other.expireDateMonth) return false
        if (expireDateYear != other.expireDateYear) return false
        if (secondCardNumber != other.secondCardNumber) return false
        if (secondExpireDateMonth != other.secondExpireDateMonth) return false
        if (secondExpireDateYear != other.secondExpireDateYear) return false
        if (emvCardService != other.emvCardService) return false
        if (isNfcLocked != other.isNfcLocked) return false

        return true
    }

    /**
     * Combines the same nine fields that equals compares, using the usual 31 multiplier, so equal
     * cards get equal hashes.
     */
    override fun hashCode(): Int {
        var result = holderName.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + expireDateMonth.hashCode()
        result = 31 * result + expireDateYear.hashCode()
        result = 31 * result + secondCardNumber.hashCode()
        result = 31 * result + secondExpireDateMonth.hashCode()
        result = 31 * result + secondExpireDateYear.hashCode()
        result = 31 * result + (emvCardService?.hashCode() ?: 0)
        result = 31 * result + isNfcLocked.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmvCard(" +
            "holderName=$holderName, " +
            "cardNumber=$cardNumber, " +
            "expireDateMonth=$expireDateMonth, " +
            "expireDateYear=$expireDateYear, " +
            "secondCardNumber=$secondCardNumber, " +
            "secondExpireDateMonth=$secondExpireDateMonth, " +
            "secondExpireDateYear=$secondExpireDateYear, " +
            "emvCardService=$emvCardService, " +
            "isNfcLocked=$isNfcLocked" +
            ")"
    }
}
