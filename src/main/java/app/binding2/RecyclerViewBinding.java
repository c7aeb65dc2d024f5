/*
 * Binds a layout whose entire tree is one RecyclerView, so getRoot and recyclerView are the same
 * object. inflate builds LayoutIds2.recyclerLayout, optionally adds it to parent, and bind returns
 * the wrapper after a null check and a cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;

public final class RecyclerViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootRecyclerView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootRecyclerView;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.recyclerLayout, parent, false);
        // When attachToParent is true, parent has to be non-null; addView is called on it with no
        // guard.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        // Reports a null argument by name rather than failing later inside the cast or the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top view is not a RecyclerView; no child
        // search is performed.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new RecyclerViewBinding((RecyclerView) rootView, recyclerView);
    }
}
