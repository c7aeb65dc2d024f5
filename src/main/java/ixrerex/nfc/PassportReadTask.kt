/*
 * Runs one passport read as a fixed sequence of authenticator steps, reporting progress through a
 * single mutable ReadResult. The reader-open, BAC and data-structure steps each return their own
 * result when they fail, which ends the read early. The later checks are not inspected here, and
 * only a thrown exception stops them. The state is advanced before each step, so when an exception
 * reaches the handler the state names the step that threw. Cancellation is always passed on to the
 * caller.
 */
package ixrerex.nfc

import com.ixrerex.core.extraction.nfc.core.communication.PassportAuthenticator
import com.ixrerex.core.extraction.nfc.core.communication.PassportReader
import com.ixrerex.core.extraction.nfc.core.data.ReadResult
import com.ixrerex.core.extraction.nfc.core.data.ReadState
import com.ixrerex.core.extraction.nfc.core.data.Verdict
import java.security.GeneralSecurityException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import net.sf.scuba.smartcards.CardServiceException

class PassportReadTask(private val authenticator: PassportAuthenticator) {
    suspend fun read(): ReadResult {
        // Without a document number no reader is created; the error names all three access fields
        // and is both published and returned.
        if (authenticator.tagAccessSpec.idNumber.isEmpty()) {
            val errorMessage = ReadResult(
                ReadState.BAC_CHECK, Verdict.ERROR, CardServiceException(
                    "Invalid BAC credentials! No.=${authenticator.tagAccessSpec.idNumber}, " +
                            "dob=${authenticator.tagAccessSpec.dateOfBirth}, doe=${authenticator.tagAccessSpec.dateOfExpiry}"
                )
            )
            authenticator.publishError(errorMessage)
            return errorMessage
        }

        // Starts with verdict NOT_AVAILABLE, which stays unless every step completes or the
        // exception handler changes it.
        val result = ReadResult(ReadState.INIT, Verdict.NOT_AVAILABLE)
        authenticator.publishProgress(result)

        // Only these three exception types are routed to the creation handler; any other exception
        // from createReader propagates out of read.
        val reader: PassportReader = try {
            authenticator.readerFactory.createReader(authenticator.tagAccessSpec)
        } catch (e: CardServiceException) {
            return authenticator.handlePassportReaderCreationException(e)
        } catch (e: GeneralSecurityException) {
            return authenticator.handlePassportReaderCreationException(e)
        } catch (e: IllegalArgumentException) {
            return authenticator.handlePassportReaderCreationException(e)
        }

        try {
            result.also {
                // The returns inside these let and also lambdas leave read itself, because both
                // functions are inline; the shared result is then discarded.
                reader.open().let { readerOpenResult ->
                    // validate false case
                    if (!readerOpenResult.isSuccess) {
                        return readerOpenResult
                    }
                    it.state = ReadState.BAC_CHECK
                }
                authenticator.handleBasicAccessControl(reader).let { bacHandlerResult ->
                    // validate false case
                    if (!bacHandlerResult.isSuccess) {
                        return bacHandlerResult
                    }
                    it.state = ReadState.READ_LDS
                }
                authenticator.readLogicalDataStructure(reader).let { lds ->
                    // validate false case
                    if (!lds.isSuccess) {
                        return lds
                    }
                    it.state = ReadState.PASSIVE_AUTH_DSC_CHECK
                }
                // From here on no step's outcome is checked; the verdict becomes SUCCESSFUL only
                // if all remaining steps finish without throwing.
                authenticator.checkDocumentSignerCertificate(reader)
                // Each pause can be cancelled. The resulting CancellationException is rethrown
                // below rather than handled as a read error.
                delay(500)
                it.state = ReadState.PASSIVE_AUTH_ROOT_CERT_CHECK
                authenticator.checkCountrySignerCertificateAuthoroty(reader)
                delay(500)
                it.state = ReadState.PASSIVE_AUTH_HASH_CHECK
                authenticator.checkDataGroupHashes(reader)
                delay(500)
                it.state = ReadState.ACTIVE_AUTH_CHECK
                authenticator.checkActiveAuthentication(reader)
                delay(500)
                it.state = ReadState.ADDITIONAL_DATA
                authenticator.getAdditionalData(reader)
                delay(500)
                it.state = ReadState.FACE_IMAGE
                authenticator.downloadFaceImage(reader)
                it.verdict = Verdict.SUCCESSFUL
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The handler receives result with the state of the failed step; result itself is
            // returned afterwards, not a value from the handler.
            authenticator.handlePassportReadingExceptions(e, result)
        }
        return result
    }
}
