/*
 * Turns an ApiError into a P2pDataException, or into null when no mapping is known. handleApiError
 * dispatches on the error's subtype. A NonBffApiError goes through mapBusinessError, which picks
 * by code and, for some codes, also reads the message through mapPermissionError,
 * mapInvalidMobileNumber or mapBff1000Error. A BffApiError goes through mapStatusError, which
 * reads only the code. The class holds no state, and within each chain the first matching branch
 * wins.
 */
package com.fenretia.wallet.p2p.data.error

import app.apierror.ApiError
import app.apierror.ApiError.BffApiError
import app.apierror.ApiError.NonBffApiError
import app.apierror.ApiError.UnidentifiedApiError
import app.apierror.ApiErrorHandler

class P2pErrorTranslator : ApiErrorHandler<P2pDataException> {

    companion object {
        private const val NOT_ENOUGH_BALANCE = "NOT_ENOUGH_BALANCE"
        private const val PERMISSION_TO_PAY = "PERMISSION_TO_PAY"
        private const val INVALID_PARAMETER = "INVALID_PARAMETER"
        private const val BFF_1000 = "BFF_1000"
        private const val ONLY_SMT_AVAILABLE = "ONLY_SMT_AVAILABLE"
        private const val REQUEST_MONEY_LINK_EXPIRED = "REQUEST_MONEY_LINK_EXPIRED"
        private const val RECIPIENT_CANNOT_RECEIVE_PAYMENTS = "RECIPIENT_CANNOT_RECEIVE_PAYMENTS"
        private const val TRANSFER_NOT_ALLOWED = "TRANSFER_NOT_ALLOWED"
        /**
         * Unlike the other constants, this one is compared against the error message rather than
         * the code, and it includes the trailing period, so a message without it does not match.
         */
        private const val MOBILE_NUMBER_INVALID = "mobileNumber is invalid."
        private const val TRANSFER_AMOUNT_OVER_USER_LIMIT = "CW_1031"
        private const val TRANSFER_NOT_ALLOWED_CODE = "CW_1030"
        private const val ACCOUNT_NOT_FOUND_CODE = "CW_1029"
        private const val THE_BALANCE_IS_NOT_SUFFICIENT_CODE = "CW_1003"

        private const val NORMAL_TO_TEST = "NORMAL_TO_TEST"
        private const val TEST_TO_NORMAL = "TEST_TO_NORMAL"
        private const val NO_SUCH_RECIPIENT = "NO_SUCH_RECIPIENT"
        private const val DISALLOWED_PAYMENT = "DISALLOWED_PAYMENT"
        private const val NO_SUCH_CUSTOMER = "NO_SUCH_CUSTOMER"

        private const val PAYMENT_METHOD_NOT_AVAILABLE = "PAYMENT_METHOD_NOT_AVAILABLE"
        private const val TRANSFER_TO_RECIPIENT_NOT_ALLOWED = "TRANSFER_TO_RECIPIENT_NOT_ALLOWED"

        // DEPOSIT
        private const val PERMISSION_TO_DEPOSIT = "PERMISSION_TO_DEPOSIT"
        private const val LOCKED_REQUEST_ID_DOCUMENTS = "LOCKED_REQUEST_ID_DOCUMENTS"
    }

    /**
     * Used for INVALID_PARAMETER codes: only this exact message, ignoring case, yields
     * InvalidMobileNumber, and any other message gives null.
     */
    private fun mapInvalidMobileNumber(
        apiError: NonBffApiError
    ): P2pDataException? {
        return if (MOBILE_NUMBER_INVALID.equals(apiError.message, true)) {
            P2pDataException.InvalidMobileNumber
        } else null
    }

    /**
     * Every PERMISSION_TO_PAY error yields some exception: for example, the message
     * "recipient_cannot_receive_payments" gives RecipientCannotReceivePayments, while any
     * unrecognised message falls back to PermissionToPay.
     */
    private fun mapPermissionError(
        apiError: NonBffApiError
    ): P2pDataException {
        return if (RECIPIENT_CANNOT_RECEIVE_PAYMENTS.equals(apiError.message, true)) {
            P2pDataException.RecipientCannotReceivePayments
        } else if (LOCKED_REQUEST_ID_DOCUMENTS.equals(apiError.message, true)) {
            P2pDataException.LockedRequestIdDocuments
        } else {
            P2pDataException.PermissionToPay
        }
    }

