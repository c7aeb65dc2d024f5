/*
 * Binds the scrolling screen layout: inflate builds it, and bind finds a button, a fragment
 * container, a NestedScrollView, a SwipeRefreshLayout, a toolbar and a content LinearLayout under
 * the LinearLayout root. Each lookup records its ID first, so the first view not found ends the
 * search and is named in the NullPointerException that bind throws. The toolbar view is handed to
 * ToolbarLayoutBinding.bind and stored as that nested binding.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

public final class ScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  private ScrollLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull FragmentContainerView fragmentContainer, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the return value is the new root, which bind needs;
    // parent still supplies layout params and is added to separately.
    View root = inflater.inflate(LayoutIds.scrollLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the descendants of rootView by ID; a view found with another class fails
      // its cast with ClassCastException instead of reaching the missing-ID path.
      id = ViewIds.scrollButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Kept as a plain View because only ToolbarLayoutBinding.bind interprets it; that call runs
      // before contentLayout is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; all six children are
      // non-null at this point.
      return new ScrollLayoutBinding((LinearLayout) rootView, button, fragmentContainer, scrollView,
          refreshLayout, binding_toolbar, contentLayout);
    }
    // For example, with no refresh layout, id still equals ViewIds.refreshLayout, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
