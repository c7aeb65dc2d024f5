/*
 * Wraps a layout whose root view is itself a MessageView, so binding needs no child lookups.
 * inflate builds the tree and passes it to bind, which only checks for null and casts the root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;

import com.fenretia.wallet.components.templates.MessageView;

public final class MessageViewBinding implements ViewBinding {
    @NonNull
    private final MessageView rootView;

    @NonNull
    public final MessageView messageView;

    /**
     * Both arguments receive the same object from bind.
     */
    private MessageViewBinding(@NonNull MessageView rootView, @NonNull MessageView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public MessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.message_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageViewBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at runtime, so a null root is rejected here
        // explicitly, with "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a MessageView; the same reference then
        // fills both fields.
        MessageView messageView = (MessageView) rootView;
        return new MessageViewBinding((MessageView) rootView, messageView);
    }
}
