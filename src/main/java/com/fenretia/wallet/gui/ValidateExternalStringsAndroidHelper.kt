/*
 * Holds four string resource ids from the components module as instance properties.
 */
package com.fenretia.wallet.gui

import com.fenretia.wallet.gui.components.R

class ValidateExternalStringsAndroidHelper {
    val message: Int = R.string.psw_message

    val add_message: Int = R.string.psw_add_message

    val your_profit: Int = R.string.psw_your_profit

    val claim: Int = R.string.psw_claim
}
