/*
 * Binds a layout whose root is a ListItemContainerView holding a generic list item and an image
 * view. inflate loads the layout, optionally attaches it to a parent, and delegates to bind. bind
 * finds both children by id, stops at the first missing one, and casts the root only after both
 * are found.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

import res.LayoutIds;
import res.ViewIds;

public final class ListItemImageBinding implements ViewBinding {
    @NonNull
    private final ListItemContainerView root;

    @NonNull
    public final GenericListItemView item;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as root; bind stores the cast rootView in both fields.
     */
    @NonNull
    public final ListItemContainerView containerView;

    private ListItemImageBinding(@NonNull ListItemContainerView root,
                                 @NonNull GenericListItemView item, @NonNull ImageView icon,
                                 @NonNull ListItemContainerView containerView) {
        this.root = root;
        this.item = item;
        this.icon = icon;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return root;
    }

    @NonNull
    public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attachment is done separately, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.listItemImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemImageBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        int id;
        missingId:
        {
            // The item is checked before the icon, so when both are missing the error names the
            // item's id.
            id = ViewIds.imageListItem;
            GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // This cast runs after the child lookups, so a missing child is reported before a
            // wrong root type could throw ClassCastException.
            ListItemContainerView containerView = (ListItemContainerView) rootView;

            return new ListItemImageBinding((ListItemContainerView) rootView, item, icon,
                    containerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
