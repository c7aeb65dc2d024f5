/*
 * Adds a companion extension that builds a fixed-text, non-cancelable OK dialog and shows it at
 * once under the "ok_dialog" tag.
 */
package dialogs

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import dialogres.ResourceIds

/**
 * Being non-cancelable, back presses and outside taps don't dismiss it; onOkClickListener may be
 * null.
 */
fun ConfigurableDialogFragment.Companion.showOkDialog(
    activity: Activity,
    fragmentManager: FragmentManager,
    onOkClickListener: ConfigurableDialogFragment.OnClickListener?
) = newInstance(
    ConfigurableDialogFragment.Configuration.Builder(activity)
        .setTitle(ResourceIds.okDialogTitle)
        .setMessage(ResourceIds.okDialogMessage)
        .setPositiveButton(R.string.ok, onOkClickListener)
        .setCancelable(false)
        .build()
).show(fragmentManager, "ok_dialog")
