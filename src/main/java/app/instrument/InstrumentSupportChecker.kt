package app.instrument

/**
 * A checker for instrumentSupported that accepts instrument id.
 *
 */
interface InstrumentSupportChecker {

    /**
     * Check if the instrument is supported.
     *
     * @param instrumentId The id of the instrument.
     */
    suspend fun isInstrumentSupported(instrumentId: String): Boolean
}
