/*
 * Holds four buttons of one row layout under a LinearLayout root, one field per button. bind looks
 * them up in ascending order: 25, 50, 75, then 100. It returns a binding only when all four exist.
 * Otherwise it throws NullPointerException naming the first id that was not found. inflate builds
 * a new row and binds it. bind also serves for a row that already sits inside another layout,
 * given that row's root view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Binding for row_item.xml: the row of percent-of-balance buttons (25/50/75/100 %) included by form_layout as
 * infoRow.
 */
public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button percent25Button;

  @NonNull
  public final Button percent50Button;

  @NonNull
  public final Button percent75Button;

  @NonNull
  public final Button percent100Button;

  /**
   * Private: only bind creates instances, after all four buttons have been found.
   */
  private RowItemBinding(@NonNull LinearLayout rootView, @NonNull Button percent25Button,
      @NonNull Button percent50Button, @NonNull Button percent75Button,
      @NonNull Button percent100Button) {
    this.rootView = rootView;
    this.percent25Button = percent25Button;
    this.percent50Button = percent50Button;
    this.percent75Button = percent75Button;
    this.percent100Button = percent100Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind gets the row root. When attachToParent is true,
    // the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order only affects the error message: with the 50 and 75 buttons both missing, the
      // message names the 50 button.
      id = R.id.percent25Button;
      Button percent25Button = ViewBindings.findChildViewById(rootView, id);
      if (percent25Button == null) {
        break missingId;
      }

      id = R.id.percent50Button;
      Button percent50Button = ViewBindings.findChildViewById(rootView, id);
      if (percent50Button == null) {
        break missingId;
      }

      id = R.id.percent75Button;
      Button percent75Button = ViewBindings.findChildViewById(rootView, id);
      if (percent75Button == null) {
        break missingId;
      }

      id = R.id.percent100Button;
      Button percent100Button = ViewBindings.findChildViewById(rootView, id);
      if (percent100Button == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; an include with another root type
      // throws ClassCastException.
      return new RowItemBinding((LinearLayout) rootView, percent25Button, percent50Button,
          percent75Button, percent100Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id left over from the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
