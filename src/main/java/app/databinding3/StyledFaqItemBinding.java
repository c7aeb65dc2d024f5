/*
 * Binds a FAQ chat item whose body is a WebView, with an AvatarView and a LinearLayout
 * messageContainer under a LinearLayout root. The text message bindings type the messageContainer
 * id as a MessageView, but here it is a plain LinearLayout. If the layout's view is not a
 * LinearLayout, the assignment after the generic lookup throws ClassCastException.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.presentation.view.avatar.AvatarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for styled_faq_item.xml: the layout root and the views the callers use, looked
 * up by id.
 */
public final class StyledFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final WebView webView;

  private StyledFaqItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull LinearLayout messageContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageContainer = messageContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyledFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyledFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand. bind then gets the item's own root,
    // and the parent's layout params still apply.
    View root = inflater.inflate(R.layout.styled_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyledFaqItemBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so a break leaves it naming the view that could not be found.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // The field is called webView, but the lookup uses the id web_view.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the unchecked cast throws ClassCastException otherwise.
      return new StyledFaqItemBinding((LinearLayout) rootView, avatar, messageContainer, webView);
    }
    // Reached only when a lookup returned null. The id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
