/*
 * Builds the binding by inflating the layout or wrapping an existing view, then resolves its
 * required children in a fixed order and reports the first missing one by resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.IdRes2;
import app.ui.binding2.LayoutRes2;

import com.fenretia.wallet.components.listitem.ListItem3RowView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

/**
 * Binding for call_us_list_item: an image and a three-row item inside a ListItemContainerView root.
 * That root is also exposed as container.
 */
public final class ImageListItemBinding implements ViewBinding {
    @NonNull
    private final ListItemContainerView rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final ListItemContainerView container;

    @NonNull
    public final ListItem3RowView row3Item;

    private ImageListItemBinding(
            @NonNull ListItemContainerView rootView,
            @NonNull ImageView itemImage,
            @NonNull ListItemContainerView container,
            @NonNull ListItem3RowView row3Item
    ) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.container = container;
        this.row3Item = row3Item;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached and added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes2.call_us_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the child view being looked up, so a missing one can be reported.
        int id;
        // The labelled block returns when every view is found. A null lookup breaks out to the
        // throw below, where id still holds the id that failed. For example, if item_image is
        // present but row3_item is not, the message names row3_item.
        missingId:
        {
            id = IdRes2.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // The root is cast between the two lookups. A missing item_image is therefore reported
            // before a wrong root type, but a wrong root type throws ClassCastException before
            // row3_item is checked.
            final ListItemContainerView container = (ListItemContainerView) rootView;

            id = IdRes2.row3_item;
            ListItem3RowView row3Item = ViewBindings.findChildViewById(rootView, id);
            if (row3Item == null) {
                break missingId;
            }

            return new ImageListItemBinding(
                    container,
                    itemImage,
                    container,
                    row3Item
            );
        }
        // Resolves the saved id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
