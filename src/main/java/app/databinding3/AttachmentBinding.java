package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

import com.fenretia.chatbot.internal.presentation.view.attachment.AttachmentView;

/**
 * The type Attachment binding.
 */
public final class AttachmentBinding implements ViewBinding {
    /**
     * The Root.
     */
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * The Attachment view.
     */
    @NonNull
    public final AttachmentView attachmentView;

    /**
     * The Content.
     */
    @NonNull
    public final LinearLayoutCompat content;

    /**
     * Only bind calls this. content and rootView are the same object.
     */
    private AttachmentBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AttachmentView attachmentView, @NonNull LinearLayoutCompat content) {
        this.root = rootView;
        this.attachmentView = attachmentView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate attachment binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the attachment binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind attachment binding.
     *
     * @param rootView the root view
     * @return the attachment binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AttachmentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id always holds the last ID looked up. After a break it names the child that was
        // missing.
        missingId: {
            id = ViewIds.attachmentView;
            // findChildViewById searches below rootView, never rootView itself. It yields null
            // when no such child exists.
            AttachmentView attachmentView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentView == null) {
                break missingId;
            }

            // The lookup cannot return the root, so content is taken from it by cast.
            LinearLayoutCompat content = (LinearLayoutCompat) rootView;

            return new AttachmentBinding((LinearLayoutCompat) rootView, attachmentView, content);
        }
        // Reached only through a break. The message ends with the resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
