/*
 * Gives typed access to the input form layout's six required child views under a ConstraintLayout
 * root. inflate creates the tree detached, optionally adds it to the parent, then calls bind. bind
 * resolves the children in a fixed order and stops at the first one absent, so a binding is only
 * built once all six are found.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout linearLayout,
      @NonNull InputView inputView, @NonNull ScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.fragmentContainer = fragmentContainer;
    this.linearLayout = linearLayout;
    this.inputView = inputView;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps parent-derived layout params on the root
    // and leaves attachment to the step below. attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(LayoutIds.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id set to the view that was
    // missing. Only that first missing view is reported.
    missingId: {
      // The button uses a form-specific id, while linearLayout and scrollView reuse the same ids
      // that ScrollFormBinding looks up.
      id = ViewIds.inputFormButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.inputView;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new InputFormBinding((ConstraintLayout) rootView, button, fragmentContainer,
          linearLayout, inputView, scrollView, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
