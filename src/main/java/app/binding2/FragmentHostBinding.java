/*
 * Binds a host layout that holds five FragmentContainerViews, a ConstraintLayout Group and a
 * nested toolbar binding under a LinearLayout root. inflate builds LayoutIds2.fragmentHost and
 * passes the root to bind. bind resolves each child by id in declaration order and throws, naming
 * the first one not found, before any binding is created.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FragmentContainerView firstFragmentContainer;
    /**
     * A ConstraintLayout Group is itself a View in the tree, so it is found by the same id lookup
     * as the containers.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final FragmentContainerView secondFragmentContainer;
    @NonNull
    public final FragmentContainerView thirdFragmentContainer;
    /**
     * A nested binding built from the toolbar subtree, not a plain view; its inner views are
     * reached through its own fields.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final FragmentContainerView fourthFragmentContainer;
    @NonNull
    public final FragmentContainerView fifthFragmentContainer;

    /**
     * Private, so only bind creates instances, and only after all seven lookups succeed; the
     * values are stored unchecked.
     */
    private FragmentHostBinding(@NonNull LinearLayout rootLayout,
            @NonNull FragmentContainerView firstFragmentContainer,
            @NonNull Group contentGroup,
            @NonNull FragmentContainerView secondFragmentContainer,
            @NonNull FragmentContainerView thirdFragmentContainer,
            @NonNull ToolbarLayoutBinding toolbar,
            @NonNull FragmentContainerView fourthFragmentContainer,
            @NonNull FragmentContainerView fifthFragmentContainer) {
        this.rootLayout = rootLayout;
        this.firstFragmentContainer = firstFragmentContainer;
        this.contentGroup = contentGroup;
        this.secondFragmentContainer = secondFragmentContainer;
        this.thirdFragmentContainer = thirdFragmentContainer;
        this.toolbar = toolbar;
        this.fourthFragmentContainer = fourthFragmentContainer;
        this.fifthFragmentContainer = fifthFragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.fragmentHost, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        // Survives the labelled block so the error message can name the lookup that failed.
        int id;
        // Any missing child breaks out and is reported by its resource id.
        missingId: {
            id = ViewIds.firstFragmentContainer;
            // findChildViewById looks only below rootView and returns null when no descendant has
            // the id.
            FragmentContainerView firstFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstFragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.contentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = ViewIds.secondFragmentContainer;
            FragmentContainerView secondFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondFragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.thirdFragmentContainer;
            FragmentContainerView thirdFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirdFragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // Fetched as a plain View; ToolbarLayoutBinding.bind is called only after this null
            // check passes.
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) {
                break missingId;
            }
            ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarRoot);

            id = ViewIds.fourthFragmentContainer;
            FragmentContainerView fourthFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fourthFragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.fifthFragmentContainer;
            FragmentContainerView fifthFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fifthFragmentContainer == null) {
                break missingId;
            }

            // Requires the layout's top view to be a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new FragmentHostBinding((LinearLayout) rootView, firstFragmentContainer,
                    contentGroup, secondFragmentContainer, thirdFragmentContainer, toolbar,
                    fourthFragmentContainer, fifthFragmentContainer);
        }
        // Lookups run in this order: first container, group, second, third, toolbar, fourth,
        // fifth. So with the third and fifth containers missing, the message names the third.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
