/*
 * Callback contract through which a DataException is reported to an implementer.
 */
package obrovia.callbacks

import com.fenretia.wallet.networking.model.DataException

interface DataExceptionListener {
    fun onDataError(error: DataException)
}
