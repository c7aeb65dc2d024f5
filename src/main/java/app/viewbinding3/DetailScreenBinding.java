/*
 * Binds the detail_screen layout: a title, a subtitle, a toolbar and three rows under a
 * ConstraintLayout root. For the toolbar and each row, bind finds a view by id and wraps it
 * through ToolbarLayoutBinding.bind or CardImageBinding2.bind, keeping the resulting bindings as
 * fields. Both inflate overloads end in bind. The one-argument overload inflates with no parent
 * and no attaching. A missing id at this level ends bind with a NullPointerException naming that
 * id.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardImageBinding2 firstRow;

  @NonNull
  public final CardImageBinding2 secondRow;

  @NonNull
  public final CardImageBinding2 thirdRow;

  @NonNull
  public final TextView subtitle;

  /**
   * This field is a binding, not a View; it was built from the view found under detailToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView title;

  private DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardImageBinding2 firstRow, @NonNull CardImageBinding2 secondRow,
      @NonNull CardImageBinding2 thirdRow, @NonNull TextView subtitle,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false are passed, so the root is created detached, with no parent layout
    // parameters, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is returned here because attachToRoot is false; attaching
    // follows by hand.
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the error.
    int id;
    missingId: {
      // The toolbar is found and its nested bind runs before the other lookups. Any exception that
      // bind raises escapes before the title, subtitle or rows are checked, and it bypasses the
      // missing-id message below.
      id = R.id.detailToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.detailSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each row goes through the same find-then-bind pair under its own id, checked in the order
      // first, second, third.
      id = R.id.firstRow;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      CardImageBinding2 binding_firstRow = CardImageBinding2.bind(firstRow);

      id = R.id.secondRow;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      CardImageBinding2 binding_secondRow = CardImageBinding2.bind(secondRow);

      id = R.id.thirdRow;
      View thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      CardImageBinding2 binding_thirdRow = CardImageBinding2.bind(thirdRow);

      // The argument order differs from the lookup order: the rows come first, then the subtitle,
      // the toolbar binding and the title.
      return new DetailScreenBinding((ConstraintLayout) rootView, binding_firstRow, binding_secondRow,
          binding_thirdRow, subtitle, binding_toolbar, title);
    }
    // id names whichever of the six lookups broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
