package app.withdraw.api

import android.app.Activity
import androidx.fragment.app.Fragment
import app.form.FormField

/**
 * Entry point of the withdraw flow (implemented by WithdrawFlowImpl): starts it from a screen, and
 * builds the fragment that shows a withdraw option's dynamic fields.
 */
interface ErrorMapper {
    fun start(from: Activity)

    fun createFragment(dynamicFields: List<FormField>): Fragment
}
