/*
 * Extends TextInputLayout so that the error or helper text view is right-aligned each time it is
 * switched on or off. Each override calls super first, then finds the text view by its Material id
 * and widens the containers around it so that END gravity has room to act.
 */
package com.solvibex.skrillpayments.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvibex.skrillpayments.R

/**
 * A text input layout with a helper text and an error displayed to the right.
 */
class TextInputLayoutAlignedRight(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {

    private fun alignTextRight(textView: TextView?) {
        try {
            // The second child, and that child's own first child, are stretched to MATCH_PARENT.
            // Any exception here is reported to Crashlytics and not rethrown.
            val container = getChildAt(1)
            if (container is ViewGroup) {
                container.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                container.getChildAt(0)?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            textView?.gravity = Gravity.END
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        // May be null when no error view exists; alignTextRight then only widens the containers.
        val errorView = findViewById<TextView>(R.id.textinput_error)
        alignTextRight(errorView)
    }

    override fun setHelperTextEnabled(enabled: Boolean) {
        super.setHelperTextEnabled(enabled)
        val helperView = findViewById<TextView>(R.id.textinput_helper_text)
        alignTextRight(helperView)
    }
}
