/*
 * Binds the list_item_with_icon layout: a list-item container root, a generic list item and an
 * icon image. inflate creates the layout detached, attaches it to parent on request, then calls
 * bind. bind finds both children by ID and exposes the root both through getRoot and through the
 * public container field.
 */
package app.ui.binding;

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

import resources.R;

public final class ListItemWithIconBinding implements ViewBinding {
    @NonNull
    private final ListItemContainerView rootView;

    @NonNull
    public final ListItemContainerView container;

    @NonNull
    public final GenericListItemView listItem;

    @NonNull
    public final ImageView icon;

    /**
     * Parameter order differs from field order, with the container coming last after the icon.
     * Arguments must therefore be passed as rootView, listItem, icon, container.
     */
    private ListItemWithIconBinding(@NonNull ListItemContainerView rootView,
            @NonNull GenericListItemView listItem, @NonNull ImageView icon,
            @NonNull ListItemContainerView container) {
        this.rootView = rootView;
        this.container = container;
        this.listItem = listItem;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemWithIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root that bind expects. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.list_item_with_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemWithIconBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.listItem;
            GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast happens only after both lookups succeed, so a missing child is reported
            // before a wrong root type raises ClassCastException.
            ListItemContainerView container = (ListItemContainerView) rootView;

            return new ListItemWithIconBinding(container, listItem, icon, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
