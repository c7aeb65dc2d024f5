/*
 * View binding for the status_action_list_item layout. The root ListItemContainerView is exposed
 * both through getRoot and as listItem, and the child with id status_action is exposed as
 * statusAction. inflate creates the view unattached and passes it to bind, which checks the root
 * type and then looks up the child.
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

import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;

public final class StatusActionListItemBinding implements ViewBinding {
    @NonNull
    private final ListItemContainerView rootView;

    @NonNull
    public final ListItemContainerView listItem;

    @NonNull
    public final StatusActionListItemView statusAction;

    private StatusActionListItemBinding(
            @NonNull ListItemContainerView rootView,
            @NonNull ListItemContainerView listItem,
            @NonNull StatusActionListItemView statusAction
    ) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.statusAction = statusAction;
    }

    @Override
    @NonNull
    public ListItemContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusActionListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached and added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes2.status_action_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusActionListItemBinding bind(@NonNull View rootView) {
        // Here the cast comes first, so a root of the wrong type throws ClassCastException before
        // the child is looked up.
        final ListItemContainerView listItem = (ListItemContainerView) rootView;

        final int id = IdRes2.status_action;
        StatusActionListItemView statusAction = ViewBindings.findChildViewById(rootView, id);
        // A missing status_action is reported by its resource name rather than by its number.
        if (statusAction == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same root object fills both the private root and the public listItem.
        return new StatusActionListItemBinding(
                listItem,
                listItem,
                statusAction
        );
    }
}
