/*
 * Binds the links_label layout, whose only view is a LinksLabelView exposed both as the root and
 * as the links field; no child lookup is needed.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

import rk.LayoutIds;

public final class LinksLabelBinding implements ViewBinding {
    @NonNull
    private final LinksLabelView root;

    @NonNull
    public final LinksLabelView links;

    private LinksLabelBinding(@NonNull LinksLabelView root, @NonNull LinksLabelView links) {
        this.root = root;
        this.links = links;
    }

    @NonNull
    public static LinksLabelBinding bind(@NonNull View view) {
        if (view != null) {
            // The single cast is stored in both fields, so links and getRoot() return the same
            // object. A root of another type throws ClassCastException.
            LinksLabelView root = (LinksLabelView) view;
            return new LinksLabelBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LinksLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Parent only informs layout params here; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.links_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinksLabelView getRoot() {
        return root;
    }
}
