/*
 * Holds typed references to a screen layout with a button, a links label, a scroll container, a
 * title text view and a nested toolbar binding. inflate creates the layout and passes its root to
 * bind. bind looks up each child by ID in order and wraps the toolbar view in
 * ToolbarLayoutBinding. It builds the holder only when every lookup succeeds; otherwise it throws,
 * naming the first missing ID.
 */
package app.databinding2;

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
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class LinksScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding over the view found under the toolbar ID, built by ToolbarLayoutBinding.bind
   * while this class's bind runs.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  private LinksScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull LinksLabelView linksLabel, @NonNull ScrollView scrollView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.linksLabel = linksLabel;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinksScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The root is
    // attached by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(res.Layouts.links_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = res.Ids.button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = res.Ids.links_label;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = res.Ids.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = res.Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      // Checked before the nested bind so a missing toolbar is reported with this ID rather than
      // handed on as null.
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = res.Ids.value_label_20;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has passed.
      return new LinksScreenBinding((ConstraintLayout) rootView, primaryButton, linksLabel,
          scrollView, binding_toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
