/*
 * Treats an instrument as supported when any entry in the repository has that instrument's id, so
 * an empty repository gives false.
 */
package app.deposit6

import app.instrument.InstrumentSupportChecker
import deposit5.TorviDexRepository

class TorviDexAttachmentResolverImpl(
    private val torviDexRepository: TorviDexRepository
) : InstrumentSupportChecker {
    override suspend fun isInstrumentSupported(instrumentId: String) =
        torviDexRepository.getAll()
            .any { it.instrument.id == instrumentId }
}
