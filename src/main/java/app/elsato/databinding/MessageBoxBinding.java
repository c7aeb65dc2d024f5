/*
 * Binding for the messageBox layout, whose root is a MessageBoxView; no child lookups happen, and
 * the root is exposed both as messageBox and via getRoot.
 */
package app.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.message.MessageBoxView;

import resources2.LayoutIds;

public final class MessageBoxBinding implements ViewBinding {
    @NonNull
    public final MessageBoxView messageBox;
    @NonNull
    private final MessageBoxView rootView;

    private MessageBoxBinding(@NonNull MessageBoxView rootView, @NonNull MessageBoxView messageBox) {
        this.rootView = rootView;
        this.messageBox = messageBox;
    }

    @NonNull
    public static MessageBoxBinding bind(@NonNull View view) {
        // Without this check a null view would pass the cast and produce a binding holding nulls;
        // here it throws NullPointerException with message rootView.
        if (view != null) {
            MessageBoxView messageBoxView = (MessageBoxView) view;
            return new MessageBoxBinding(messageBoxView, messageBoxView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static MessageBoxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, viewGroup must not be null, since the view is added with
        // addView after inflating unattached.
        View inflate = layoutInflater.inflate(LayoutIds.messageBox, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MessageBoxView getRoot() {
        return this.rootView;
    }
}
