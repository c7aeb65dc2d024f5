/*
 * Callbacks for an instrument nickname change (String id) or an instrument removal (Long id).
 */
package fee.mapping

interface InstrumentCallbacks {
    fun onNicknameChanged(instrumentId: String, nickname: String)
    fun onInstrumentRemoved(instrumentId: Long)
}
