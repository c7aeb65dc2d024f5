/*
 * Binds a layout made of a single MessageView, which serves as both getRoot and messageView.
 * inflate reads LayoutIds2.errorMessage and adds the result to parent only when attachToParent is
 * true. bind then returns the wrapper after a null check and a cast.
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

public final class ErrorMessageBinding implements ViewBinding {
    @NonNull
    private final MessageView rootMessageView;
    @NonNull
    public final MessageView messageView;

    private ErrorMessageBinding(@NonNull MessageView rootView, @NonNull MessageView messageView) {
        this.rootMessageView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public MessageView getRoot() {
        return rootMessageView;
    }

    @NonNull
    public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.errorMessage, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorMessageBinding bind(@NonNull View rootView) {
        // Rejects a null argument with a message naming rootView, even though the parameter is
        // annotated non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search is needed here: the root itself must be a MessageView, or the cast
        // throws ClassCastException.
        MessageView messageView = (MessageView) rootView;
        return new ErrorMessageBinding((MessageView) rootView, messageView);
    }
}
