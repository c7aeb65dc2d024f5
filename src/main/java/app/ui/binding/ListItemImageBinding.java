/*
 * Gives typed access to a list-item container holding a generic list item and an image view. Only
 * bind is offered, so the layout must already be inflated elsewhere. bind checks each child in
 * turn and builds the binding only once both are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

import resources.R;

public final class ListItemImageBinding implements ViewBinding {
    @NonNull
    private final ListItemContainerView rootView;

    @NonNull
    public final GenericListItemView listItem;

    @NonNull
    public final ImageView icon;

    private ListItemImageBinding(@NonNull ListItemContainerView rootView,
            @NonNull GenericListItemView listItem, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemImageBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.imageListItem;
            GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            // This lookup runs only after imageListItem was found, so when both children are
            // absent the error names imageListItem.
            id = R.id.listItemImage;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type throws ClassCastException only
            // after both children were found.
            return new ListItemImageBinding((ListItemContainerView) rootView, listItem, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
