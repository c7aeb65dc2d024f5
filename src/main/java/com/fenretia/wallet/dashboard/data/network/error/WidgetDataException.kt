/*
 * Sealed set of widget API failures, one object for each error code that WidgetErrorTranslator
 * recognises.
 */
package com.fenretia.wallet.dashboard.data.network.error

import androidx.annotation.Keep

@Keep
sealed class WidgetDataException : Throwable() {

    data object InvalidParameter : WidgetDataException()

    data object InvalidWidgetCode : WidgetDataException()
}
