/*
 * Shows recent contacts in a nested RecyclerView, one titled image per entry, with every row
 * inflated from the same layout. The adapter hands each holder its contact and the shared listener
 * on bind, while the friends flag, fixed at construction, decides whether the brand badge shows.
 */
package com.fenretia.wallet.p2p.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.components.R
import consentparams.ContactItem.RecentContact
import ui.binding2.TitledImageBinding

class ContactsListAdapter(
    private val contacts: List<RecentContact>,
    private val listener: ContactsAdapter.ContactsListener,
    private val isFriendsEnabled: Boolean
) : RecyclerView.Adapter<ContactsListAdapter.ContactViewHolder>() {

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // position indexes the list passed in, which this adapter never changes, so counts and
        // positions stay in step.
        holder.bind(contacts[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = TitledImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding, isFriendsEnabled)
    }

    override fun getItemCount() = contacts.size

    class ContactViewHolder(
        private val binding: TitledImageBinding,
        private val isFriendsEnabled: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contactInfo: RecentContact, listener: ContactsAdapter.ContactsListener) = with(binding.titledImageView) {
            setInitials(contactInfo.initial)
            setTitle(contactInfo.name.text)
            setDescription(contactInfo.contact.text)
            bindAvatar(contactInfo)
            // Both branches run on every bind, so a recycled view never keeps the badge state of
            // an earlier contact.
            if (isFriendsEnabled)
                showBrandBadge()
            else
                hideBadge()

            // The lambda given to c_2.C reports this row's contact through onContactSelected.
            c_2.C(binding.root) {
                listener.onContactSelected(contactInfo)
            }
        }

        private fun bindAvatar(
            contactInfo: RecentContact
        ) = with(binding.titledImageView) {
            // Image mode with a photo URI, otherwise initials mode, using the initials set at the
            // start of bind.
            val avatarUri = contactInfo.photoUri
            if (avatarUri != null) {
                setImageType()
                loadImageFromUri(
                    uri = avatarUri,
                    optionalImage = R.drawable.ic_transaction_send
                )
            } else {
                setInitialsType()
            }
        }
    }
}
