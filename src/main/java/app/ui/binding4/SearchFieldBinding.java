/*
 * Binds a layout whose root is a ConstraintLayout holding an input layout with its edit text,
 * clear and voice buttons, a divider, a hint text and a confirm image. bind treats the root itself
 * as the container, then checks six child ids in order and throws naming the first missing one.
 * inflate creates the root unattached, adds it to the parent only on request, and binds it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenretia.wallet.corecomponents.divider.DividerView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class SearchFieldBinding implements ViewBinding {
  /**
   * Same object as container, because bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Not looked up by id: it is the root view itself, so it needs no missing-view check.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Found by IdResources.valueLabel.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Its id is the only one in this binding not read from IdResources.
   */
  @NonNull
  public final ImageView ivConfirm;

  private SearchFieldBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull DividerView divider,
      @NonNull TextInputEditText searchInput, @NonNull ImageButton clearButton,
      @NonNull ImageButton voiceButton, @NonNull TextInputLayout inputLayout,
      @NonNull TextView hintText, @NonNull ImageView ivConfirm) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.divider = divider;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.voiceButton = voiceButton;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.ivConfirm = ivConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-child error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = IdResources.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdResources.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = IdResources.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = IdResources.voiceButton;
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = IdResources.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = IdResources.valueLabel;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Although this id comes from outside IdResources, a missing ivConfirm is reported through
      // the same break and message.
      id = com.solvibex.skrillpayments.R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      // The second cast of the same rootView; it cannot fail here, because the first cast already
      // succeeded.
      return new SearchFieldBinding((ConstraintLayout) rootView, container, divider, searchInput,
          clearButton, voiceButton, inputLayout, hintText, ivConfirm);
    }
    // Only a break reaches this point, so id names the failed lookup. Example: if divider and
    // searchInput exist but clearButton does not, the message names IdResources.clearButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root and uses parent only for
    // layout params, so a null parent is accepted here.
    View root = inflater.inflate(LayoutIds.searchField, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the root is added as parent's
      // last child.
      parent.addView(root);
    }
    // Binds the new root whether or not it was attached, so getRoot returns that root, never
    // parent.
    return bind(root);
  }
}
