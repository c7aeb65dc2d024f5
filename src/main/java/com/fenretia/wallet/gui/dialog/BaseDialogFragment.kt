package com.fenretia.wallet.gui.dialog

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Common base of the app's dialog fragments (AppCompat-themed dialogs).
 */
abstract class BaseDialogFragment : AppCompatDialogFragment()
