/*
 * Models the country picker's result: Success carries the chosen Country, while Cancelled and
 * Failed carry nothing.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import com.fenretia.wallet.commons.api.model.Country

sealed class NoticeAccent {
    data class Success(val country: Country) : NoticeAccent()
    object Cancelled : NoticeAccent()
    object Failed : NoticeAccent()
}
