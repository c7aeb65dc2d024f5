package nfc.tlv

import app.evm.tag.EmvTagFactory
import app.tlv.HexUtils
import kotlin.math.min

/**
 * Returns encodedLength zeroed bytes, with a template prefix only for the template tag.
 */
fun TagAndLength.createValueBytes(): ByteArray {
    val bytes = ByteArray(encodedLength)

    // The template tag gets four bytes whose first byte has bits 5 and 3 set
    val template = when (tag) {
        EmvTagFactory.templateTag -> ByteArray(4).also {
            it[0] = HexUtils.withBit(it[0], 5, true)
            it[0] = HexUtils.withBit(it[0], 3, true)
        }
        else -> null
    }

    if (template != null) {
        // Copies at most encodedLength bytes, so a length under four truncates the template.
        System.arraycopy(template, 0, bytes, 0, min(template.size, bytes.size))
    }

    return bytes
}
