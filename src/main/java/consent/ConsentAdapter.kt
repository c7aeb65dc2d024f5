/*
 * Shows a fixed list of consent items as checkboxes in a RecyclerView and passes each user toggle
 * to a ConsentListener, together with that item's message and consent keys. Each holder inflates
 * one checkbox layout. bind runs again whenever a holder is reused, resetting the text, the
 * checked state and the change listener for the new item. The adapter never changes its list when
 * a box is toggled.
 */
package consent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.CheckboxLabelBinding
import app.p2p.model.ConsentUiModel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView

class ConsentAdapter(
    private val consentUiModels: List<ConsentUiModel>,
    private val listener: ConsentListener
) : RecyclerView.Adapter<ConsentAdapter.ConsentViewHolder>() {

    override fun onBindViewHolder(holder: ConsentViewHolder, position: Int) {
        holder.bind(consentUiModels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentViewHolder {
        val binding = CheckboxLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsentViewHolder(binding, listener)
    }

    override fun getItemCount(): Int = consentUiModels.size

    class ConsentViewHolder(
        private val binding: CheckboxLabelBinding,
        private val onCheckedChangeListener: ConsentListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(consentUiModel: ConsentUiModel) {
            binding.checkbox.apply {
                setText(consentUiModel.message)
                // The previous item's listener is removed first, so restoring the state does not
                // report it under that item's keys.
                setOnCheckedChangeListener(null)
                setChecked(consentUiModel.isChecked)

                // A new listener is made on each bind and captures this item's keys, so a toggle
                // reports the item now shown rather than one bound earlier.
                setOnCheckedChangeListener(object: CheckboxView.OnCheckedChangeListener{
                    override fun onCheckedChanged(isChecked: Boolean) {
                        onCheckedChangeListener.onConsentToggled(
                            isChecked,
                            consentUiModel.messageKey,
                            consentUiModel.consentKey
                        )
                    }
                })
            }
        }
    }

    /**
     * Declared as a fun interface, so a lambda can be passed as the listener.
     */
    fun interface ConsentListener {
        fun onConsentToggled(isChecked: Boolean, messageKey: String, consentKey: String)
    }
}
