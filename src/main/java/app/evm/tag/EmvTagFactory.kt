package app.evm.tag

import app.tlv.HexUtils
import java.util.Locale

/** The EMV tag type under the name the TLV parser and the card reader use. */
typealias EmvTag = EvmTag

/**
 * The EMV tags the card reader asks for by name, and the lookup the TLV parser uses for the tag
 * bytes it reads. Tags are compared by value (EvmTag.equals), so a tag built again from the same
 * bytes equals the one listed here.
 */
object EmvTagFactory {

    /** Terminal Transaction Qualifiers, the 4-byte value a contactless card expects in its PDOL. */
    val templateTag: EmvTag = EmvTag("9F66", EvmTag.TagValueType.BINARY, "Terminal Transaction Qualifiers", "Terminal Transaction Qualifiers")

    private val track2EquivalentData: EmvTag =
        EmvTag("57", EvmTag.TagValueType.BINARY, "Track 2 Equivalent Data", "Track 2 Equivalent Data")

    private val track2Data: EmvTag = EmvTag("9F6B", EvmTag.TagValueType.BINARY, "Track 2 Data", "Track 2 Data")

    private val knownTags = listOf(templateTag, track2EquivalentData, track2Data)

    fun track2EquivalentDataTag(): EmvTag = track2EquivalentData

    fun track2DataTag(): EmvTag = track2Data

    /**
     * The listed tag with these bytes, or an unnamed binary tag for bytes that are not listed.
     */
    fun fromBytes(tagBytes: ByteArray): EmvTag {
        val id = HexUtils.toHexString(tagBytes).replace(" ", "").uppercase(Locale.ROOT)
        return knownTags.firstOrNull { it.tagIdString.equals(id, ignoreCase = true) }
            ?: EmvTag(id, EvmTag.TagValueType.BINARY, "[UNKNOWN TAG]", "")
    }
}
