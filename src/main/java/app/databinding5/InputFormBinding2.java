/*
 * Binds the input-form layout to typed references for its twelve required children. These include
 * ConstraintLayout helpers (guidelines and a barrier) and an included toolbar, which is kept as
 * its own ToolbarLayoutBinding. inflate inflates the layout, attaches it by hand when asked, and
 * passes the root to bind. bind resolves each ID in a fixed order and returns the binding only
 * when all twelve are present; otherwise it throws, naming the first ID that was not found.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.LayoutIds;
import resources.ViewIds;

public final class InputFormBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Guidelines and the barrier are bound like any other child. The layout must still contain
     * them under these IDs, or bind fails even though they are layout helpers rather than visible
     * content.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Barrier labelBarrier;

    @NonNull
    public final InputView firstInput;

    @NonNull
    public final InputView secondInput;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final SectionHeaderView sectionHeader;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * Nested binding built from the view with the toolbarLayout ID; that view itself is not
     * stored.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private InputFormBinding2(@NonNull ConstraintLayout root, @NonNull Guideline topGuideline,
            @NonNull Barrier labelBarrier, @NonNull InputView firstInput,
            @NonNull InputView secondInput, @NonNull Button primaryButton,
            @NonNull AppCompatImageView iconView, @NonNull Button leftButton,
            @NonNull Button rightButton, @NonNull SectionHeaderView sectionHeader,
            @NonNull Guideline bottomGuideline, @NonNull ToolbarLayoutBinding toolbarLayout,
            @NonNull TextView titleText) {
        this.root = root;
        this.topGuideline = topGuideline;
        this.labelBarrier = labelBarrier;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.sectionHeader = sectionHeader;
        this.bottomGuideline = bottomGuideline;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
    }

    /**
     * Returns the root as a ConstraintLayout, narrowed from ViewBinding's View return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, there is no container to supply the root's layout params, and the root
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for the root's layout params; attaching, if
        // requested, is done by addView below.
        View root = inflater.inflate(LayoutIds.inputForm, parent, false);
        // With attachToParent true, parent must be non-null. The view is added before bind runs,
        // so if bind throws, the view is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding2 bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup; the throw at the end relies on it still holding the
        // ID that failed.
        int id;
        missingId: {
            id = ViewIds.topGuideline;
            // Each result's type is inferred from its local variable. A view with the right ID but
            // the wrong class throws ClassCastException here instead of the missing-view error.
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline != null) {
                id = ViewIds.labelBarrier;
                Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
                if (labelBarrier != null) {
                    id = ViewIds.firstInput;
                    InputView firstInput = ViewBindings.findChildViewById(rootView, id);
                    if (firstInput != null) {
                        id = ViewIds.secondInput;
                        InputView secondInput = ViewBindings.findChildViewById(rootView, id);
                        if (secondInput != null) {
                            id = ViewIds.primaryButton;
                            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                id = ViewIds.iconView;
                                AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
                                if (iconView != null) {
                                    id = ViewIds.leftButton;
                                    Button leftButton = ViewBindings.findChildViewById(rootView, id);
                                    if (leftButton != null) {
                                        id = ViewIds.rightButton;
                                        Button rightButton = ViewBindings.findChildViewById(rootView, id);
                                        if (rightButton != null) {
                                            id = ViewIds.sectionHeader;
                                            SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
                                            if (sectionHeader != null) {
                                                id = ViewIds.bottomGuideline;
                                                Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
                                                if (bottomGuideline != null) {
                                                    id = ViewIds.toolbarLayout;
                                                    // Fetched as a plain View, since its only use is as
                                                    // the root passed to ToolbarLayoutBinding.bind.
                                                    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbarLayout != null) {
                                                        // Exceptions from the nested bind are not caught
                                                        // here and propagate unchanged. formTitleText is
                                                        // checked only after this call returns.
                                                        ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);
                                                        id = ViewIds.formTitleText;
                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            // The root must be a ConstraintLayout; any other
                                                            // root type throws ClassCastException at this cast.
                                                            return new InputFormBinding2((ConstraintLayout) rootView, topGuideline, labelBarrier, firstInput, secondInput, primaryButton, iconView, leftButton, rightButton, sectionHeader, bottomGuideline, binding_toolbarLayout, titleText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; success leaves through the return
            // above.
            break missingId;
        }
        // For example, if the section header and the title are both missing, the chain stops at
        // sectionHeader. The message carries that resource name, and the three lookups after it
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
