/*
 * View binding for a layout whose ListItemContainerView root wraps one GenericListItemView;
 * inflate() creates the tree and bind() looks up that single child.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final ListItemContainerView rootView;

    @NonNull
    public final GenericListItemView listItem;

    private ListItemBinding(@NonNull ListItemContainerView rootView,
                            @NonNull GenericListItemView listItem) {
        this.rootView = rootView;
        this.listItem = listItem;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching happens through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.listItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself, so the item must
        // sit inside the container; if it is missing, its resource name goes into the exception.
        GenericListItemView listItem = ViewBindings.findChildViewById(rootView, ViewIds.listItem);
        if (listItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.listItem)));
        }

        // The root cast comes after the lookup, so a root of another type fails with
        // ClassCastException once the item has been found.
        return new ListItemBinding((ListItemContainerView) rootView, listItem);
    }
}
