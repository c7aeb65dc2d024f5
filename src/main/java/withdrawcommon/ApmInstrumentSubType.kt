package withdrawcommon

/**
 * Sub-type of an alternative payment method (APM) withdraw instrument; UNKNOWN is the
 * fallback ApmInstrumentSubTypeConverter reads for values this app does not know.
 */
enum class ApmInstrumentSubType {
    INTERAC_ETRANSFER,
    PIX,
    UNKNOWN
}
