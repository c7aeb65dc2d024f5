/*
 * Binds a layout holding a single separator view, exposed as divider. inflate attaches the layout
 * to the given parent and binds against that parent, and bind throws if no separator view is
 * found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class DividerBinding implements ViewBinding {
    /**
     * The view bind received, which after inflate is the parent itself.
     */
    @NonNull private final View rootView;
    @NonNull public final View divider;

    private DividerBinding(@NonNull View rootView,
                @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override @NonNull public View getRoot() { return rootView; }

    @NonNull public static DividerBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        // Attaches the inflated views to parent, so the separator is then found under parent.
        inflater.inflate(LayoutIds.divider, parent);
        return bind(parent);
    }

    @NonNull public static DividerBinding bind(@NonNull View rootView) {
        int id;
        id = IdResources.separator;
        // The separator is typed as a plain View, so any view class with this ID is accepted.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            return new DividerBinding(rootView, divider);
        }
        // Only reached when the separator lookup returned null, so the message always names that
        // ID.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
