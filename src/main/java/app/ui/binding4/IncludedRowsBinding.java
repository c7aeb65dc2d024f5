/*
 * Binds a layout that contains three included rows, two constraint sections, an avatar and two
 * texts. Each included row is found as a plain View and wrapped at once in its own CardBinding, so
 * the rows are exposed as nested bindings rather than as raw views. bind stops at the first
 * missing id and throws with its resource name. inflate inflates into a parent and binds that
 * parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class IncludedRowsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the CardBinding built from the view with IdResources.firstRow; secondRow and thirdRow
   * are built the same way from their own ids.
   */
  @NonNull
  public final CardBinding firstRow;

  @NonNull
  public final CardBinding secondRow;

  @NonNull
  public final CardBinding thirdRow;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private IncludedRowsBinding(@NonNull View rootView, @NonNull CardBinding firstRow,
      @NonNull CardBinding secondRow, @NonNull CardBinding thirdRow,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutBottom,
      @NonNull ShapeableImageView avatar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks the three rows first, then layoutTop, layoutBottom, avatar, titleText and subtitleText.
   * For example, with secondRow absent, firstRow has already been wrapped in a CardBinding and is
   * discarded when the exception names IdResources.secondRow.
   */
  @NonNull
  public static IncludedRowsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdResources.firstRow;
      // Typed as View because it is handed on to CardBinding.bind instead of being stored.
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything CardBinding.bind throws for this row surfaces
      // ahead of a missing-id error for the views checked after it.
      CardBinding binding_firstRow = CardBinding.bind(firstRow);

      id = IdResources.secondRow;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      CardBinding binding_secondRow = CardBinding.bind(secondRow);

      id = IdResources.thirdRow;
      View thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      CardBinding binding_thirdRow = CardBinding.bind(thirdRow);

      id = IdResources.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = IdResources.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = IdResources.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = IdResources.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new IncludedRowsBinding(rootView, binding_firstRow, binding_secondRow, binding_thirdRow,
          layoutTop, layoutBottom, avatar, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludedRowsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand since @NonNull is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent and the binding is made over parent, so getRoot returns
    // parent and parent's earlier children are searched as well.
    inflater.inflate(LayoutIds.includedRows, parent);
    return IncludedRowsBinding.bind(parent);
  }
}
