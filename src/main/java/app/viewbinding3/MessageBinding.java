/*
 * Binds a layout whose root is a MessageView and has no children to resolve. inflate creates the
 * view, and bind stores the same root as both getRoot and the message field.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;

public final class MessageBinding implements ViewBinding {
    @NonNull
    private final MessageView rootView;

    /**
     * Always identical to rootView, since bind assigns one cast view to both.
     */
    @NonNull
    public final MessageView message;

    private MessageBinding(@NonNull MessageView rootView, @NonNull MessageView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public MessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams during inflation. It must be non-null if
        // attachToParent is true, because addView is called on it directly.
        final int layoutId = AppResources.LayoutIds.message;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static MessageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MessageView message = (MessageView) rootView;

        return new MessageBinding((MessageView) rootView, message);
    }
}
