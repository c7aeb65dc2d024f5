package activityresult

import androidx.fragment.app.FragmentActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment

/**
 * Shows the standard error dialog (title "Error", one OK button) with the given message on the
 * activity's fragment manager.
 */
fun showErrorDialog(activity: FragmentActivity, message: String) {
    val configuration =
        ConfigurableDialogFragment.Configuration.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .build()
    ConfigurableDialogFragment.newInstance(configuration).show(activity.supportFragmentManager, "ERROR_DIALOG")
}
