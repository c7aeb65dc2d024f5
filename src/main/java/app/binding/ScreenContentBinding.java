/*
 * Binds a screen whose LinearLayout root holds an action button, a divider, an included toolbar, a
 * container, two link labels, a title header and a message. inflate creates the tree from the
 * screen content layout, and bind resolves each child by ID. The included toolbar is wrapped in
 * its own binding, so callers reach its views through toolbarLayout. Any missing child stops
 * construction with an exception that names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ScreenContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View divider;

  /**
   * Holds a nested binding rather than a view; it wraps the included view found under
   * ViewIds.toolbarLayout.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinksLabelView primaryLink;

  @NonNull
  public final LinksLabelView secondaryLink;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final TextView message;

  private ScreenContentBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull View divider, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull LinearLayout container, @NonNull LinksLabelView primaryLink,
      @NonNull LinksLabelView secondaryLink, @NonNull TitleHeaderView titleHeader,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.toolbarLayout = toolbarLayout;
    this.container = container;
    this.primaryLink = primaryLink;
    this.secondaryLink = secondaryLink;
    this.titleHeader = titleHeader;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent by hand only when asked.
    View root = inflater.inflate(LayoutIds.screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Field names differ from the IDs here: actionButton comes from ViewIds.primary_button, and
      // container, further on, comes from ViewIds.main_container.
      id = ViewIds.primary_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the container, links, header
      // and message are checked, so anything it throws surfaces ahead of any later missing ID
      // here.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = ViewIds.main_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.primary_link;
      LinksLabelView primaryLink = ViewBindings.findChildViewById(rootView, id);
      if (primaryLink == null) {
        break missingId;
      }

      id = ViewIds.secondary_link;
      LinksLabelView secondaryLink = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLink == null) {
        break missingId;
      }

      id = ViewIds.title_header;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and the root must be a LinearLayout for the cast
      // to succeed.
      return new ScreenContentBinding((LinearLayout) rootView, actionButton, divider,
          binding_toolbarLayout, container, primaryLink, secondaryLink, titleHeader, message);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
