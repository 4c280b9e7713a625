/*
 * Binds a list of Post items to card rows that show an image, a title and a short description, and
 * passes a tap on a card to the listener given at construction. Glide loads the image into the
 * card while a progress bar is visible, and its listener hides the bar whether the load succeeds
 * or fails. The list is held by reference and read on every bind, so the caller must notify the
 * adapter after changing it.
 */
package io.bravanor.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.bravanor.android.R;
import io.bravanor.android.managers.IOnClickListener;
import io.bravanor.android.models.Post;

import java.util.List;

public class BlogsAdapter extends RecyclerView.Adapter<BlogsAdapter.BlogViewHolder> {
    private static final String TAG = "_spras_123__ " + BlogsAdapter.class.getSimpleName();

    private List<Post> blogs;
    private Context mCtx;
    private IOnClickListener mItemClickListener;

    public BlogsAdapter(List<Post> blogs,
                        Context mCtx,
                        IOnClickListener iOnClickListener) {
        this.blogs = blogs;
        this.mCtx = mCtx;
        this.mItemClickListener = iOnClickListener;
    }

    @Override
    public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_posts, parent, false);
        return new BlogViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogViewHolder holder, int position) {
        Post post = blogs.get(position);

        // Shown again on each bind, because a recycled holder may have hidden it after an earlier
        // load.
        holder.progressBar.setVisibility(View.VISIBLE);
        // Glide is tied to mCtx, so the request follows that context's lifecycle; into() on a
        // reused ImageView also replaces any earlier row's pending request.
        Glide.with(mCtx)
                .load(post.getImage())
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide carry on with its own failure handling; this
                    // listener only hides the bar.
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    // Returning false lets Glide set the drawable on the view as usual.
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.apivBlogImage);
        holder.aptvBlogTitle.setText(post.getTitle());
        holder.actvShortDescrip.setText(post.getShortDescription());
        //handling item click event
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(post);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    /**
     * Looks up the card's child views once per inflated row, so binding needs no further lookups.
     */
    class BlogViewHolder extends RecyclerView.ViewHolder {
        CardView cvBlogHolder;
        TextView aptvBlogTitle;
        AppCompatTextView actvShortDescrip;
        AppCompatImageView apivBlogImage;
        ProgressBar progressBar;

        BlogViewHolder(View itemView) {
            super(itemView);
            cvBlogHolder = itemView.findViewById(R.id.cvBlogHolder);
            aptvBlogTitle = itemView.findViewById(R.id.textViewName);
            actvShortDescrip = itemView.findViewById(R.id.actvShortDescrip);
            apivBlogImage = itemView.findViewById(R.id.imageButtonMessage);
            progressBar = itemView.findViewById(R.id.pbBlogImage);
        }
    }
}
