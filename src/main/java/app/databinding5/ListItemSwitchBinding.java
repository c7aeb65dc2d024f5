/*
 * Binds a layout whose root is a ListItemContainerView holding a generic list item and a
 * SwitchView. inflate loads the layout and delegates to bind. bind finds both children by id in
 * order and builds the binding only if both exist; otherwise it throws, naming the first missing
 * id.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import res.LayoutIds;
import res.ViewIds;

public final class ListItemSwitchBinding implements ViewBinding {
    @NonNull
    private final ListItemContainerView root;

    @NonNull
    public final GenericListItemView item;

    @NonNull
    public final SwitchView switchView;

    private ListItemSwitchBinding(@NonNull ListItemContainerView root,
                                  @NonNull GenericListItemView item, @NonNull SwitchView switchView) {
        this.root = root;
        this.item = item;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return root;
    }

    @NonNull
    public static ListItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout parameters without attaching it; addView below
        // attaches it only when asked, and needs a non-null parent then.
        View root = inflater.inflate(LayoutIds.listItemSwitch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSwitchBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        int id;
        missingId:
        {
            // If only the switch is missing, this lookup succeeds and id becomes
            // ViewIds.switchView before the break, so that is the id reported.
            id = ViewIds.switchListItem;
            GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = ViewIds.switchView;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type throws ClassCastException only
            // after both children were found.
            return new ListItemSwitchBinding((ListItemContainerView) rootView, item, switchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
