/*
 * Wraps a layout whose root view is itself the WebView, so getRoot and webView return the same
 * object and no child lookup is needed.
 */
package app.bindings.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import containerres.ContainerLayouts;

/**
 * A binding class for a layout whose root is a {@link WebView}.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootWebView;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull WebView rootWebView, @NonNull WebView webView) {
    this.rootWebView = rootWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootWebView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation so the returned view is the WebView root; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(ContainerLayouts.webView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with the message "rootView"; casting null alone would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webView = (WebView) rootView;

    return new WebViewBinding((WebView) rootView, webView);
  }
}
