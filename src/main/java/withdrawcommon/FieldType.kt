package withdrawcommon

/**
 * Type of a dynamic withdraw form field (WithdrawField / DetailsFields); UNKNOWN is the
 * fallback FieldTypeConverter reads for values this app does not know.
 */
enum class FieldType {
    TEXT_FIELD,
    PICKER,
    LABEL,
    PHONE_NUMBER,
    RADIO_BUTTON,
    DATE_PICKER,
    UNKNOWN
}
