/*
 * Inflates or binds the generic list item layout, a ConstraintLayout with three required children:
 * a list item view, an icon and a container. inflate creates the view, attaches it if asked, and
 * passes it to bind. bind resolves the children by ID in that order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

public final class GenericListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GenericListItemView listItem;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ListItemContainerView container;

    private GenericListItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull GenericListItemView listItem, @NonNull ImageView icon,
        @NonNull ListItemContainerView container) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.icon = icon;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the returned root is the inflated layout and
        // not the parent. The manual addView means attachToParent true needs a non-null parent.
        View root = inflater.inflate(ResourceLayouts.genericListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericListItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first missing view.
        int id;
        missingId: {
            id = ResourceIds.listItem;
            // A view found under this ID with a different type makes the cast throw
            // ClassCastException, which is a different error from the missing-view path.
            GenericListItemView listItem = (GenericListItemView) ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            // Unlike the expandable item, the icon here comes from the plain icon ID.
            id = ResourceIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.container;
            ListItemContainerView container = (ListItemContainerView) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // This line runs only when all three children are present, and the root must be a
            // ConstraintLayout for the cast to succeed.
            return new GenericListItemBinding((ConstraintLayout) rootView, listItem, icon,
                container);
        }
        // id holds the ID of the lookup that broke out. For example, if only the container is
        // absent, the message names container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
