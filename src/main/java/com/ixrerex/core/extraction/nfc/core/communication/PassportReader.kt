/*
 * Declares the operations a passport chip reader exposes. Every method except getMrzString reports
 * its outcome as a ReadResult, and checkHashes returns a list of them. Only open, checkHashes and
 * readLDS declare checked exceptions, so Java callers must handle those three.
 */
package com.ixrerex.core.extraction.nfc.core.communication

import com.ixrerex.core.extraction.nfc.core.data.ReadResult
import com.ixrerex.core.extraction.nfc.core.models.CertificateModel
import java.io.IOException
import java.security.GeneralSecurityException
import net.sf.scuba.smartcards.CardServiceException

interface PassportReader {
    @Throws(CardServiceException::class, IOException::class, GeneralSecurityException::class)
    fun open(): ReadResult
    @Throws(IOException::class)
    fun checkHashes(): List<ReadResult>
    fun doBAC(): ReadResult
    fun checkDSC(): ReadResult
    fun hasActiveAuth(): ReadResult
    fun doActiveAuth(): ReadResult
    fun checkTrustAnchor(certificateModel: CertificateModel): ReadResult
    fun getMrzString(): String?
    fun getPassportDataDetails(): ReadResult
    fun downloadImage(): ReadResult
    /**
     * The face image stays excluded unless the caller passes true.
     */
    @Throws(CardServiceException::class)
    fun readLDS(downloadFaceImage: Boolean = false): ReadResult
}
