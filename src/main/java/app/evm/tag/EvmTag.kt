/*
 * Describes one tag definition whose hex identifier is converted to bytes when the object is
 * built, with its encoding and class worked out from bits of the first byte. Equality and hashing
 * use only the four constructor values, so the derived fields never affect comparison.
 */
package app.evm.tag

import app.tlv.HexUtils

class EvmTag(
    val tagIdString: String,
    val tagValueType: TagValueType,
    val name: String,
    val description: String
) {
    /**
     * Property initializers run in declaration order, so this must stay above tagEncoding and
     * tagClass, which both index its first byte.
     */
    val tagIdBytes: ByteArray = HexUtils.hexToBytes(tagIdString)

    val isConstructed: Boolean
        get() = tagEncoding == TagEncoding.CONSTRUCTED

    private val tagEncoding: TagEncoding =
        when (HexUtils.isBitSet(tagIdBytes[0].toInt(), 5)) {
            true -> TagEncoding.CONSTRUCTED
            false -> TagEncoding.PRIMITIVE
        }

    // The tag class is held in the two high bits of the first tag byte
    private val tagClass: TagClass =
        when (tagIdBytes[0].toInt().ushr(6).and(3)) {
            1 -> TagClass.APPLICATION
            2 -> TagClass.CONTEXT_SPECIFIC
            3 -> TagClass.PRIVATE
            else -> TagClass.UNIVERSAL
        }

    /**
     * Compares the same four fields that hashCode mixes, keeping equal tags' hashes equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvmTag) return false

        if (tagIdString != other.tagIdString) return false
        if (tagValueType != other.tagValueType) return false
        if (name != other.name) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagIdString.hashCode()
        result = 31 * result + tagValueType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "EvmTag(tagIdString=$tagIdString, tagValueType=$tagValueType, name=$name, description=$description)"
    }

    enum class TagValueType {
        BINARY,
        NUMERIC,
        TEXT,
        MIXED,
        DOL,
        TEMPLATE
    }

    enum class TagEncoding {
        PRIMITIVE,
        CONSTRUCTED
    }

    enum class TagClass {
        UNIVERSAL,
        APPLICATION,
        CONTEXT_SPECIFIC,
        PRIVATE
    }
}
