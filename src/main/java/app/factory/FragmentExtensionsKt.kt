package app.factory

import android.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Creates an AlertDialog for this Fragment.
 *
 * @return A new [AlertDialog] created with this fragment's [requireContext].
 */
fun Fragment.createFragmentAlertDialog(): AlertDialog = createAlertDialog(requireContext())
