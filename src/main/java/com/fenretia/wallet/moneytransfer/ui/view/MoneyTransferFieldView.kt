/*
 * Compound form field that shows either a button or a message box and opens
 * MoneyTransferBottomSheetView to edit the value. setupFields builds a fresh sheet from the public
 * properties, wires both child views to open it, and shows any default value. Confirming in the
 * sheet calls onConfirm here, which swaps the visible child and forwards the text to
 * onConfirmClickListener. The reported value comes from the sheet once it has been shown, and from
 * defaultFieldValue before that.
 */
package com.fenretia.wallet.moneytransfer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import com.fenretia.wallet.components.message.MessageBoxView
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.moneytransfer.R
import app.form.spinner.ErrorListener
import app.form.spinner.FormField
import app.transfer.labels.TransferFieldLabels
import activityresult.isNonBlank

/**
 * parentFragmentManager, fieldName and valuePattern must be assigned before setupFields.
 * fieldWithValue and setError use bottomSheet, which exists only
 * after setupFields.
 */
class MoneyTransferFieldView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    FormField,
    ErrorListener,
    BottomSheetInput.OnConfirmClickListener {

    private lateinit var bottomSheet: MoneyTransferBottomSheetView
    /**
     * Chooses the source of getFieldWithValue, since the sheet's view and text exist only after it
     * has been shown.
     */
    private var sheetShown = false
    lateinit var parentFragmentManager: FragmentManager
    lateinit var fieldName: String
    lateinit var valuePattern: String
    var fieldMandatory: Boolean = false
    var onConfirmClickListener: BottomSheetInput.OnConfirmClickListener? = null
    override fun getDefaultValue(): String = defaultFieldValue.orEmpty()

    var defaultFieldValue: String? = null

    private val button : Button
    private val messageBox : MessageBoxView

    init {

        // Inflating with this as root attaches the layout directly inside this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_message, this)
        button = view.findViewById(R.id.addMessage)
        messageBox = view.findViewById(R.id.messageBox)
    }


    private fun createClickListener(parentFragmentManager: FragmentManager): OnClickListener {
        return OnClickListener {
            bottomSheet.apply {
                // Skips the call if the sheet is already added, so a second tap does not show the
                // same fragment twice.
                if (!isAdded) {
                    // The fragment is tagged with the field name.
                    show(parentFragmentManager, this@MoneyTransferFieldView.fieldName)
                    this@MoneyTransferFieldView.sheetShown = true
                    setOnConfirmClickListener(this@MoneyTransferFieldView)
                }
            }
        }
    }


    override fun getField(): String = fieldName

    override fun getFieldWithValue(): Map<String, String> =
        if (sheetShown) bottomSheet.fieldWithValue else mapOf(fieldName to defaultFieldValue.orEmpty())

    override fun isMandatory(): Boolean = fieldMandatory

    /**
     * An empty message brings the button back and hides the message box.
     */
    override fun onConfirm(message: String) {
        messageBox.text = message
        if(message.isNotEmpty()){
            button.visibility= GONE
            messageBox.visibility = VISIBLE
        } else {
            button.visibility= VISIBLE
            messageBox.visibility= GONE
        }
        onConfirmClickListener?.onConfirm(message)
    }

    override fun setError(error: String?) {
        bottomSheet.setError(error)
    }

    fun setupFields() {
        bottomSheet = MoneyTransferBottomSheetView.newInstance(
            fieldName,
            fieldMandatory,
            valuePattern,
            defaultFieldValue
        )
        // Reset because each setupFields call creates a new sheet that has not been shown yet.
        sheetShown = false

        button.setOnClickListener(createClickListener(parentFragmentManager))
        button.setButtonTitle(TransferFieldLabels.getFieldLabel(resources, fieldName))

        // The message box opens the same sheet, so a shown value can be edited by tapping it.
        messageBox.setOnClickListener(createClickListener(parentFragmentManager))

        if (defaultFieldValue.isNonBlank()) {
            messageBox.visibility = VISIBLE
            messageBox.text = defaultFieldValue
            // The default value is shown in edit mode, whereas showMessage switches to preview
            // mode.
            messageBox.setEditMode()
            button.visibility= GONE
        }
    }

    /**
     * Only changes what is displayed: it neither calls onConfirmClickListener nor changes the
     * value that getFieldWithValue reports.
     */
    fun showMessage(message: String){
        button.visibility= GONE
        messageBox.text = message
        messageBox.visibility= VISIBLE
        messageBox.setPreviewMode()
    }
}
