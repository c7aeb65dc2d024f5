/*
 * Binds web_view_toolbar, a ConstraintLayout root with an included app bar and a WebView. bind
 * checks the app bar include first, then the WebView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resource.ids.IdResources;
import resource.LayoutResources;

public final class WebViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private WebViewToolbarBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.root = root;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutResources.web_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include uses web_view_toolbar_layout, not toolbar_layout as in the other toolbar
      // layouts.
      id = IdResources.web_view_toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The app bar is bound before the WebView lookup, so a toolbar missing inside it throws from
      // AppBarToolbarBinding.bind even when the WebView is also absent.
      AppBarToolbarBinding binding_toolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);

      id = IdResources.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new WebViewToolbarBinding((ConstraintLayout) rootView, binding_toolbarLayout, webView);
    }
    // Reached only through the break, with id on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
