/*
 * Inflates a linear layout that holds a links label, a scroll view and an included toolbar, and
 * binds them into final fields. bind finds the label, the scroll view and the toolbar container by
 * id in that order and stops at the first absent one. It then wraps the toolbar container in its
 * own ToolbarLayoutBinding, so the toolbar's inner views are reached through that nested binding.
 * contentLayout is not looked up: it is the root itself, so root and contentLayout name the same
 * LinearLayout.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class LinksScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  private LinksScrollBinding(@NonNull LinearLayout root, @NonNull LinksLabelView linksLabel,
      @NonNull ScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.linksLabel = linksLabel;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinksScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates without a parent; the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinksScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.links_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksScrollBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = ViewIds.links_label;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything ToolbarLayoutBinding.bind throws propagates directly, outside this labeled block,
      // so it never produces the missing-id message below.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // This view is taken from the root rather than found by id, so it cannot be missing. The
      // cast requires a LinearLayout root.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new LinksScrollBinding((LinearLayout) rootView, linksLabel, scrollView, binding_toolbar,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
