package com.fenretia.wallet.nfcreader.utils

import android.nfc.tech.IsoDep
import app.evm.tag.EmvTag
import app.evm.tag.EmvTagFactory
import app.tlv.HexUtils
import app.tlv.TlvParser
import com.fenretia.wallet.nfcreader.model.EmvCard
import nfc.tlv.ApplicationFileLocator
import nfc.tlv.createValueBytes

/**
 * Reads a contactless payment card over ISO-DEP as an EMV terminal does: the payment directory (PPSE) names the card's
 * applications; each is selected, its processing options asked for with the data its PDOL names, and its records (the
 * AFL's) read until one holds the track 2 data, from which the card number and expiry are taken. A card that answers
 * none of this gives a card with no number.
 */
class EmvCardReader(private val isoDep: IsoDep) {

    fun readCard(): EmvCard {
        val card = EmvCard()
        val directory = transceive(select(PPSE))
        for (aid in TlvParser.findTlvs(directory, tag("4F")).map { it.valueBytes }) {
            val fci = transceive(select(aid)) ?: continue
            val pdol = TlvParser.parseTagLengthPairs(TlvParser.findFirstValue(fci, tag("9F38")))
            val processingOptions = transceive(getProcessingOptions(pdol.map { it.createValueBytes() })) ?: continue
            if (card.parseTrack2Data(processingOptions)) return card
            for (file in applicationFiles(processingOptions)) {
                for (record in file.firstRecord..file.lastRecord) {
                    if (card.parseTrack2Data(transceive(readRecord(file.sfi, record)))) return card
                }
            }
        }
        return card
    }

    /** The answer's data without its status word, or null when the status is not 90 00. */
    private fun transceive(command: ByteArray): ByteArray? {
        val answer = isoDep.transceive(command)
        if (answer.size < 2 || answer[answer.size - 2] != 0x90.toByte() || answer[answer.size - 1] != 0.toByte()) return null
        return answer.copyOf(answer.size - 2)
    }

    /** The AFL of a GPO answer (format 1: tag 80 after the 2-byte AIP; format 2: tag 94), one locator each 4 bytes. */
    private fun applicationFiles(processingOptions: ByteArray): List<ApplicationFileLocator> {
        val afl = TlvParser.findFirstValue(processingOptions, tag("94"))
            ?: TlvParser.findFirstValue(processingOptions, tag("80"))?.let { it.copyOfRange(minOf(2, it.size), it.size) }
            ?: return emptyList()
        return (0 until afl.size / 4).map { i ->
            ApplicationFileLocator(
                sfi = afl[i * 4].toInt().and(0xFF).ushr(3), firstRecord = afl[i * 4 + 1].toInt().and(0xFF),
                lastRecord = afl[i * 4 + 2].toInt().and(0xFF), isOfflineAuthentication = afl[i * 4 + 3].toInt() != 0
            )
        }
    }

    private fun tag(id: String): EmvTag = EmvTagFactory.fromBytes(HexUtils.hexToBytes(id))

    private fun select(name: ByteArray) = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, name.size.toByte()) + name + 0x00

    private fun getProcessingOptions(pdolValues: List<ByteArray>): ByteArray {
        val data = pdolValues.fold(ByteArray(0)) { all, value -> all + value }
        return byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0x00, 0x00, (data.size + 2).toByte(), 0x83.toByte(), data.size.toByte()) + data + 0x00
    }

    private fun readRecord(sfi: Int, record: Int) =
        byteArrayOf(0x00, 0xB2.toByte(), record.toByte(), (sfi.shl(3) or 4).toByte(), 0x00)

    private companion object {
        val PPSE = "2PAY.SYS.DDF01".toByteArray()
    }
}
