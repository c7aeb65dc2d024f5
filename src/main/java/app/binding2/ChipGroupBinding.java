/*
 * Binds the four chip children of a ConstraintLayout-rooted layout into final fields. bind is the
 * only factory, so it always receives an already inflated view, as TradeDetailsBinding passes its
 * chip_group child.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.ViewIds;
import com.fenretia.wallet.components.chip.ChipView;

public final class ChipGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ChipView firstChip;

  @NonNull
  public final ChipView secondChip;

  @NonNull
  public final ChipView thirdChip;

  @NonNull
  public final ChipView fourthChip;

  private ChipGroupBinding(@NonNull ConstraintLayout root, @NonNull ChipView firstChip,
      @NonNull ChipView secondChip, @NonNull ChipView thirdChip, @NonNull ChipView fourthChip) {
    this.root = root;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChipGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Chips are checked from first to fourth. If both the second and fourth chips are absent, only
    // the second is named, because the block is left at the first failure.
    missingId: {
      id = ViewIds.first_chip;
      ChipView firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = ViewIds.second_chip;
      ChipView secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = ViewIds.third_chip;
      ChipView thirdChip = ViewBindings.findChildViewById(rootView, id);
      if (thirdChip == null) {
        break missingId;
      }

      id = ViewIds.fourth_chip;
      ChipView fourthChip = ViewBindings.findChildViewById(rootView, id);
      if (fourthChip == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this throws ClassCastException. The cast runs only
      // after all four chips were found.
      return new ChipGroupBinding((ConstraintLayout) rootView, firstChip, secondChip, thirdChip,
          fourthChip);
    }
    // id still holds the failing chip's ID here, because each break leaves the block before the
    // next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
