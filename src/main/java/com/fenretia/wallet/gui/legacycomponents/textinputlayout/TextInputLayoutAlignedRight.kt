package com.fenretia.wallet.gui.legacycomponents.textinputlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.fenretia.wallet.gui.components.R

/**
 * Makes the error/helper text aligned to the view's end (right/rtl aligned) programmatically
 * by overriding the setErrorEnabled/setHelperTextEnabled methods and changing the alignment there.
 */
class TextInputLayoutAlignedRight(context: Context, attrs: AttributeSet) : TextInputLayout(
    context,
    attrs
) {

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        // Applied after super, since enabling may create the error view. VIEW_END follows layout
        // direction, so RTL text ends up left-aligned.
        findViewById<TextView>(R.id.textinput_error)?.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
    }

    override fun setHelperTextEnabled(enabled: Boolean) {
        super.setHelperTextEnabled(enabled)
        // Same alignment rule for the helper text view.
        findViewById<TextView>(R.id.textinput_helper_text)?.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
    }
}
