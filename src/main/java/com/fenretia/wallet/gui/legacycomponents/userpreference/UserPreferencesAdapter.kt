/*
 * Shows a list of on/off preferences in a RecyclerView, where each row pairs a list item's title
 * and subtitle with a switch. Binding a row copies the switch state into the shared
 * UserPreferencesUiModel (its isChecked is mutable) and reports each toggle through
 * OnCheckedListener. A row's subtitle is either plain text, text with one clickable part that
 * reports a URL, or, when its description is hidden, a fully clickable alternative text that
 * reports the model. The caller's items list is shared, so changes made here or through
 * updatePushNotificationState are seen by both sides.
 */
package com.fenretia.wallet.gui.legacycomponents.userpreference

import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.listitem.GenericListItemView
import com.fenretia.wallet.gui.components.databinding.ItemUserPreferenceBinding

/**
 * Clears the subtitle when a model's description is hidden.
 */
private const val EMPTY_STRING = ""

class UserPreferencesAdapter(
    private val context: Context,
    private val items: List<UserPreferencesUiModel>,
    private val onCheckedListener: OnCheckedListener,
    private val isSignUpFlow: Boolean = false
) : RecyclerView.Adapter<UserPreferencesAdapter.UserPreferenceViewHolder>() {

    /**
     * Callbacks the host implements to react to row toggles and taps.
     */
    interface OnCheckedListener {
        /**
         * The adapter passes its isSignUpFlow value as the isOfflineMode argument.
         */
        fun onCheck(userPreferencesUiModel: UserPreferencesUiModel, isOfflineMode: Boolean = false)
        fun onHyperlinkTextClicked(url: String)
        fun onIconClicked(uiModel: UserPreferencesUiModel)
        fun onPushNotificationsCheck(isChecked: Boolean)
    }

    override fun getItemCount(): Int = items.size

    // The push notification preference is the first item of the list
    fun updatePushNotificationState(pushNotificationItem: UserPreferencesUiModel) {
        // Writing into the shared model keeps later rebinds consistent, and notifyItemChanged(0)
        // rebinds only that first row.
        items[0].isChecked = pushNotificationItem.isChecked
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: UserPreferenceViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserPreferenceViewHolder {
        val binding: ItemUserPreferenceBinding = ItemUserPreferenceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UserPreferenceViewHolder(binding)
    }

    inner class UserPreferenceViewHolder(
        private val binding: ItemUserPreferenceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(uiModel: UserPreferencesUiModel) {
            with(binding) {
                glivUserPreference.setTitle(uiModel.title)
                // The old listener is removed first so that setChecked on a recycled holder does
                // not trigger the previous item's listener, which would overwrite that model and
                // call onCheck.
                switchUserPreference.setOnCheckedChangeListener(null)
                switchUserPreference.setChecked(uiModel.isChecked)
                setOnCheckedChangeListener(switchUserPreference, uiModel)
                // The normal description is always set first; when descriptionVisible is false it
                // is cleared, and replaced only if altDescription is non-null, otherwise the
                // subtitle stays empty.
                setDescription(glivUserPreference, uiModel)
                if(uiModel.descriptionVisible.not()) {
                    glivUserPreference.setSubtitle(EMPTY_STRING)
                    uiModel.altDescription?.let { setAlternativeDescription(glivUserPreference, uiModel, it) }
                }
            }
        }

        private fun setDescription(listItem: GenericListItemView, uiModel: UserPreferencesUiModel) {
            // The description becomes clickable only when both clickableText and its URL are
            // present; if either is null, plain text is shown.
            if (shouldSetClickableText(uiModel.clickableText, uiModel.urlForClickableText)) {
                setClickableText(
                    listItem,
                    uiModel.description,
                    uiModel.clickableText!!,
                    uiModel.urlForClickableText!!
                )
            } else {
                listItem.setSubtitle(uiModel.description)
            }
        }

        private fun shouldSetClickableText(clickableTextResId: Int?, url: String?): Boolean =
            clickableTextResId != null && url != null

        private fun setClickableText(
            listItem: GenericListItemView,
            descriptionResId: Int,
            clickableTextResId: Int,
            url: String
        ) {
            // The description resource is a format string that receives the clickable text as its
            // argument; for example, "Accept %1$s" with "terms" gives "Accept terms", and only
            // "terms" responds to taps.
            val fullText = context.getString(descriptionResId, context.getString(clickableTextResId))
            val clickableText = context.getString(clickableTextResId)
            listItem.setClickableText(fullText, clickableText, ClickablePartsAndroidHelper.PartClickListener {
                onCheckedListener.onHyperlinkTextClicked(url)
            })
        }

        private fun setAlternativeDescription(listItem: GenericListItemView, uiModel: UserPreferencesUiModel, altDescriptionResId: Int) {
            val text = context.getString(altDescriptionResId)
            // The whole alternative text is the clickable part, and a tap reports this row's
            // model.
            listItem.setClickableText(text, text, ClickablePartsAndroidHelper.PartClickListener {
                onCheckedListener.onIconClicked(uiModel)
            })
        }

        private fun setOnCheckedChangeListener(
            switchPreference: SwitchCompat,
            uiModel: UserPreferencesUiModel
        ) {
            // The lambda captures this row's model, stores the new state in it, then calls
            // onCheck; onPushNotificationsCheck is called as well only for models that set
            // shouldAttachClickListener.
            switchPreference.setOnCheckedChangeListener { _, isChecked ->
                uiModel.isChecked = isChecked
                onCheckedListener.onCheck(uiModel, isSignUpFlow)
                if (uiModel.shouldAttachClickListener) {
                    onCheckedListener.onPushNotificationsCheck(isChecked)
                }
            }
        }
    }
}
