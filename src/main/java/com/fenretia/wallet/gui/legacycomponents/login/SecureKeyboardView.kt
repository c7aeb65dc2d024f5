/*
 * Turns taps on an inflated on-screen keypad into a fixed-length PIN held in an int array, and
 * shows each digit as a mark on a linked PinEntryView. Clicks from the ten digit cells, the
 * backspace cell and the action cell all reach onClick, which routes them to digit entry, deletion
 * or the presenter. A cursor index counts the stored digits, and when it reaches the PIN length
 * the presenter receives the array. Both the presenter and the PinEntryView must be set before any
 * key is tapped, and setPinEntryView also sets the PIN length.
 */
package com.fenretia.wallet.gui.legacycomponents.login

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.fenretia.wallet.components.input.pinentry.PinEntryView
import com.fenretia.wallet.gui.components.R

class SecureKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val viewAction: View
    private val viewBackspace: View
    private lateinit var secureKeyboardClientPresenter: SecureKeyboardClientPresenter
    private lateinit var pinEntryView: PinEntryView
    /**
     * Sized to the default until setPinEntryView replaces it with an array of the entry view's
     * length; this same array is passed to onPinEntered.
     */
    private var pinEntryArray = IntArray(DEFAULT_PIN_CODE_LENGTH)
    /**
     * Index of the next free slot, from 0 up to pinCodeLength; it equals pinCodeLength once the
     * PIN is complete.
     */
    private var cursorIndex: Int = 0
    private var pinCodeLength: Int = DEFAULT_PIN_CODE_LENGTH

    init {
        LayoutInflater.from(context).inflate(R.layout.view_secure_keyboard, this, true)
        viewBackspace = this.findViewById(R.id.keyboard_cell_backspace)
        viewAction = this.findViewById(R.id.keyboard_cell_action)

        // Only ids that are keys in KEY_MAPPING get this listener, so any view reaching onClick's
        // else branch is a digit cell; a cell missing from the layout is skipped.
        KEY_MAPPING.run {
            (0 until size()).forEach { index ->
                val keyResId: Int = keyAt(index)
                findViewById<View>(keyResId)?.also {
                    it.setOnClickListener(this@SecureKeyboardView)
                }
            }
        }
        viewBackspace.setOnClickListener(this)
        viewAction.setOnClickListener(this)
    }

    fun setSecureKeyboardClientPresenter(secureKeyboardClientPresenter: SecureKeyboardClientPresenter) {
        this.secureKeyboardClientPresenter = secureKeyboardClientPresenter
    }

    fun setPinEntryView(pinEntryView: PinEntryView) {
        this.pinEntryView = pinEntryView
        pinCodeLength = pinEntryView.pinLength
        pinEntryArray = IntArray(pinCodeLength)
    }

    fun show() {
        // Only plays the slide animation; visibility is not changed here or in hide.
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.sliding_up))
    }

    fun hide() {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.sliding_down))
    }

    override fun onClick(v: View) {
        when (v) {
            viewAction -> secureKeyboardClientPresenter.onActionButtonPressed()
            viewBackspace -> processOnBackPressed()
            else -> processNumericButtonPressed(v.id)
        }
    }

    private fun processNumericButtonPressed(viewId: Int) {
        // Once the PIN is full, further digits are ignored until backspace or reset moves the
        // cursor back.
        if (cursorIndex >= pinCodeLength) return
        pinEntryView.addDigit()
        pinEntryArray[cursorIndex] = KEY_MAPPING[viewId]
        // With length 6, the sixth digit lands at index 5, the cursor moves to 6 and the presenter
        // gets the array. The cursor moves before the callback, so a reset() called from inside
        // the callback is not undone.
        if (cursorIndex == pinCodeLength - 1) {
            cursorIndex++
            secureKeyboardClientPresenter.onPinEntered(pinEntryArray)
            return
        }
        cursorIndex++
    }

    private fun processOnBackPressed() {
        pinEntryView.removeDigit()
        if (cursorIndex > 0) {
            cursorIndex--
        } else {
            secureKeyboardClientPresenter.onBackspacePressedWithoutEntry()
        }
    }

    /**
     * Rewinds the cursor and clears the entry view's marks; the next entry overwrites the digits
     * still stored in the array.
     */
    fun reset() {
        cursorIndex = 0
        pinEntryView.reset()
    }

    companion object {
        // Maps each digit cell's view id to the digit it enters.
        private val KEY_MAPPING = object : SparseArray<Int>(10) {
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
        private const val DEFAULT_PIN_CODE_LENGTH = 6
    }
}
