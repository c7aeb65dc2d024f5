/*
 * Binds a web page layout under a LinearLayout root, exposing a toolbar nested binding, a WebView
 * and a FrameLayout container. bind resolves them in the order toolbar, webView, container and
 * throws NullPointerException naming the first missing id. inflate creates the tree and passes it
 * through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * container is declared first but is looked up last in bind and is the last constructor
   * argument.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order differs from the field order. Since the three types are distinct, a
   * misordered call fails to compile rather than swapping views.
   */
  private WebViewBinding(@NonNull LinearLayout root, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull WebView webView, @NonNull FrameLayout container) {
    this.root = root;
    this.container = container;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The toolbar's id here is webToolbar, and its view is wrapped by ToolbarLayoutBinding.bind
      // before the other lookups.
      id = app.res3.ViewIds.webToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = app.res3.ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = app.res3.ViewIds.webContainer;
      // The container is checked last, so it is reported only when the toolbar and webView were
      // both found.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new WebViewBinding((LinearLayout) rootView, binding_toolbar, webView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(resources.LayoutIds.webPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
