/*
 * Implements FragmentLauncher for transactions. createFragment builds a new widget fragment on
 * each call, and launch hands the calling activity to the injected companion to open the
 * all-transactions screen.
 */
package app.dates

import android.app.Activity
import androidx.fragment.app.Fragment
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment
import app.transactions.shared.FragmentLauncher

class TransactionsNavigationImpl(private val allTransactionsActivityCompanion: AllTransactionsActivity.Companion) :
    FragmentLauncher {

    override fun createFragment(): Fragment = TransactionsWidgetFragment.newInstance()

    override fun launch(from: Activity) {
        allTransactionsActivityCompanion.start(from)
    }

}
