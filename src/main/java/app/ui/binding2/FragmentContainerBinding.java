/*
 * Binds the fragment container layout: a ConstraintLayout that holds a FragmentContainerView and
 * an included toolbar. The toolbar is wrapped in its own ToolbarLayoutBinding. The one-argument
 * inflate creates the view without a parent. The three-argument inflate can attach the view, then
 * calls bind, which resolves the container first and the toolbar second.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * This is a nested binding, not a view; the toolbar's views are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private FragmentContainerBinding(@NonNull ConstraintLayout rootView,
        @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent, and
        // the addView branch is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so bind always receives the layout
        // root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(ResourceLayouts.fragmentContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first missing view.
        int id;
        missingId: {
            id = ResourceIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            // The toolbar is fetched as a plain View because it is the root of an included layout.
            // ToolbarLayoutBinding.bind then resolves its inner views.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // This line is reached only when both the container and the toolbar were found.
            return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer,
                binding_toolbar);
        }
        // If the container is missing, the message names fragmentContainer and the toolbar is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
