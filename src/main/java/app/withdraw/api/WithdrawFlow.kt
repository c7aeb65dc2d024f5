package app.withdraw.api

import android.app.Activity
import androidx.fragment.app.Fragment
import app.form.FormField

/**
 * Entry point of the withdraw flow (implemented by WithdrawFlowImpl): starts it from a screen, and
 * builds the fragment that shows a withdraw option's dynamic fields.
 */
interface WithdrawFlow {
    fun start(from: Activity)

    fun createFragment(dynamicFields: List<FormField>): Fragment

    /**
     * A withdraw card was added (WithdrawAddCardActivity): the flow starts again, so the options
     * list is reloaded with the new card, and the add-card screen closes.
     */
    fun onCardAdded(from: Activity) {
        start(from)
        from.finish()
    }
}
