package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

import com.fenretia.chatbot.presentation.view.avatar.AvatarView;
/**
 * The type Avatar recycler binding.
 */
public final class AvatarRecyclerBinding implements ViewBinding {
    /**
     * The Root.
     */
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * The Avatar.
     */
    @NonNull
    public final AvatarView avatar;

    /**
     * The Content.
     */
    @NonNull
    public final LinearLayoutCompat content;

    /**
     * The Recycler.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * The Wrapper.
     */
    @NonNull
    public final LinearLayoutCompat wrapper;

    /**
     * wrapper and rootView are the same object. Only bind calls this, after the three lookups
     * succeed.
     */
    private AvatarRecyclerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AvatarView avatar, @NonNull LinearLayoutCompat content,
            @NonNull RecyclerView recycler, @NonNull LinearLayoutCompat wrapper) {
        this.root = rootView;
        this.avatar = avatar;
        this.content = content;
        this.recycler = recycler;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate avatar recycler binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the avatar recycler binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.avatarRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind avatar recycler binding.
     *
     * @param rootView the root view
     * @return the avatar recycler binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarRecyclerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // The lookup order is avatar, content, recycler. The first child missing ends the block,
        // and id then names it.
        missingId: {
            id = ViewIds.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.content;
            // content is found below the root, so it is a different view from wrapper.
            LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ViewIds.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // wrapper is the root itself, taken by cast. A root of another type throws
            // ClassCastException here.
            LinearLayoutCompat wrapper = (LinearLayoutCompat) rootView;

            return new AvatarRecyclerBinding((LinearLayoutCompat) rootView, avatar, content, recycler, wrapper);
        }
        // Reached only through a break. The message names the first missing child's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
