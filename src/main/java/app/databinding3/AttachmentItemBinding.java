package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.chat.res.LayoutIds;

import com.fenretia.chatbot.internal.presentation.view.attachment.AttachmentItemView;

/**
 * The type Attachment item binding.
 */
public final class AttachmentItemBinding implements ViewBinding {
    /**
     * The Root.
     */
    @NonNull
    private final AttachmentItemView root;

    /**
     * The Attachment item.
     */
    @NonNull
    public final AttachmentItemView attachmentItem;

    /**
     * Private, so instances come only from bind. Both arguments are the same view, because the
     * item view is this layout's root and has no looked-up children.
     */
    private AttachmentItemBinding(@NonNull AttachmentItemView rootView,
            @NonNull AttachmentItemView attachmentItem) {
        this.root = rootView;
        this.attachmentItem = attachmentItem;
    }

    @Override
    @NonNull
    public AttachmentItemView getRoot() {
        return root;
    }

    /**
     * Inflate attachment item binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the attachment item binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. Adding is done by hand below.
        View root = inflater.inflate(LayoutIds.attachmentItem, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind attachment item binding.
     *
     * @param rootView the root view
     * @return the attachment item binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AttachmentItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed. A root of any other type fails this cast with
        // ClassCastException.
        AttachmentItemView attachmentItem = (AttachmentItemView) rootView;
        AttachmentItemView rootView1 = (AttachmentItemView) rootView;
        return new AttachmentItemBinding(rootView1, attachmentItem);
    }
}
