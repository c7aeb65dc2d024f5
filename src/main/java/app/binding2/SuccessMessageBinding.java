/*
 * Binds a layout made of a single MessageView that serves as both root and messageView. inflate
 * reads LayoutIds2.successMessage and adds the result to parent only when attachToParent is true.
 * bind then wraps the view after a null check and a cast.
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

public final class SuccessMessageBinding implements ViewBinding {
    @NonNull
    private final MessageView rootMessageView;
    @NonNull
    public final MessageView messageView;

    private SuccessMessageBinding(@NonNull MessageView rootView, @NonNull MessageView messageView) {
        this.rootMessageView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public MessageView getRoot() {
        return rootMessageView;
    }

    @NonNull
    public static SuccessMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.successMessage, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException, so
        // callers must pass both or neither.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessMessageBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException naming rootView, despite the non-null
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup by id: the root itself must be a MessageView, otherwise the cast throws
        // ClassCastException.
        MessageView messageView = (MessageView) rootView;
        return new SuccessMessageBinding((MessageView) rootView, messageView);
    }
}
