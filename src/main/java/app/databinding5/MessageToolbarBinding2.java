/*
 * Binds a LinearLayout-rooted layout containing a MessageView and a Toolbar. Either inflate
 * overload loads the layout and calls bind, which looks up the message and then the toolbar. bind
 * throws, naming the first id it fails to find; the no-parent overload never attaches the root.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.templates.MessageView;

import res.LayoutIds;
import res.ViewIds;

public final class MessageToolbarBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MessageView message;

    @NonNull
    public final Toolbar toolbar;

    private MessageToolbarBinding2(@NonNull LinearLayout root, @NonNull MessageView message,
                                   @NonNull Toolbar toolbar) {
        this.root = root;
        this.message = message;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only; when attachToParent is true it must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(LayoutIds.messageToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageToolbarBinding2 bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        int id;
        missingId:
        {
            // If both children are missing, only the message's id is reported, because the break
            // skips the toolbar lookup.
            id = ViewIds.message;
            MessageView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting to LinearLayout happens after both lookups succeed; a root of another type
            // throws ClassCastException here.
            return new MessageToolbarBinding2((LinearLayout) rootView, message, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
