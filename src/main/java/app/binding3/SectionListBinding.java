/*
 * Binds a layout whose root is a LinearLayout holding a card, three RecyclerViews, a section
 * header and three included sub-layouts, each included one wrapped in its own binding. inflate
 * creates the view from LayoutIds.sectionListLayout and passes it to bind. bind resolves children
 * in the order written and builds each nested binding as soon as its child is found. Any missing
 * id, here or inside a nested layout, ends binding with a NullPointerException naming it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class SectionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView viewLowerW;

    /**
     * Uses the same id constant, viewIdLowerG0, as ScrollContentBinding, but here the included
     * child is bound as SkeletonHeaderBinding. The child must therefore provide the four ids that
     * binding checks rather than the nine SkeletonItemsBinding requires.
     */
    @NonNull
    public final SkeletonHeaderBinding viewLowerG0;

    @NonNull
    public final CardLayoutBinding viewLowerI0;

    /**
     * The three RecyclerView fields share a type and are told apart only by viewIdLowerO0,
     * viewIdLowerW0 and viewIdLowerZ0. The constructor assigns them by position.
     */
    @NonNull
    public final RecyclerView viewLowerO0;

    @NonNull
    public final RecyclerView viewLowerW0;

    @NonNull
    public final RecyclerView viewLowerZ0;

    @NonNull
    public final SectionHeaderView viewI0;

    @NonNull
    public final ImageDescriptionGroupBinding viewK0;

    private SectionListBinding(
        @NonNull LinearLayout rootView1,
        @NonNull CardView viewLowerW1,
        @NonNull SkeletonHeaderBinding viewLowerG01,
        @NonNull CardLayoutBinding viewLowerI01,
        @NonNull RecyclerView viewLowerO01,
        @NonNull RecyclerView viewLowerW01,
        @NonNull RecyclerView viewLowerZ01,
        @NonNull SectionHeaderView viewI01,
        @NonNull ImageDescriptionGroupBinding viewK01
    ) {
        rootView = rootView1;
        viewLowerW = viewLowerW1;
        viewLowerG0 = viewLowerG01;
        viewLowerI0 = viewLowerI01;
        viewLowerO0 = viewLowerO01;
        viewLowerW0 = viewLowerW01;
        viewLowerZ0 = viewLowerZ01;
        viewI0 = viewI01;
        viewK0 = viewK01;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params here. The view is added to it only when
        // attachToParent is true, and in that case parent must not be null.
        View rootView = inflater.inflate(LayoutIds.sectionListLayout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static SectionListBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewResourceIds.viewIdLowerW;
            CardView viewLowerW1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerW1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerG0;
            View viewLowerG01 = ViewBindings.findChildViewById(view, id);
            if (viewLowerG01 == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup. A missing id inside this included
            // layout is therefore reported ahead of any missing id checked later in this method,
            // such as viewIdLowerO0.
            SkeletonHeaderBinding viewLowerG01Binding = SkeletonHeaderBinding.bind(viewLowerG01);

            id = ViewResourceIds.viewIdLowerI0;
            View viewLowerI01 = ViewBindings.findChildViewById(view, id);
            if (viewLowerI01 == null) {
                break missingId;
            }
            CardLayoutBinding viewLowerI01Binding = CardLayoutBinding.bind(viewLowerI01);

            id = ViewResourceIds.viewIdLowerO0;
            RecyclerView viewLowerO01 = ViewBindings.findChildViewById(view, id);
            if (viewLowerO01 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerW0;
            RecyclerView viewLowerW01 = ViewBindings.findChildViewById(view, id);
            if (viewLowerW01 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerZ0;
            RecyclerView viewLowerZ01 = ViewBindings.findChildViewById(view, id);
            if (viewLowerZ01 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdI0;
            SectionHeaderView viewI01 = ViewBindings.findChildViewById(view, id);
            if (viewI01 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdK0;
            View viewK01 = ViewBindings.findChildViewById(view, id);
            if (viewK01 == null) {
                break missingId;
            }
            ImageDescriptionGroupBinding viewK01Binding = ImageDescriptionGroupBinding.bind(viewK01
            );

            // The cast requires the root to be a LinearLayout. Argument order must match the
            // constructor's parameter order, since several arguments share a type and a swap would
            // not be caught.
            return new SectionListBinding((LinearLayout) view, viewLowerW1, viewLowerG01Binding,
                    viewLowerI01Binding, viewLowerO01, viewLowerW01, viewLowerZ01, viewI01,
                    viewK01Binding);
        }
        // Reached only after a break, with id holding the id that was missing. The nested bind
        // calls throw on their own and never reach this line.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
