package com.ixrerex.core.extraction.nfc.core.mock

import com.ixrerex.core.extraction.nfc.core.LDSProviderInterface
import com.ixrerex.core.extraction.nfc.core.communication.NfcPassportReader
import com.ixrerex.core.extraction.nfc.core.communication.TagAccessSpec
import com.ixrerex.core.extraction.nfc.core.data.ReadResult
import com.ixrerex.core.extraction.nfc.core.data.ReadState
import com.ixrerex.core.extraction.nfc.core.data.Verdict
import com.ixrerex.core.extraction.nfc.core.models.CertificateModel

import java.io.IOException
import java.util.ArrayList
import java.util.SortedMap

import net.sf.scuba.smartcards.CardServiceException

import org.jmrtd.PassportService

/**
 * A class that allows us to use the NFCPassportReader as a mocking implementation
 */
class MockPassportReader
/**
 * Basic constructor for the mock implementation of NfcPassportReader
 * @param config The MockConfig which contains every necessary response to every step of the NFC process
 * @param service The PassportService we want to use for communicating with the IC
 * @param accessSpec The TagAccessSpec for this kind of tag
 */
    (
    // configuration capturing all return values
    private val config: MockConfig,
    service: PassportService?,
    accessSpec: TagAccessSpec?
) : NfcPassportReader(service!!, accessSpec!!) {
    // Always null, whatever the config holds.
    override val mrzString: String?
        /**
         * MRZ string of the mock reader
         * @return a null-String
         */
        get() = null

    @Throws(CardServiceException::class)
    override fun open(): ReadResult {
        val state = ReadState.INIT
        // A configured state returns its canned result after the 200 ms lookup delay; an
        // unconfigured state falls through to the real reader. A state mapped to null throws
        // instead of falling back.
        return if (config.containsKey(state)) config[state]!! else super.open()
    }

    override fun doBAC(): ReadResult {
        val state = ReadState.BAC_CHECK
        return if (config.containsKey(state)) config[state]!! else super.doBAC()
    }

    @Throws(CardServiceException::class)
    override fun readLDS(): ReadResult {
        val state = ReadState.READ_LDS
        return if (config.containsKey(state)) config[state]!! else super.readLDS()
    }

    @Throws(CardServiceException::class)
    override fun readLDS(downloadFaceImage: Boolean): ReadResult {
        val state = ReadState.READ_LDS
        // All readLDS overloads share READ_LDS, so a canned result ignores downloadFaceImage and
        // the LDS provider.
        return if (config.containsKey(state)) config[state]!! else super.readLDS(downloadFaceImage)
    }

    override fun readLDS(ldsInterface: LDSProviderInterface, downloadFaceImage: Boolean): ReadResult {
        val state = ReadState.READ_LDS
        return if (config.containsKey(state)) config[state]!! else super.readLDS(ldsInterface, downloadFaceImage)
    }

    override fun hasActiveAuth(): ReadResult {
        val state = ReadState.ACTIVE_AUTH_CHECK
        return if (config.containsKey(state)) config[state]!! else super.hasActiveAuth()
    }

    override fun doActiveAuth(): ReadResult {
        throw RuntimeException("not yet implemented!")
    }

    override fun downloadImage(): ReadResult {
        val state = ReadState.FACE_IMAGE
        return if (config.containsKey(state)) config[state]!! else super.downloadImage()
    }

    override fun getPassportDataDetails(): ReadResult {
        val state = ReadState.ADDITIONAL_DATA
        return if (config.containsKey(state)) config[state]!! else super.getPassportDataDetails()
    }

    override fun checkDSC(): ReadResult {
        val state = ReadState.PASSIVE_AUTH_DSC_CHECK
        return if (config.containsKey(state)) config[state]!! else super.checkDSC()
    }

    @Throws(IOException::class)
    override fun checkHashes(): List<ReadResult> {
        val state = ReadState.PASSIVE_AUTH_HASH_CHECK
        // With no canned entry the real hash check runs; with one whose data is null, the result
        // is an empty list.
        return if (config.containsKey(state)) {
            val resultList: MutableList<ReadResult> = ArrayList()
            val result = config[state]!!
            if (result.data != null) {
                // the stored data maps data group numbers to their hash verdicts
                @Suppress("UNCHECKED_CAST")
                for ((key, dgGroup) in result.data!! as SortedMap<Int, Verdict?>) {
                    // Data must be a SortedMap from data group number to verdict, giving one
                    // result per group in ascending order, e.g. {1: v1, 2: v2} yields group 1 then
                    // group 2. A null verdict throws.
                    resultList.add(ReadResult(ReadState.PASSIVE_AUTH_HASH_CHECK, dgGroup!!, key))
                }
            }
            resultList
        } else super.checkHashes()
    }

    override fun checkTrustAnchor(certificateModel: CertificateModel): ReadResult {
        val state = ReadState.PASSIVE_AUTH_ROOT_CERT_CHECK
        return if (config.containsKey(state)) config[state]!! else super.checkTrustAnchor(certificateModel)
    }
}
