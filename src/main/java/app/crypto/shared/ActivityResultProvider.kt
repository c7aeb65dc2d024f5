/*
 * Supplies a host Fragment and a contract that launches a tax ID submission and yields a Boolean
 * result.
 */
package app.crypto.shared

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.crypto3.TaxIdAction

interface ActivityResultProvider {
    fun getFragment(): Fragment
    fun getContract(): ActivityResultContract<TaxIdAction.SubmitTaxId, Boolean>
}
