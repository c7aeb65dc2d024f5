/*
 * View binding for the generic_list_item2 layout. The root ListItemContainerView is exposed both
 * through getRoot and as container, and the child with id generic_item is exposed as genericItem.
 * inflate creates the view unattached and hands it to bind, which looks up the child and fails at
 * once if it is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.IdRes2;
import app.ui.binding2.LayoutRes2;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

public final class GenericListItemBinding2 implements ViewBinding {
    @NonNull
    private final ListItemContainerView rootView;

    @NonNull
    public final GenericListItemView genericItem;

    @NonNull
    public final ListItemContainerView container;

    private GenericListItemBinding2(
            @NonNull ListItemContainerView rootView,
            @NonNull GenericListItemView genericItem,
            @NonNull ListItemContainerView container
    ) {
        this.rootView = rootView;
        this.genericItem = genericItem;
        this.container = container;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericListItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached and added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes2.generic_list_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericListItemBinding2 bind(@NonNull View rootView) {
        final int id = IdRes2.generic_item;
        // Searches below the root for generic_item. A null result means the inflated layout lacks
        // that view.
        GenericListItemView genericItem = ViewBindings.findChildViewById(rootView, id);
        if (genericItem == null) {
            // The id is turned into its resource name only on failure, so the message reads like
            // "Missing required view with ID: <package>:id/generic_item".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing child is reported before a wrong root
        // type.
        final ListItemContainerView container = (ListItemContainerView) rootView;

        return new GenericListItemBinding2(
                container,
                genericItem,
                container
        );
    }
}
