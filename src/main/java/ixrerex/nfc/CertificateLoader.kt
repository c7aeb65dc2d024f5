/*
 * Fills a CertificateModel from a zip stream of certificate files, one X.509 certificate per
 * entry, keyed by the first three characters of the entry name. Loading is all or nothing: the
 * model is cleared first, and any exception while reading clears it again and is only logged.
 */
package ixrerex.nfc

import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.nfc.core.models.CertificateModel
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.zip.ZipInputStream
import org.jmrtd.Util

class CertificateLoader(private val certificateModel: CertificateModel, private val inputStream: InputStream) {
    fun load() {
        // Bouncy Castle is tried first; the platform default provider is used only if that lookup
        // throws.
        val certificateFactory: CertificateFactory = try {
            CertificateFactory.getInstance("X.509", Util.getBouncyCastleProvider())
        } catch (e: Exception) {
            // fall back to the default provider
            CertificateFactory.getInstance("X.509")
        }
        try {
            certificateModel.clear()
            ZipInputStream(inputStream).use { zipInputStream ->
                var entry = zipInputStream.nextEntry
                while (entry != null) {
                    certificateModel.validateFilename(entry.name)
                    // Parses only the current entry; a certificate that is not X.509 is skipped
                    // without error.
                    val certificate: Certificate = certificateFactory.generateCertificate(zipInputStream)
                    val x509Certificate = certificate as? X509Certificate
                    // For "ABC_root.cer" the key is "ABC"; a name shorter than three characters
                    // throws, which empties the whole model.
                    val keyId = entry.name?.substring(0, 3)
                    if (keyId != null && x509Certificate != null) {
                        certificateModel.add(keyId, x509Certificate)
                    }
                    entry = zipInputStream.nextEntry
                }
                Log.d("CertificateModel", "certificates extracted")
            }
        } catch (e: Exception) {
            certificateModel.clear()
            Log.e("CertificateModel", "error reading certificate files", e)
        }
    }
}
