/*
 * Binds the fragment_container layout: a ConstraintLayout root holding a FragmentContainerView
 * found by id. bind throws a NullPointerException naming the id if that child is missing. inflate
 * either leaves the result detached or adds it to the given parent.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.LayoutIds;
import rk.ViewIds;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(@NonNull ConstraintLayout root, @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View view) {
        int i = ViewIds.fragment_container;
        // Searches the root's descendants for fragment_container; null means the inflated layout
        // lacks it.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, i);
        if (fragmentContainer != null) {
            return new FragmentContainerBinding((ConstraintLayout) view, fragmentContainer);
        }
        // Reached only when the lookup returned null. The resource name turns the numeric id into
        // a readable entry for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching, so the root gets no parent layout params
        // until someone adds it elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
