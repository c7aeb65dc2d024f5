/*
 * Binds the odds_view layout: four plain views looked up by id, plus three child views wrapped in
 * bindings through CardBinding.bind. inflate places the layout's views into the given parent and
 * binds against that parent, while bind can also be called on a tree that is already inflated.
 * Lookups run in a fixed order and stop at the first missing id, which is reported by its resource
 * name in a NullPointerException.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Binding for odds_view.xml, the merge layout OddsView inflates into itself: title, icon, empty
 * text and the odds block with its three buttons.
 */
public final class OddsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clOdds;

  @NonNull
  public final ImageView ivOddsIcon;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOddsTitle;

  /**
   * Unlike the other fields, the three buttons are exposed as nested bindings, so callers reach
   * them through btnLeft, btnMiddle and btnRight rather than as plain views.
   */
  @NonNull
  public final CardBinding btnLeft;

  @NonNull
  public final CardBinding btnMiddle;

  @NonNull
  public final CardBinding btnRight;

  private OddsViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clOdds,
      @NonNull ImageView ivOddsIcon, @NonNull TextView tvEmpty, @NonNull TextView tvOddsTitle,
      @NonNull CardBinding btnLeft, @NonNull CardBinding btnMiddle, @NonNull CardBinding btnRight) {
    this.rootView = rootView;
    this.clOdds = clOdds;
    this.ivOddsIcon = ivOddsIcon;
    this.tvEmpty = tvEmpty;
    this.tvOddsTitle = tvOddsTitle;
    this.btnLeft = btnLeft;
    this.btnMiddle = btnMiddle;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge, so its views are added straight to parent, which is also the root.
   */
  @NonNull
  public static OddsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before the inflater is called, so the failure carries the name
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.odds_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OddsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.clOdds;
      ConstraintLayout clOdds = ViewBindings.findChildViewById(rootView, id);
      if (clOdds == null) {
        break missingId;
      }

      id = R.id.ivOddsIcon;
      ImageView ivOddsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOddsIcon == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvOddsTitle;
      TextView tvOddsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOddsTitle == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      // Found as a plain View because only the wrapping binding is kept. The null check comes
      // first, so CardBinding.bind is never handed null.
      View btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }
      CardBinding binding_btnLeft = CardBinding.bind(btnLeft);

      id = R.id.btnMiddle;
      View btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }
      CardBinding binding_btnMiddle = CardBinding.bind(btnMiddle);

      id = R.id.btnRight;
      View btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }
      CardBinding binding_btnRight = CardBinding.bind(btnRight);

      return new OddsViewBinding(rootView, clOdds, ivOddsIcon, tvEmpty, tvOddsTitle,
          binding_btnLeft, binding_btnMiddle, binding_btnRight);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing tvEmpty
    // yields a message ending in id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
