/*
 * Binds a layout consisting of one MessageView, exposed both by getRoot and as messageView.
 * inflate builds LayoutIds2.warningMessage, adds it to parent only on request, and bind returns
 * the wrapper after a null check and a cast, with no child lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;

import com.fenretia.wallet.components.templates.MessageView;

public final class WarningMessageBinding implements ViewBinding {
    @NonNull
    private final MessageView rootMessageView;
    @NonNull
    public final MessageView messageView;

    private WarningMessageBinding(@NonNull MessageView rootView, @NonNull MessageView messageView) {
        this.rootMessageView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public MessageView getRoot() {
        return rootMessageView;
    }

    @NonNull
    public static WarningMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.warningMessage, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningMessageBinding bind(@NonNull View rootView) {
        // Gives Java callers that pass null a NullPointerException naming the argument, before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's top view must be a MessageView or this cast fails; both fields then refer
        // to the same view.
        MessageView messageView = (MessageView) rootView;
        return new WarningMessageBinding((MessageView) rootView, messageView);
    }
}
