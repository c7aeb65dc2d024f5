/*
 * Binds the links_label_root layout, whose root is a LinksLabelView. Unlike the links_label
 * binding, it exposes that view only through getRoot().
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

public final class LinksLabelRootBinding implements ViewBinding {
    @NonNull
    private final LinksLabelView root;

    private LinksLabelRootBinding(@NonNull LinksLabelView root) {
        this.root = root;
    }

    @NonNull
    public static LinksLabelRootBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; otherwise the root
        // must be a LinksLabelView or the cast fails.
        if (view != null) {
            return new LinksLabelRootBinding((LinksLabelView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LinksLabelRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated detached, then added by hand, which throws if attachToParent is true with a
        // null parent.
        View root = inflater.inflate(LayoutIds.links_label_root, parent, false);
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
