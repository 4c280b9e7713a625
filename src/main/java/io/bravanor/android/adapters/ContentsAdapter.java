/*
 * Binds a list of Content items to cards that show each item's title and, in the description
 * field, the value of getFile. Binding sets only these two texts; no click handler is installed on
 * the rows.
 */
package io.bravanor.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.bravanor.android.R;
import io.bravanor.android.managers.IOnClickListener;
import io.bravanor.android.models.Content;

import java.util.List;

public class ContentsAdapter extends RecyclerView.Adapter<ContentsAdapter.ContentViewHolder> {
    private static final String TAG = "_spras_123__ " + ContentsAdapter.class.getSimpleName();

    private List<Content> contents;
    private Context mCtx;
    private IOnClickListener mItemClickListener;

    public ContentsAdapter(List<Content> contents,
                           Context mCtx,
                           IOnClickListener iOnClickListener) {
        this.contents = contents;
        this.mCtx = mCtx;
        this.mItemClickListener = iOnClickListener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_contents_material, parent, false);
        return new ContentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled card never keeps the previous item's
        // strings.
        final Content content = contents.get(position);
        holder.aptvContentTitle.setText(content.getTitle());
        holder.actvShortDescrip.setText(content.getFile());
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * Looks up the card and both text views once per inflated row, by ids that
     * item_list_contents_material must contain.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        CardView cvBlogHolder;
        TextView aptvContentTitle;
        AppCompatTextView actvShortDescrip;

        ContentViewHolder(View itemView) {
            super(itemView);
            cvBlogHolder = itemView.findViewById(R.id.cvBlogHolder);
            aptvContentTitle = itemView.findViewById(R.id.textViewName);
            actvShortDescrip = itemView.findViewById(R.id.actvShortDescrip);
        }
    }
}
