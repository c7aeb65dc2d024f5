package com.fenretia.chatbot.internal.utils.file

import app.attachment2.FileInfo

/**
 * A result is either Valid with the checked FileInfo or Invalid with one reason, the first check
 * that failed. Callers can match it exhaustively. AlreadyAdded carries the shortened file name.
 */
internal sealed interface FileValidationResult {

    /**
     * Successful file validation
     *
     * @param file information about the validated file
     */
    data class Valid(val file: FileInfo) : FileValidationResult

    /**
     * The result when the given file has failed the validation.
     *
     * @param reason Failure reason
     */
    data class Invalid(val reason: FailureReason) : FileValidationResult {

        /**
         * Reason on why file validation could have failed
         */
        sealed interface FailureReason {

            /**
             * The result when user attached file is above the max allowed size
             */
            data object AboveFileMaxSize : FailureReason

            /**
             * The result when user attached file is above the max allowed length of name
             */
            data object AboveFileNameLength : FailureReason

            /**
             * The result when user attached file is already added
             */
            data class AlreadyAdded(val fileName: String) : FailureReason

            /**
             * The result when user attached file is not in supported mime type
             */
            data object MimeTypeNotSupported : FailureReason
        }
    }
}
