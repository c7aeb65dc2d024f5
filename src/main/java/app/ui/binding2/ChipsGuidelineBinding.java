/*
 * Wraps an already inflated ConstraintLayout and exposes four of its children as final fields: a
 * guideline, a title text and two chips. No inflate method is given, so the caller inflates the
 * layout and then calls bind. bind looks up the children by ID in a fixed order and stops at the
 * first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.ResourceIds;

import com.fenretia.wallet.components.chip.ChipView;

public final class ChipsGuidelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ChipView firstChip;

    @NonNull
    public final ChipView secondChip;

    private ChipsGuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
        @NonNull AppCompatTextView titleText, @NonNull ChipView firstChip,
        @NonNull ChipView secondChip) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.titleText = titleText;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipsGuidelineBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it holds the ID that failed. For
            // example, if guideline and titleText are found but firstChip is null, the exception
            // names the firstChip resource and secondChip is never searched.
            id = ResourceIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.firstChip;
            ChipView firstChip = (ChipView) ViewBindings.findChildViewById(rootView, id);
            if (firstChip == null) {
                break missingId;
            }

            id = ResourceIds.secondChip;
            ChipView secondChip = (ChipView) ViewBindings.findChildViewById(rootView, id);
            if (secondChip == null) {
                break missingId;
            }

            // This line runs only when all four lookups return a view. The root cast throws
            // ClassCastException if the view is not a ConstraintLayout.
            return new ChipsGuidelineBinding((ConstraintLayout) rootView, guideline, titleText,
                firstChip, secondChip);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
