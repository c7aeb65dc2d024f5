/*
 * Binds a list item whose root is a ListItemContainerView holding a GenericListItemView and an
 * ImageView. bind looks up the two children by id, the item first and then the image, and throws a
 * NullPointerException naming the first id it cannot find. Only after both are found does it cast
 * the root and build the holder. inflate builds the view from LayoutIds2.imageListItem and goes
 * through the same bind.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

public final class ImageListItemBinding2 implements ViewBinding {
    @NonNull
    private final ListItemContainerView rootView;

    /**
     * This field is filled from ViewIds.imageItem, not from an id named item.
     */
    @NonNull
    public final GenericListItemView item;

    @NonNull
    public final ImageView itemImage;

    private ImageListItemBinding2(
        @NonNull ListItemContainerView rootView,
        @NonNull GenericListItemView item,
        @NonNull ImageView itemImage
    ) {
        this.rootView = rootView;
        this.item = item;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListItemBinding2 bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The item is looked up first, so if both children are missing, the message names
            // ViewIds.imageItem.
            id = ViewIds.imageItem;
            GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = ViewIds.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ListItemContainerView throws
            // ClassCastException only after both children were found.
            return new ImageListItemBinding2(
                (ListItemContainerView) rootView,
                item,
                itemImage
            );
        }
        // id still holds the failing id, and getResourceName turns it into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageListItemBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done below, so attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds2.imageListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
