/*
 * Binds the prepaid_card_details layout, a ConstraintLayout root with a scrollable prepaid card
 * view, primary and secondary text, a button and a toolbar. Both inflate overloads finish in bind,
 * which looks up each child and wraps the toolbar view in ToolbarLayoutBinding. bind then builds
 * the binding, or throws naming the first missing ID.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import resources.LayoutIds;
import resources.ViewIds;

public final class PrepaidCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final PrepaidCardConfigurableView prepaidCardView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private PrepaidCardDetailsBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull PrepaidCardConfigurableView prepaidCardView, @NonNull TextView primaryText,
      @NonNull ScrollView scrollView, @NonNull TextView secondaryText,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.button = button;
    this.prepaidCardView = prepaidCardView;
    this.primaryText = primaryText;
    this.scrollView = scrollView;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrepaidCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new layout root instead of parent; when
    // attachToParent is true, the root is added to parent by hand afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.prepaid_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three fields use IDs with different names: button is found by primaryButton, toolbar by
      // headerToolbar and scrollView by cardScrollView.
      id = ViewIds.primaryButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.headerToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built right after its view is found, before the remaining lookups,
      // so it runs even if a later child turns out to be missing.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.prepaidCardView;
      PrepaidCardConfigurableView prepaidCardView = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCardView == null) {
        break missingId;
      }

      id = ViewIds.cardScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException, a
      // failure separate from the missing-view path below.
      return new PrepaidCardDetailsBinding((ConstraintLayout) rootView, button, prepaidCardView,
          primaryText, scrollView, secondaryText, binding_toolbar);
    }
    // id still holds the ID whose lookup returned null; getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
