package app.kyc.model

/**
 * Document Upload in progress status
 */
enum class DocumentUploadStatus {
    /**
     * Declaration order fixes the ordinal values, so reordering entries changes them.
     */
    NOT_UPLOADED,
    IN_PROGRESS,
    UNKNOWN
}
