package app.kyc2

/**
 * Reasons carried by KycResult.Failure; cancellation is a separate result, not an error.
 */
sealed interface KycError {
    data object NotInitialized : KycError

    /** Нет обязательного разрешения. */
    data class PermissionDenied(val permission: String) : KycError

    /** Сессия просрочена. */
    data object SessionExpired : KycError

    /** Ошибка сервера. */
    data class ServerError(val message: String?) : KycError

    /** Внутренняя ошибка. */
    data object InternalError : KycError
}
