/*
 * Holds a tag-length-value element whose fields can all be reassigned. Equality, hashing and
 * string output use the contents of the two byte arrays rather than their references.
 */
package nfc.tlv

import app.evm.tag.EvmTag

/**
 * A tag-length-value (TLV) data element.
 */
class Tlv(
    var tag: EvmTag,
    var length: Int,
    private var rawEncodedLengthBytes: ByteArray,
    var valueBytes: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Tlv

        if (tag != other.tag) return false
        if (length != other.length) return false
        // So two elements with the same length but different raw length encodings are unequal.
        if (!rawEncodedLengthBytes.contentEquals(other.rawEncodedLengthBytes)) return false
        if (!valueBytes.contentEquals(other.valueBytes)) return false

        return true
    }

    /**
     * The properties are vars, so changing one after the Tlv is used as a hash key changes its
     * hash and can make it unfindable.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + length
        result = 31 * result + rawEncodedLengthBytes.contentHashCode()
        result = 31 * result + valueBytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("Tlv(tag=$tag")
        sb.append(", length=$length")
        sb.append(", rawEncodedLengthBytes=${rawEncodedLengthBytes.contentToString()}")
        sb.append(", valueBytes=${valueBytes.contentToString()})")
        return sb.toString()
    }

}
