package com.fenretia.wallet.moneytransfer.ui.payment

import app.moneytransfer.base.MoneyTransferView

/**
 * Contract between the 3DS challenge screen and its presenter.
 */
interface MoneyTransfer3dsContract {

    interface View : MoneyTransferView {

        /**
         * Should finish screen
         */
        fun closeScreen()

        /**
         * Set a cookie to for some URL
         */
        fun setCookie2(url: String?, value: String)

        /**
         * Should show error dialog and finish screen on dismiss
         */
        fun showErrorDialog()

        /**
         * Should finish screen
         */
        fun finishOnCancel()

        /**
         * Called when the challenge page redirected to the term URL
         */
        fun onSuccess()

        /**
         * Post [data] to [url]
         */
        fun postData(url: String, data: ByteArray)

        /**
         * Intent extra key holding the parcelable SendDirectResult this screen is started with.
         */
        companion object {

            const val EXTRA_SEND_DIRECT_RESULT = "EXTRA_SEND_DIRECT_RESULT"
        }
    }
}
