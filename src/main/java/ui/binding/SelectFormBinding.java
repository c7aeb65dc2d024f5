/*
 * Binds a selection form under a ConstraintLayout root that holds a button, a LinearLayout and
 * three SelectViews. bind resolves them by id, with the layout second, and either returns a
 * complete binding or throws NullPointerException carrying the first missing id's resource name.
 * inflate creates the tree and always goes through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;

public final class SelectFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final SelectView firstSelect;

  @NonNull
  public final SelectView secondSelect;

  @NonNull
  public final SelectView thirdSelect;

  /**
   * Although layout is declared last, it is looked up second in bind and passed second to the
   * constructor.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * The three SelectView parameters share a type, so only their position keeps firstSelect,
   * secondSelect and thirdSelect matched to their ids. Reordering them compiles silently.
   */
  private SelectFormBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull LinearLayout layout, @NonNull SelectView firstSelect,
      @NonNull SelectView secondSelect, @NonNull SelectView thirdSelect) {
    this.root = root;
    this.button = button;
    this.firstSelect = firstSelect;
    this.secondSelect = secondSelect;
    this.thirdSelect = thirdSelect;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = app.res3.ViewIds.selectButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The layout is checked before any SelectView, so a missing layout is reported even if
      // selects are missing too.
      id = app.res3.ViewIds.selectLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = app.res3.ViewIds.firstSelect;
      SelectView firstSelect = ViewBindings.findChildViewById(rootView, id);
      if (firstSelect == null) {
        break missingId;
      }

      id = app.res3.ViewIds.secondSelect;
      SelectView secondSelect = ViewBindings.findChildViewById(rootView, id);
      if (secondSelect == null) {
        break missingId;
      }

      id = app.res3.ViewIds.thirdSelect;
      SelectView thirdSelect = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelect == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's, including layout in second place. The root
      // must be a ConstraintLayout or the cast throws.
      return new SelectFormBinding((ConstraintLayout) rootView, button, layout, firstSelect,
          secondSelect, thirdSelect);
    }
    // This point is reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(resources.LayoutIds.selectForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
