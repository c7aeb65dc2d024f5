/*
 * Wraps a layout whose root view is a GenericListItemView, so the root and the item field refer to
 * the same view. inflate builds the view from LayoutIds2.genericListItem, optionally adds it to
 * the parent, and passes it to bind.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;

import com.fenretia.wallet.components.listitem.GenericListItemView;

public final class GenericListItemBinding2 implements ViewBinding {
    @NonNull
    private final GenericListItemView rootView;

    @NonNull
    public final GenericListItemView item;

    private GenericListItemBinding2(
        @NonNull GenericListItemView rootView,
        @NonNull GenericListItemView item
    ) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public GenericListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericListItemBinding2 bind(@NonNull View rootView) {
        // This explicit check gives a null root the message "rootView" rather than letting it fail
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a GenericListItemView throws ClassCastException here.
        GenericListItemView genericListItemView = (GenericListItemView) rootView;

        return new GenericListItemBinding2((GenericListItemView) rootView, genericListItemView);
    }

    @NonNull
    public static GenericListItemBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is passed as false so the inflater only derives layout params from the parent.
        // The view is added by hand below, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds2.genericListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
