/*
 * Binds an already inflated ConstraintLayout tree to a typed InputView and its SectionHeaderView;
 * there is no inflate step. bind resolves the two children by ID. It either returns a binding
 * holding both, or throws a NullPointerException naming the first ID it could not find.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.input.InputView;
public final class InputWithHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SectionHeaderView header;

  @NonNull
  public final InputView input;

  private InputWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionHeaderView header, @NonNull InputView input) {
    this.rootView = rootView;
    this.header = header;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWithHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // input is checked before input_header, so when both are absent the exception message names
      // input.
      id = AppResources.ViewIds.input;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = AppResources.ViewIds.input_header;
      SectionHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The constructor takes header before input, which is the reverse of lookup order. Swapping
      // these arguments would not compile, because the types differ.
      return new InputWithHeaderBinding((ConstraintLayout) rootView, header, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
