/*
 * Groups the view holders that a contacts list adapter uses for each row kind, each wrapping its
 * own view binding through the shared generic base. Most bind methods fill text, icons and images
 * from resources or contact data, and route taps to a ContactsAdapter.ContactsListener callback;
 * the empty and placeholder holders do no binding. The contacts row nests a horizontal
 * ContactsListAdapter, and the friends flag passed into two holders changes the import text and
 * the badge display.
 */
package com.fenretia.wallet.p2p.ui.common.adapter

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.resources2.ColorResources
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import consentparams.ContactItem.LocalContact
import consentparams.ContactItem.RecentContact
import ui.binding2.CardItemBinding
import ui.binding2.ContainerBinding
import ui.binding2.DisclaimerBinding
import ui.binding2.DualImageTextBinding
import ui.binding2.GenericListItemBinding
import ui.binding2.PlaceholderBinding
import ui.binding2.RecyclerBinding
import ui.binding2.SectionHeaderBinding2 as SectionHeaderBinding
import ui.binding2.StatusImageTextBinding
import ui.binding2.StatusItemBinding
import app.image.tintCurrentDrawable
import app.resource.ResourceIdsSecondary
import app.ui.util.ViewClickHelper

/**
 * Exposes the typed binding so each subclass reaches its own views, while the binding's root
 * becomes the item view.
 */
abstract class BaseContactViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {

    class LinkViewHolder(
        binding: GenericListItemBinding
    ) : BaseContactViewHolder<GenericListItemBinding>(binding) {

        fun bindLink(
            listener: ContactsAdapter.ContactsListener
        ) {
            // Icon, tint and both texts come from fixed resources, so this row shows the same
            // content at any position.
            binding.listItemView.setImageResource(R.drawable.ic_ui_link)
            binding.listItemView.setIconColor(ColorResources.linkIconColor)
            binding.listItemView.setTitle(ResourceIdsSecondary.inviteLinkTitle)
            binding.listItemView.setSubtitle(ResourceIdsSecondary.inviteLinkSubtitle)

            ViewClickHelper.setOnClickListener(binding.listItemView) {
                listener.onInviteClicked()
            }
        }
    }

    class TextViewHolder(binding: DisclaimerBinding) : BaseContactViewHolder<DisclaimerBinding>(binding) {

        fun bindText(text: String) {
            binding.disclaimer.setText(text)
        }
    }

    class BrandBadgeViewHolder(
        binding: DualImageTextBinding
    ) : BaseContactViewHolder<DualImageTextBinding>(binding) {

        fun bindBrandBadge(
            listener: ContactsAdapter.ContactsListener
        ) {
            binding.rightIcon.setImageResource(R.drawable.ic_logo_brand_badge)
            binding.subtitleText.setText(ResourceIdsSecondary.brandBadgeSubtitle)
            binding.titleText.setText(ResourceIdsSecondary.brandBadgeTitle)

            binding.ivAction.setImageResource(R.drawable.ic_ui_arrow_right)
            binding.ivAction.tintCurrentDrawable(ColorResources.actionIconColor)

            // The whole row, not only the arrow icon, reports the tap as a permission request.
            ViewClickHelper.setOnClickListener(binding.root) {
                listener.onPermissionRequestClicked()
            }
        }
    }

    class ImportContactsViewHolder(
        binding: CardItemBinding,
        private val isFriendsEnabled: Boolean
    ) : BaseContactViewHolder<CardItemBinding>(binding) {

        fun bindImportContacts(
            listener: ContactsAdapter.ContactsListener
        ) {
            // Only the friends variant changes the subtitle; otherwise the text from the inflated
            // layout stays, and since the flag is fixed per holder a recycled view never mixes the
            // two.
            if (isFriendsEnabled) {
                binding.subtitleView.setText(ResourceIdsSecondary.importContactsFriendsText)
            }
            ViewClickHelper.setOnClickListener(binding.cvImportContacts) {
                listener.onNoContactsClicked()
            }
        }
    }

