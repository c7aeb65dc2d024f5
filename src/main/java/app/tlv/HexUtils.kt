/*
 * Helpers that convert between bytes, hex text and ints, and test or set single bits; TlvParser
 * uses bytesToInt and isBitSet.
 */
package app.tlv

import app.units.roundUp
import java.util.Locale

object HexUtils {
    fun bytesToInt(byteArray: ByteArray): Int {
        if (byteArray.size > 4) throw IllegalArgumentException("Parameter 'byteArray' size cannot be greater than 4")

        var res = 0
        // Big-endian: each byte is masked to unsigned and shifted by its distance from the end, so
        // {0x01, 0x02} gives 0x0102 = 258; an empty array gives 0, and four bytes with a high top
        // bit give a negative Int.
        byteArray.forEachIndexed { i, byte ->
            res += (0xFF and byte.toInt()).shl((byteArray.size - i - 1) * 8)
        }

        return res
    }

    private fun formatBytes(byteArray: ByteArray?, format: String): String {
        val ret = StringBuilder()

        if (byteArray == null) {
            ret.append("")
        } else {
            var padding = true
            for (b in byteArray) {
                // Leading zero bytes are dropped until the first non-zero one, so {0x00, 0x0A}
                // prints "0A"; zeros after that are kept.
                if (b == 0.toByte() && padding) {
                    continue
                }

                ret.append(String.format(format, b.toInt() and 0xFF))

                padding = false
            }
        }

        return ret.toString().uppercase(Locale.getDefault()).trim()
    }

    fun hexToBytes(stringToArray: String): ByteArray {
        // Spaces anywhere are removed first, so "0A 1B" becomes "0A1B" and yields two bytes.
        val length = stringToArray.replace(" ", "")
        require(length.length % 2 == 0)

        val result = ByteArray(roundUp(length.length / 2F))

        var i = 0
        var j = 0
        while (i < length.length) {
            // Each pair of hex digits becomes one byte; toInt(16) throws on a non-hex character.
            result[j] = length.substring(i, i + 2).toInt(16).toByte()
            j++
            i += 2
        }

        return result
    }

    fun isBitSet(value: Int, bitIndex: Int): Boolean {
        // Indices outside 0..31 give false rather than shifting; for example, value 0x80 with
        // bitIndex 7 gives true.
        return if ((bitIndex in 0..31) && (value and (1 shl bitIndex)) != 0) true else false
    }

    /**
     * withBit(0x00, 7, true) gives 0x80 (-128 as a Byte), and withBit(0xFF, 0, false) gives 0xFE.
     */
    fun withBit(data: Byte, bitIndex: Int, isOn: Boolean): Byte {
        return if (isOn) {
            (data.toInt() or 1.shl(bitIndex)).toByte()
        } else {
            (data.toInt() and 1.shl(bitIndex).inv()).toByte()
        }
    }

    fun toHexString(byteArray: ByteArray?): String {
        return formatBytes(byteArray, "%02x")
    }
}
