/*
 * Binds a layout consisting of one MessageView, returned both by getRoot and as messageView.
 * inflate builds LayoutIds2.infoMessage, attaches it to parent only on request, and bind wraps it
 * after a null check and a cast, with no child lookup.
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

public final class InfoMessageBinding implements ViewBinding {
    @NonNull
    private final MessageView rootMessageView;
    @NonNull
    public final MessageView messageView;

    private InfoMessageBinding(@NonNull MessageView rootView, @NonNull MessageView messageView) {
        this.rootMessageView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public MessageView getRoot() {
        return rootMessageView;
    }

    @NonNull
    public static InfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.infoMessage, parent, false);
        // parent must not be null when attachToParent is true, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoMessageBinding bind(@NonNull View rootView) {
        // The explicit check turns a null from Java callers into a NullPointerException naming the
        // argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself must be a MessageView, or this cast throws ClassCastException; the two
        // fields then point at the same view.
        MessageView messageView = (MessageView) rootView;
        return new InfoMessageBinding((MessageView) rootView, messageView);
    }
}
