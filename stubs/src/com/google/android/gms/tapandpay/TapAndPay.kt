// Stand-in for Google Pay's com.google.android.gms.tapandpay.TapAndPay (play-services-tapandpay is a
// private SDK, not served here). Only the entry point the app calls.
package com.google.android.gms.tapandpay

import android.content.Context

object TapAndPay {

    /** A client bound to the given context or activity. */
    @JvmStatic
    fun getClient(context: Context): TapAndPayClient = TapAndPayClient(context)
}
