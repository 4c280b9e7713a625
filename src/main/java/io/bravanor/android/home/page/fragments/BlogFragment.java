/*
 * Shows one blog post: its title, short and full description, and an image loaded by Glide with a
 * spinner until the load ends. The post and a restore listener are handed over through newInstance
 * as plain fields, not through the arguments bundle, so both are null on a fragment the system
 * recreates. A null post then shows only a toast over the empty layout. When the view is destroyed
 * it calls the listener so the screen that opened the post can restore itself.
 */
package io.bravanor.android.home.page.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.bravanor.android.R;
import io.bravanor.android.framework.BaseFragment;
import io.bravanor.android.managers.IOnRestoreFragment;
import io.bravanor.android.models.Post;

public class BlogFragment extends BaseFragment {
    private static final String TAG = BlogFragment.class.getSimpleName();
    private Post mPost;
    private IOnRestoreFragment mRestoreFragmentListener;

    public BlogFragment() {
    }

    public static BlogFragment newInstance(Post postData, IOnRestoreFragment restoreFragmentListener) {
        Bundle bundle = new Bundle();
        BlogFragment fragment = new BlogFragment();
        // Stored in fields; the bundle set below stays empty.
        fragment.mPost = postData;
        fragment.mRestoreFragmentListener = restoreFragmentListener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blog, container, false);
        if(mPost != null) {
            ((AppCompatTextView)rootView.findViewById(R.id.aptvTitle))
                    .setText(mPost.getTitle());
            ((AppCompatTextView)rootView.findViewById(R.id.aptvShortDescription))
                    .setText(mPost.getShortDescription());
            ((AppCompatTextView)rootView.findViewById(R.id.aptvFullDescription))
                    .setText(mPost.getDescription());
            ProgressBar pbImageLoading = rootView.findViewById(R.id.pbBlogImage);
            pbImageLoading.setVisibility(View.VISIBLE);
            AppCompatImageView acivAddPic = rootView.findViewById(R.id.acivBlogImage);
            Glide.with(getActivity()).load(mPost.getImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    pbImageLoading.setVisibility(View.GONE);
                    // Returning false lets Glide go on with its default handling, so the target
                    // still gets the image or the error drawable; both callbacks only hide the
                    // spinner.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    pbImageLoading.setVisibility(View.GONE);
                    return false;
                }
            }).into(acivAddPic);
        }else{
            // Shown when the fragment was recreated or handed a null post; the views keep their
            // layout defaults.
            Toast.makeText(getActivity(), "Unable to fetch blog details", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Blog");
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the base class has already dismissed any progress dialog when the
        // listener fires.
        super.onDestroyView();
        // The listener is lost when the system recreates the fragment
        if (mRestoreFragmentListener != null) {
            mRestoreFragmentListener.onRestoreFragment();
        }
    }
}