    private fun mapBff1000Error(
        apiError: NonBffApiError
    ): P2pDataException? {
        // This when compares messages exactly, so case matters here, unlike the ignore-case checks
        // elsewhere; an unlisted message gives null.
        return when (apiError.message) {
            RECIPIENT_CANNOT_RECEIVE_PAYMENTS -> P2pDataException.RecipientCannotReceivePayments
            TRANSFER_NOT_ALLOWED -> P2pDataException.TransferNotAllowed
            TRANSFER_TO_RECIPIENT_NOT_ALLOWED -> P2pDataException.TransferToRecipientNotAllowed
            else -> null
        }
    }

    /**
     * Checks apiError.code ignoring case, from top to bottom; a code not listed here, or a code
     * whose message helper declines, gives null.
     */
    private fun mapBusinessError(
        apiError: NonBffApiError
    ): P2pDataException? {
        return if (NOT_ENOUGH_BALANCE.equals(apiError.code, true)) {
            P2pDataException.NotEnoughBalance
        } else if (PERMISSION_TO_PAY.equals(apiError.code, true)) {
            mapPermissionError(apiError)
        } else if (INVALID_PARAMETER.equals(apiError.code, true)) {
            mapInvalidMobileNumber(apiError)
        } else if (BFF_1000.equals(apiError.code, true)) {
            mapBff1000Error(apiError)
        } else if (PERMISSION_TO_DEPOSIT.equals(apiError.code, true) && LOCKED_REQUEST_ID_DOCUMENTS.equals(apiError.message, true)) {
            P2pDataException.LockedRequestIdDocuments
        } else if (NORMAL_TO_TEST.equals(apiError.code, true)) {
            P2pDataException.NormalToTest
        } else if (TEST_TO_NORMAL.equals(apiError.code, true)) {
            P2pDataException.TestToNormal
        } else if (NO_SUCH_RECIPIENT.equals(apiError.code, true)) {
            P2pDataException.NoSuchRecipient
        } else if (DISALLOWED_PAYMENT.equals(apiError.code, true)) {
            P2pDataException.DisallowedPayment
        } else if (NO_SUCH_CUSTOMER.equals(apiError.code, true)) {
            P2pDataException.NoSuchCustomer
        } else if (PAYMENT_METHOD_NOT_AVAILABLE.equals(apiError.code, true)) {
            P2pDataException.PaymentMethodNotAvailable
        } else {
            null
        }
    }

    /**
     * Maps BFF errors by code alone, ignoring case; the CW_ codes map to the SendCrypto cases, and
     * any other code gives null.
     */
    private fun mapStatusError(
        apiError: BffApiError
    ): P2pDataException? {
        return if (ONLY_SMT_AVAILABLE.equals(apiError.code, true)) {
            P2pDataException.OnlySmtAvailable
        } else if (REQUEST_MONEY_LINK_EXPIRED.equals(apiError.code, true)) {
            P2pDataException.RequestMoneyLinkExpired
        } else if (TRANSFER_AMOUNT_OVER_USER_LIMIT.equals(apiError.code, true)) {
            P2pDataException.SendCryptoTransferAmountOverUserLimitCode
        } else if (TRANSFER_NOT_ALLOWED_CODE.equals(apiError.code, true)) {
            P2pDataException.SendCryptoTransferNotAllowedCode
        } else if (ACCOUNT_NOT_FOUND_CODE.equals(apiError.code, true)) {
            P2pDataException.SendCryptoAccountNotFoundForUserCode
        } else if (THE_BALANCE_IS_NOT_SUFFICIENT_CODE.equals(apiError.code, true)) {
            P2pDataException.SendCryptoTheBalanceIsNotSufficientCode
        } else {
            null
        }
    }

    /**
     * Each ApiError subtype is routed to its own mapper, and a null result means this translator
     * has no P2P case for the error.
     */
    override fun handleApiError(httpStatus: Int, apiError: ApiError): P2pDataException? {
        return when (apiError) {
            is NonBffApiError -> {
                mapBusinessError(apiError)
            }
            is BffApiError -> {
                mapStatusError(apiError)
            }
            is UnidentifiedApiError -> {
                // An UnidentifiedApiError always yields null here.
                null
            }
        }
    }
}
