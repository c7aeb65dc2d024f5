/*
 * Binds a list item whose root is a ListItemContainerView holding a GenericListItemView and a
 * SwitchView. bind finds the item and then the toggle by id, breaks out to a NullPointerException
 * with the resource name of the first id it cannot find, and casts the root only once both are
 * present. inflate creates the view from LayoutIds2.switchListItem and routes it through bind, so
 * a returned binding always has both children.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
public final class SwitchListItemBinding2 implements ViewBinding {
    @NonNull
    private final ListItemContainerView rootView;

    /**
     * This field is filled from ViewIds.switchItem, not from an id named item.
     */
    @NonNull
    public final GenericListItemView item;

    @NonNull
    public final SwitchView toggle;

    /**
     * Only bind calls this constructor, after both lookups have succeeded, so neither child field
     * is ever null.
     */
    private SwitchListItemBinding2(
        @NonNull ListItemContainerView rootView,
        @NonNull GenericListItemView item,
        @NonNull SwitchView toggle
    ) {
        this.rootView = rootView;
        this.item = item;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchListItemBinding2 bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The item is checked before the toggle, so a layout missing both reports
            // ViewIds.switchItem.
            id = ViewIds.switchItem;
            GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = ViewIds.toggle;
            // A view with the toggle id that is not a SwitchView throws ClassCastException here
            // instead of producing the missing-id message.
            SwitchView toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            return new SwitchListItemBinding2(
                (ListItemContainerView) rootView,
                item,
                toggle
            );
        }
        // Example: a layout without the toggle produces a message ending in the resource name of
        // ViewIds.toggle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwitchListItemBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent only provides layout params here. The view is added below on request, which
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds2.switchListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
