package app.withdraw

import androidx.fragment.app.Fragment
import app.form.DynamicView

/**
 * Fragment of the withdraw flow that shows a withdraw option's dynamic fields (the flow's
 * createFragment builds it); the hosting screen reads the entered values back through getParams.
 */
abstract class WithdrawFragment : Fragment() {
    /** The entered field values by field id, or null while there are none. */
    abstract fun getParams(): Map<Int, DynamicView>?
}
