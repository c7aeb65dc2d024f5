/*
 * Gives typed access to the detailsItem layout, whose root is a ListItemContainerView holding a
 * DetailsListItemView and an ImageView. inflate creates the layout and passes its root to bind,
 * which looks both children up by id and throws if either is absent; getRoot returns the
 * container.
 */
package app.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

import resources2.LayoutIds;
import resources2.ViewIds;

public final class DetailsItemBinding implements ViewBinding {
    @NonNull
    public final DetailsListItemView detailsItem;
    @NonNull
    public final ImageView icon;
    /**
     * Same object as rootView: bind passes the cast root for both parameters.
     */
    @NonNull
    public final ListItemContainerView listItemContainer;
    @NonNull
    private final ListItemContainerView rootView;

    private DetailsItemBinding(@NonNull ListItemContainerView rootView, @NonNull ListItemContainerView listItemContainer, @NonNull DetailsListItemView detailsListItemView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.listItemContainer = listItemContainer;
        this.detailsItem = detailsListItemView;
        this.icon = imageView;
    }

    @NonNull
    public static DetailsItemBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException, not the missing-view error.
        ListItemContainerView listItemContainerView = (ListItemContainerView) view;
        int id = ViewIds.detailsItem;
        DetailsListItemView detailsListItemView = (DetailsListItemView) ViewBindings.findChildViewById(view, id);
        if (detailsListItemView != null) {
            id = ViewIds.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                return new DetailsItemBinding(listItemContainerView, listItemContainerView, detailsListItemView, imageView);
            }
        }
        // id keeps the last id tried, so the message names the first child not found; with
        // detailsItem present and icon absent it names the icon resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DetailsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than the parent, which bind
        // needs; attaching is done by hand below.
        View inflate = layoutInflater.inflate(LayoutIds.detailsItem, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ListItemContainerView getRoot() {
        return this.rootView;
    }
}
