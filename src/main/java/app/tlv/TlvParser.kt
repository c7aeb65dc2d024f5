/*
 * Walks BER-TLV encoded bytes with EMV tags. findTlvs collects every TLV whose tag is requested
 * and descends into constructed tags that do not match; findFirstValue searches in the same
 * depth-first order but stops at the first match. parseTagLengthPairs reads tag and length pairs
 * that carry no values. Each reads from a ByteArrayInputStream through parseTlv, which skips
 * 0x00/0xFF padding around entries and uses mark/reset to reread the length bytes.
 */
package app.tlv

import app.evm.tag.EmvTag
import app.evm.tag.EmvTagFactory
import nfc.tlv.TagAndLength
import nfc.tlv.Tlv
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

object TlvParser {
    fun findTlvs(data: ByteArray?, vararg tags: EmvTag): List<Tlv> {
        data ?: return emptyList()

        val tlvs = mutableListOf<Tlv>()
        val stream = ByteArrayInputStream(data)

        while (stream.available() > 0) {
            // When no TLV can be parsed, keep going only if at least two bytes remain, otherwise
            // stop; parseTlv has already consumed bytes in that case, so the loop still advances.
            val tlv = parseTlv(stream) ?: if (stream.available() < 2) break else continue

            when {
                // A matching TLV is added whole and not searched further, so matches nested inside
                // it are not returned separately.
                tags.contains(tlv.tag) -> tlvs.add(tlv)
                tlv.tag.isConstructed ->
                    tlvs.addAll(findTlvs(tlv.valueBytes, *tags))
            }
        }

        return tlvs
    }

    fun sumLengths(tags: List<TagAndLength>?): Int {
        return tags?.sumOf { it.length } ?: 0
    }

    fun findFirstValue(data: ByteArray?, vararg tags: EmvTag): ByteArray? {
        data ?: return null

        val stream = ByteArrayInputStream(data)

        while (stream.available() > 0) {
            val tlv = parseTlv(stream) ?: if (stream.available() < 2) break else continue

            when {
                tags.contains(tlv.tag) -> return tlv.valueBytes
                // A primitive tag that does not match is skipped; a constructed one falls through
                // to a recursive search of its value.
                !tlv.tag.isConstructed -> continue
            }

            val result = findFirstValue(tlv.valueBytes, *tags)
            if (result != null) return result
        }

        return null
    }

    fun parseTagLengthPairs(data: ByteArray?): List<TagAndLength> {
        val result = mutableListOf<TagAndLength>()

        data
            ?.let { ByteArrayInputStream(it) }
            ?.let { stream ->
                while (stream.available() > 1) {
                    // Each entry is a tag followed by a length with no value bytes after it, and
                    // the loop needs at least two bytes left.
                    val tag = readTagBytes(stream).let { EmvTagFactory.fromBytes(it) }
                    val dataLength = readLength(stream)

                    result += TagAndLength(tag, dataLength)
                }
            }

        return result
    }

    private fun parseTlv(stream: ByteArrayInputStream): Tlv? {
        // Fewer than two bytes after the padding cannot hold a tag and a length.
        skipPadding(stream).takeIf { it.available() >= 2 } ?: return null

        // Read tag
        val tagBytes = readTagBytes(stream)

        // Read length
        stream.mark(0)
        // The length is decoded once to learn its value and how many bytes encode it, then the
        // stream is reset to the mark and those bytes are read again into lengthBuffer.
        val preLengthIsAvailable = stream.available()
        var dataLength = readLength(stream)
        val postLengthIsAvailable = stream.available()

        stream.reset()
        val lengthBuffer = ByteArray(preLengthIsAvailable - postLengthIsAvailable)

        // Rejects a missing length, including -1 at the end of the stream, and any length encoded
        // in more than four bytes, which bytesToInt cannot hold.
        if (lengthBuffer.isEmpty() || lengthBuffer.size > 4) return null

        stream.read(lengthBuffer, 0, lengthBuffer.size)
        // This is the raw length bytes read as an integer, not the decoded length; it equals 128
        // only for the single byte 0x80.
        val dataLengthInt = HexUtils.bytesToInt(lengthBuffer)

        // Read data
        val tag = EmvTagFactory.fromBytes(tagBytes)

        val dataBuffer: ByteArray

        when (dataLengthInt) {
            // Indefinite length form: the value runs until two consecutive zero bytes
            128 -> {
                // measureIndefiniteLength marks the value start, so reset returns there;
                // subtracting 2 leaves the two terminating zeros unread for skipTrailingPadding.
                // For example, value bytes 01 02 00 00 measure 4, so dataLength is 2.
                dataLength = (measureIndefiniteLength(stream) ?: return null) - 2
                dataBuffer = ByteArray(dataLength)
                stream.reset()
                stream.read(dataBuffer, 0, dataLength)
            }

            else -> {
                // A negative length comes from readLength reaching the end of the stream; a length
                // longer than the remaining bytes rejects the TLV.
                if (stream.available() < dataLength || dataLength < 0) return null
                dataBuffer = ByteArray(dataLength)
                stream.read(dataBuffer, 0, dataLength)
            }
        }

        // Skipping trailing padding
        skipTrailingPadding(stream)

        // The Tlv keeps the decoded length, the raw length bytes and the value.
        return Tlv(tag, dataLength, lengthBuffer, dataBuffer)
    }

