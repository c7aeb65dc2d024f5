/*
 * Exception carrying an ErrorCode reason, a numeric status code and optional details.
 */
package com.fenretia.wallet.networking.model

import androidx.annotation.Keep
import app.errors.ErrorCode

@Keep
public data class DataException(
    val reason: ErrorCode,
    val statusCode: Int,
    val details: Any?
): Exception()
