/*
 * Shows one checkbox row for each deposit consent and reports toggles and link taps through
 * ConsentListener. The adapter reads items by position from the list it was given. Each bind sets
 * the text, with a link when one exists. It then restores the checked state while the listener is
 * detached, and finally attaches a new listener that captures the current model.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import deposit.preview.DepositPreviewConsentUiModel
import ui.binding.CheckboxLabelBinding

class DepositPreviewConsentAdapter(
    private val consentUiModels: MutableList<DepositPreviewConsentUiModel>,
    private val depositPreviewCheckBoxListener: ConsentListener
) :
    RecyclerView.Adapter<DepositPreviewConsentAdapter.ConsentViewHolder>() {

    override fun onBindViewHolder(holder: ConsentViewHolder, position: Int) {
        // The position indexes directly into the consent list.
        holder.bind(consentUiModels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = CheckboxLabelBinding.inflate(layoutInflater, parent, false)
        return ConsentViewHolder(
            binding,
            depositPreviewCheckBoxListener
        )
    }

    override fun getItemCount(): Int {
        return consentUiModels.size
    }

    class ConsentViewHolder(
        private val binding: CheckboxLabelBinding,
        private val onCheckedChangeListener: ConsentListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(consentUiModel: DepositPreviewConsentUiModel) {
            // When hyperlinkText is present, the message is shown with a link, and a tap on the
            // link passes the whole model to onLearnMoreClicked. Otherwise only the plain message
            // is shown.
            if (consentUiModel.hyperlinkText != null) {
                binding.view.setLinkText(
                    consentUiModel.message,
                    consentUiModel.hyperlinkText
                ) {
                    onCheckedChangeListener.onLearnMoreClicked(consentUiModel)
                }
            } else {
                binding.view.setText(consentUiModel.message)
            }
            // The previous item's listener is removed first, so restoring the state does not
            // report it under that item's keys.
            binding.view.setOnCheckedChangeListener(null)
            // The state comes from the model, so a recycled row shows this item's state rather
            // than the previous item's.
            binding.view.setChecked(consentUiModel.isChecked)
            binding.view.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    // The message is passed as the key argument and consentKey as the consentKey
                    // argument. The model's isChecked is not updated here, so the listener must
                    // track changes, or a rebound row shows the old state.
                    onCheckedChangeListener.onConsentChanged(
                        isChecked,
                        consentUiModel.message,
                        consentUiModel.consentKey
                    )
                }
            })
        }
    }

    /**
     * Receives checkbox toggles and link taps from every row of this adapter.
     */
    interface ConsentListener {
        fun onConsentChanged(isChecked: Boolean, key: String, consentKey: String)

        fun onLearnMoreClicked(consentUiModel: DepositPreviewConsentUiModel)
    }
}
