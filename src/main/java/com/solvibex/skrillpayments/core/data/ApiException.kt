package com.solvibex.skrillpayments.core.data

import com.solvibex.skrillpayments.core.network.error.ErrorType

/**
 * A failed call of the v2 screens' API layer: what went wrong ([errorType]), the HTTP status
 * ([code], 0 when there was no response) and the error body or detail the server sent, if any.
 * The presenters read these under several names; they are all the same three values.
 */
class ApiException(
    @JvmField val errorType: ErrorType,
    @JvmField val code: Int,
    @JvmField val detail: Any?
) : Exception("API error $errorType ($code)") {

    @JvmField val errorCode: ErrorType = errorType

    @JvmField val statusCode: Int = code

    @JvmField val httpCode: Int = code

    @JvmField val payload: Any? = detail

    @JvmField val data: Any? = detail

    @JvmField val errorBody: Any? = detail

    @JvmField val error: Any? = detail

    @JvmField val errorResponse: Any? = detail

    fun getStatusCode(): Int = code

    companion object {
        @JvmStatic
        fun create(errorType: ErrorType, code: Int, detail: Any?): ApiException = ApiException(errorType, code, detail)
    }
}