    class ContactsListViewHolder(
        binding: RecyclerBinding,
        private val isFriendsEnabled: Boolean
    ) : BaseContactViewHolder<RecyclerBinding>(binding) {

        fun bindContacts(
            contacts: List<RecentContact>,
            listener: ContactsAdapter.ContactsListener
        ) {
            // A new layout manager, adapter and animator are attached on every bind, so rebinding
            // replaces the nested list wholesale instead of updating it; the nested adapter shares
            // this listener and friends flag.
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = ContactsListAdapter(contacts, listener, isFriendsEnabled)
                // Animation duration comes from the platform's medium animation time, converted to
                // Long for the animator helper.
                itemAnimator = ItemAnimatorAndroidHelper(
                    binding.root.context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                )
            }
        }
    }

    /**
     * Empty and placeholder rows only inflate their layouts; they have no bind method and nothing
     * here clears or fills them.
     */
    class EmptyViewHolder(binding: PlaceholderBinding) : BaseContactViewHolder<PlaceholderBinding>(binding)

    class PlaceholderViewHolder(binding: ContainerBinding) : BaseContactViewHolder<ContainerBinding>(binding)

    class LocalContactViewHolder(binding: StatusItemBinding) : BaseContactViewHolder<StatusItemBinding>(binding) {

        fun bindLocal(
            local: ContactsAdapter.Local,
            listener: ContactsAdapter.ContactsListener
        ) {
            binding.primaryText.setText(local.contactInfo.name.text)
            // Initials are set before the avatar type is chosen, so they are already in place when
            // bindAvatar falls back to the initials type.
            binding.statusIcon.setInitials(local.contactInfo.initial)
            binding.secondaryText.setText(local.contactInfo.contact.text)
            bindAvatar(contactInfo = local.contactInfo)

            ViewClickHelper.setOnClickListener(binding.root) {
                listener.onContactSelected(local.contactInfo)
            }
        }

        /**
         * A photo URI switches the icon to image mode and loads it with ic_transaction_send as the
         * optional image; a null URI switches to initials mode, so a recycled holder does not keep
         * the previous contact's mode.
         */
        private fun bindAvatar(
            contactInfo: LocalContact
        ) = with(binding.statusIcon) {
            val avatarUri = contactInfo.photoUri
            if (avatarUri != null) {
                setType(StatusImageView.Type.IMAGE)
                loadImageFromUri(
                    uri = avatarUri,
                    optionalImage = R.drawable.ic_transaction_send
                )
            } else {
                setType(StatusImageView.Type.INITIALS)
            }
        }
    }

    class TitleViewHolder(binding: SectionHeaderBinding) : BaseContactViewHolder<SectionHeaderBinding>(binding) {

        /**
         * resId must be a string resource, as the annotation enforces for callers.
         */
        fun bindTitle(@StringRes resId: Int) {
            binding.header.setTitle(resId)
        }
    }

    /**
     * Binds like LocalContactViewHolder but on a different layout, taking a ContactsAdapter.Friend
     * whose contactInfo is still a LocalContact.
     */
    class FriendViewHolder(binding: StatusImageTextBinding) : BaseContactViewHolder<StatusImageTextBinding>(binding) {

        fun bindFriend(
            friend: ContactsAdapter.Friend,
            listener: ContactsAdapter.ContactsListener
        ) {
            binding.primaryText.setText(friend.contactInfo.name.text)
            binding.statusIcon.setInitials(friend.contactInfo.initial)
            binding.secondaryText.setText(friend.contactInfo.contact.text)
            bindAvatar(contactInfo = friend.contactInfo)

            ViewClickHelper.setOnClickListener(binding.root) {
                listener.onContactSelected(friend.contactInfo)
            }
        }

        /**
         * Same avatar rule as the local row: image mode with the photo when a URI exists,
         * otherwise initials mode.
         */
        private fun bindAvatar(
            contactInfo: LocalContact
        ) = with(binding.statusIcon) {
            val avatarUri = contactInfo.photoUri
            if (avatarUri != null) {
                setType(StatusImageView.Type.IMAGE)
                loadImageFromUri(
                    uri = avatarUri,
                    optionalImage = R.drawable.ic_transaction_send
                )
            } else {
                setType(StatusImageView.Type.INITIALS)
            }
        }
    }
}
