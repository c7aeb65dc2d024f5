/*
 * Inflates or binds the expandable list item layout, whose root is a ConstraintLayout with four
 * required children: a list item, an icon, a container and a content layout. inflate builds the
 * view, attaches it if asked, and then delegates to bind. bind finds the children by ID in that
 * order, and a missing child ends the call with a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

public final class ExpandableListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GenericListItemView listItem;

    /**
     * Filled from the expandIcon ID in bind, not from an ID called icon.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ListItemContainerView container;

    @NonNull
    public final LinearLayout contentLayout;

    private ExpandableListItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull GenericListItemView listItem, @NonNull ImageView icon,
        @NonNull ListItemContainerView container, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.icon = icon;
        this.container = container;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Attaching is done by
        // hand, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(ResourceLayouts.expandableListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableListItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first missing view.
        int id;
        missingId: {
            id = ResourceIds.listItem;
            // If a view with this ID exists but is not a GenericListItemView, the cast throws
            // ClassCastException instead of the missing-view NullPointerException.
            GenericListItemView listItem = (GenericListItemView) ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            id = ResourceIds.expandIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Each lookup is a separate step, so a failure here means listItem and the expand icon
            // were already found.
            id = ResourceIds.container;
            ListItemContainerView container = (ListItemContainerView) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // This line runs only after all four children are found, and the root cast requires a
            // ConstraintLayout.
            return new ExpandableListItemBinding((ConstraintLayout) rootView, listItem, icon,
                container, contentLayout);
        }
        // id still holds the last ID tried, which is the one that was missing, so the message
        // names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