    // Counts the bytes up to and including the two zero bytes that end an indefinite length value
    private fun measureIndefiniteLength(stream: ByteArrayInputStream): Int? {
        var length = 0

        stream.mark(0)

        // Starts non-zero so that a single first zero byte cannot end the value
        var previousByte = 1

        while (true) {
            // Counts every byte read, including both zeros, so 05 00 00 gives 3; null if the
            // stream ends first.
            length++
            val byte = stream.read()
            if (byte < 0) return null

            if (previousByte == 0 && byte == 0) break
            previousByte = byte
        }

        return length
    }

    private fun readTagBytes(stream: ByteArrayInputStream): ByteArray {
        ByteArrayOutputStream().apply {
            var next: Byte = stream.read().toByte()
            write(next.toInt())
            // If the low five bits are all set, the tag number continues in the following bytes.
            if (next.toInt().and(0x1F) == 0x1F) {
                var tagNumberBuffer = stream.read()
                while (tagNumberBuffer >= 0) {
                    next = tagNumberBuffer.toByte()
                    write(next.toInt())
                    // A following byte ends the tag when bit 7 is clear, or when it is exactly
                    // 0x80; for 9F 02, the byte 0x02 has bit 7 clear, so the tag is two bytes.
                    if (!HexUtils.isBitSet(next.toInt(), 7) ||
                        (HexUtils.isBitSet(next.toInt(), 7) && next.toInt().and(0x7F) == 0)
                    ) break
                    tagNumberBuffer = stream.read()
                }
            }

            return toByteArray()
        }
    }

    private fun readLength(stream: ByteArrayInputStream): Int {
        // Read length
        var length = stream.read()
        if (length < 0) return -1

        // Above 0x80 the low 7 bits give the number of
        // subsequent bytes that encode the actual length.
        if (length > 0x80) {
            // For example, 0x82 0x01 0x00 reads two more bytes and gives 256; a first byte of
            // exactly 0x80 is returned as 128.
            length = readLongLength(stream, length)
        }

        return length
    }

    private fun readLongLength(stream: ByteArrayInputStream, longLength: Int): Int {
        val longLengthNumberOfBytes = (longLength and 0x7F)

        val finalLength: Int = (0..longLengthNumberOfBytes - 1).fold(0) { acc, i ->
            val nextByte = stream.read()
            // This is a non-local return, so if the stream ends partway through the length, the
            // whole function returns -1.
            if (nextByte < 0) return -1

            (acc shl 8) or (nextByte)
        }

        return finalLength
    }

    private fun skipTrailingPadding(stream: ByteArrayInputStream): ByteArrayInputStream {
        // Skipping 0x00 and 0xFF bytes
        stream.mark(0)
        var paddingByte = stream.read()
        // Re-marks before each read so the final reset leaves the stream on the first byte that is
        // not padding, or at the end.
        while (paddingByte == 0xFF || paddingByte == 0x00) {
            stream.mark(0)
            paddingByte = stream.read()
        }
        stream.reset()

        return stream
    }

    private fun skipPadding(stream: ByteArrayInputStream): ByteArrayInputStream {
        // Skipping 0x00 and 0xFF bytes
        stream.takeIf { it.available() >= 2 } ?: return stream

        // Skips only when at least two bytes remain, using the same mark-and-reset loop as
        // skipTrailingPadding.
        stream.mark(0)
        var paddingByte = stream.read()
        while (paddingByte == 0xFF || paddingByte == 0x00) {
            stream.mark(0)
            paddingByte = stream.read()
        }
        stream.reset()

        return stream
    }
}
