/*
 * Compound view that pairs a selector with a numeric input field and a separate hint text. Its
 * value is reported as the selector's text, one space, then the input's text. All three child
 * views are looked up after inflation in init, so the inflated layout must contain views with
 * these ids.
 */
package app.ui.spinnerinput

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.Layouts
import app.res3.ViewIds
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView

class SpinnerInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val spinner: RedirectionSelectView
    private val input: InputView
    private val hintView: TextView

    init {
        inflate(context, Layouts.view_spinner_input, this)
        spinner = findViewById(ViewIds.redirection_select)
        input = findViewById(ViewIds.input)
        hintView = findViewById(ViewIds.hint_text)
        // Limits the input field to numbers.
        input.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    fun afterTextChanged(afterTextChanged: ((input: String) -> Unit)?) {
        // For example, selector text "A" and input "12" reach the callback as "A 12". Passing null
        // installs a listener that does nothing.
        this.input.afterTextChanged { this.notifyTextChanged(afterTextChanged, this, it) }
    }

    private fun notifyTextChanged(function: ((input: String) -> Unit)?, it: SpinnerInputLayout, s: String) {
        function?.invoke(it.spinner.text.toString() + " " + s)
    }

    /**
     * Uses the same joined format as the text-change callback, so an empty selector gives a
     * leading space, as in " 12".
     */
    fun getText() = spinner.text.toString() + " " + input.getText()

    fun setContainerHint(hint: String?) {
        this.input.setContainerHint(hint)
    }

    fun setError(error: String?) {
        // The hint is hidden while an error is shown and reappears once the error is null or
        // empty, so the two never show together.
        hintView.visibility = if (error.isNullOrEmpty()) View.VISIBLE else View.GONE
        this.input.setError(error)
    }

    fun setHint(hint: String?) {
        this.hintView.setText(hint)
    }

    fun setSpinnerHint(hint: String?) {
        this.spinner.hint = hint
    }

    fun setSpinnerOnClickListener(listener: View.OnClickListener?) {
        this.spinner.setOnClickListener(listener)
    }

    fun setSpinnerText(text: String?) {
        this.spinner.text = text
    }

}
