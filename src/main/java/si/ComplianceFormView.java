/*
 * A view binding for a layout whose root is itself a MessageView. inflate loads
 * LayoutIds.messageScreen, optionally adds it to the parent, and hands it to bind, which only
 * casts the root. No child lookups happen, so the only failures are a null root or a root of
 * another type.
 */
package si;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;

import ni.LayoutIds;

public final class ComplianceFormView implements ViewBinding {

    @NonNull
    private final MessageView rootView;

    @NonNull
    public final MessageView messageView;

    private ComplianceFormView(@NonNull MessageView rootView, @NonNull MessageView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public MessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplianceFormView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplianceFormView inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.messageScreen, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or the addView call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComplianceFormView bind(@NonNull View rootView) {
        // Without this check, a null would pass both casts, because casting null succeeds, and
        // would yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and messageView end up as the same object. The cast throws ClassCastException
        // if the root is not a MessageView.
        MessageView messageView = (MessageView) rootView;

        return new ComplianceFormView((MessageView) rootView, messageView);
    }
}
