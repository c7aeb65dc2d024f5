/*
 * Binds the my-cases bottom sheet layout: a ConstraintLayout root with eight required children.
 * These are a bottom sheet, a button, a divider, a frame, a case list item, a recycler, an
 * included toolbar and an empty-state view. The one-argument inflate creates it without a parent;
 * the three-argument form can attach it before calling bind. bind resolves the children strictly
 * in that order and throws on the first ID it cannot find, so later children are not searched.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.listitem.CaseListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.helpcenter.ui.mycases.widget.MyCasesBottomSheet;

public final class MyCasesBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MyCasesBottomSheet bottomSheet;

    @NonNull
    public final Button button;

    @NonNull
    public final DividerView divider;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final CaseListItemView caseList;

    /**
     * Filled from the casesRecycler ID, not from an ID called recycler.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * This is a nested binding for the included toolbar layout, not a View.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * Kept as a plain View with no cast, so any view type under the emptyView ID is accepted.
     */
    @NonNull
    public final View emptyView;

    private MyCasesBottomSheetBinding(@NonNull ConstraintLayout rootView,
        @NonNull MyCasesBottomSheet bottomSheet, @NonNull Button button,
        @NonNull DividerView divider, @NonNull FrameLayout frame,
        @NonNull CaseListItemView caseList, @NonNull RecyclerView recycler,
        @NonNull ToolbarLayoutBinding toolbar, @NonNull View emptyView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.button = button;
        this.divider = divider;
        this.frame = frame;
        this.caseList = caseList;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCasesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent and
        // addView is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCasesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind always receives the layout root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(ResourceLayouts.myCasesBottomSheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCasesBottomSheetBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first missing view.
        int id;
        missingId: {
            id = ResourceIds.bottomSheet;
            // Each cast throws ClassCastException if the view under that ID has another type; that
            // is separate from the missing-view path.
            MyCasesBottomSheet bottomSheet = (MyCasesBottomSheet) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = ResourceIds.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            DividerView divider = (DividerView) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ResourceIds.caseList;
            CaseListItemView caseList = (CaseListItemView) ViewBindings.findChildViewById(rootView, id);
            if (caseList == null) {
                break missingId;
            }

            // The ID name differs from the field name, so a layout must use casesRecycler for this
            // lookup to succeed.
            id = ResourceIds.casesRecycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            // The toolbar root is fetched as a plain View and wrapped by
            // ToolbarLayoutBinding.bind, which resolves the toolbar's own children.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIds.emptyView;
            // This lookup happens after the toolbar binding is built. If emptyView is missing,
            // that toolbar binding is discarded and the message names emptyView.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups succeed, and the root must be a
            // ConstraintLayout.
            return new MyCasesBottomSheetBinding((ConstraintLayout) rootView, bottomSheet, button,
                divider, frame, caseList, recycler, binding_toolbar, emptyView);
        }
        // id holds the last ID tried. For example, if only the divider is absent, the message
        // names divider and frame, caseList and the rest are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
