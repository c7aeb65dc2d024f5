/*
 * Binds seven children under a parent view: a container layout, a list item view, top and bottom
 * dividers, an icon, a RecyclerView and a title. bind resolves them one by one in that order,
 * nesting each check inside the previous one, and throws a NullPointerException naming the first
 * id absent, so no binding exists with a missing child. inflate inflates the layout straight into
 * parent and binds parent, which then serves as the root. All references are final and set once in
 * the private constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.listitem.ListItem5View;
import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class ListItemDividedBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ListItem5View listItem;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final DividerView topDivider;

    @NonNull
    public final DividerView bottomDivider;

    @NonNull
    public final TextView title;

    /**
     * The parameter order follows the lookup order in bind rather than the order of the field
     * declarations; swapping two same-typed arguments, such as the dividers, would compile but
     * bind the wrong views.
     */
    private ListItemDividedBinding(@NonNull View v, @NonNull ConstraintLayout container, @NonNull ListItem5View listItem, @NonNull DividerView topDivider, @NonNull DividerView bottomDivider, @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull TextView title) {
        this.rootView = v;
        this.container = container;
        this.listItem = listItem;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDividedBinding bind(@NonNull View v) {
        // id is overwritten before each of the seven lookups, so if only the RecyclerView is
        // absent, the first five checks pass and the message names the sixth id.
        int id = IdResources.F;
        ConstraintLayout container = ViewBindings.findChildViewById(v, id);
        if (container != null) {
            id = IdResources.t0;
            ListItem5View listItem = ViewBindings.findChildViewById(v, id);
            if (listItem != null) {
                id = IdResources.u0;
                DividerView topDivider = ViewBindings.findChildViewById(v, id);
                if (topDivider != null) {
                    id = IdResources.C0;
                    DividerView bottomDivider = ViewBindings.findChildViewById(v, id);
                    if (bottomDivider != null) {
                        id = IdResources.b1;
                        ImageView icon = ViewBindings.findChildViewById(v, id);
                        if (icon != null) {
                            id = IdResources.t2;
                            RecyclerView list = ViewBindings.findChildViewById(v, id);
                            if (list != null) {
                                id = IdResources.n3;
                                TextView title = ViewBindings.findChildViewById(v, id);
                                if (title != null) {
                                    // Reached only when all seven lookups have returned non-null
                                    // views.
                                    return new ListItemDividedBinding(v, container, listItem, topDivider, bottomDivider, icon, list, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name, not the numeric id, goes into the message, so the failing child is
        // readable in a crash log.
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static ListItemDividedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with the message "parent" before any inflation work.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into parent attaches the new views to it, which is why bind searches parent
        // rather than a returned view.
        inflater.inflate(LayoutIds.t, parent);
        return bind(parent);
    }
}
