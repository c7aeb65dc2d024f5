/*
 * Binds the RecyclerView of the list layout into a final field and throws if it cannot be found.
 * inflate attaches the layout to a parent and binds against that parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // A single required view needs no ID tracking: on a null result the message names
        // recycler_view.
        int id = IdResources.recycler_view;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv != null)
            return new RecyclerListBinding(rootView, rv);

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.recycler_list;
        // Since the inflated views join parent, bind searches parent, and the binding's root is
        // parent rather than a new view.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}
