/*
 * Turns taps on ten digit cells, a backspace cell and an action cell into PIN entry, which is
 * mirrored on a PinEntriesView and reported to a SecureKeyboardClientPresenter. Both collaborators
 * are lateinit, so setPinEntriesView and setSecureKeyboardClientPresenter must run before the
 * first tap, or the access throws. Digits are stored in enteredDigits, sized by the entries view's
 * pinLength, and digitCount tracks how many are held until the PIN is complete.
 */
package com.fenretia.wallet.gui.components.login

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.wallet.paysafe.gui.components.R

/**
 * A Keyboard Widget to display and manage secure PIN Input.
 */
class SecureKeyboard @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val backspaceView: View by lazy { findViewById<View>(R.id.keyboard_cell_backspace) }
    private val actionView: View by lazy { findViewById<View>(R.id.keyboard_cell_action) }

    private lateinit var pinEntriesView: PinEntriesView
    private lateinit var secureKeyboardClientPresenter: SecureKeyboardClientPresenter

    private var digitCount = 0
    private var enteredDigits = IntArray(6)
    private var pinLength = 6

    init {
        LayoutInflater.from(context).inflate(R.layout.view_secure_keyboard, this, true)

        (0 until keyMapping.size()).map {
            // The digit cells registered here are the only views sent to pressDigit, so each id
            // passed there is a key of keyMapping.
            findViewById<View>(keyMapping.keyAt(it))
        }.forEach {
            it?.setOnClickListener(this)
        }
        backspaceView.setOnClickListener(this)
        actionView.setOnClickListener(this)
    }

    private fun pressDigit(viewId: Int) {
        // Once pinLength digits are held, further digits are ignored until backspace or reset.
        if (digitCount >= pinLength) return

        pinEntriesView.addDigit()
        // keyMapping turns the cell id into its digit, 0 to 9.
        enteredDigits[digitCount] = keyMapping[viewId]

        // onPinEntered fires once, when the last digit is stored. For pinLength 6 that is the
        // sixth press, and digitCount becomes 6. The same array instance is passed each time.
        if (digitCount == pinLength - 1) {
            digitCount++
            secureKeyboardClientPresenter.onPinEntered(enteredDigits)
        } else {
            digitCount++
        }
    }

    private fun pressBackspace() {
        // The entries view is told even at zero digits; PinEntries ignores that case itself.
        pinEntriesView.removeDigit()
        if (digitCount > 0) {
            digitCount--
        } else {
            // Backspace on an empty entry is reported to the presenter instead.
            secureKeyboardClientPresenter.onBackspacePressedWithoutEntry()
        }
    }

    fun reset() {
        // enteredDigits is not cleared; the next entry overwrites it from index 0.
        digitCount = 0
        pinEntriesView.clear()
    }

    fun slideUp() {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.sliding_up))
    }

    override fun onClick(v: View) = when {
        v == actionView -> secureKeyboardClientPresenter.onActionButtonPressed()
        v == backspaceView -> pressBackspace()
        else -> pressDigit(v.id)
    }

    fun setPinEntriesView(pinEntriesView: PinEntriesView) {
        this.pinEntriesView = pinEntriesView

        pinLength = pinEntriesView.pinLength
        // A new array of the view's length, so with pinLength 4 exactly four digits are stored and
        // onPinEntered receives an array of that size.
        enteredDigits = IntArray(pinLength)
    }

    fun setSecureKeyboardClientPresenter(secureKeyboardClientPresenter: SecureKeyboardClientPresenter) {
        this.secureKeyboardClientPresenter = secureKeyboardClientPresenter
    }

    companion object {

        private val keyMapping = object : SparseArray<Int>(10) {
            init {
                put(R.id.keyboard_cell_0, 0)
                put(R.id.keyboard_cell_1, 1)
                put(R.id.keyboard_cell_2, 2)
                put(R.id.keyboard_cell_3, 3)
                put(R.id.keyboard_cell_4, 4)
                put(R.id.keyboard_cell_5, 5)
                put(R.id.keyboard_cell_6, 6)
                put(R.id.keyboard_cell_7, 7)
                put(R.id.keyboard_cell_8, 8)
                put(R.id.keyboard_cell_9, 9)
            }
        }
    }
}
