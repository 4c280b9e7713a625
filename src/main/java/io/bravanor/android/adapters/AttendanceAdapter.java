/*
 * Shows a list of teachers as checkable rows and keeps the ids of the rows the user has ticked.
 * onBindViewHolder fills each row with a name and school code, restores its tick from
 * mPresentTeachersId, and installs a click handler that adds or removes the id and flips the tick.
 * getPresentTeachers hands that same list to the caller, so the selection lives in the adapter and
 * survives row recycling.
 */
package io.bravanor.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.bravanor.android.R;
import io.bravanor.android.managers.IOnClickListener;
import io.bravanor.android.models.AllTeachers;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> {
    private static final String TAG = "_spras_123__ " + AttendanceAdapter.class.getSimpleName();

    private List<AllTeachers> allTeachersList;
    private Context mCtx;
    private IOnClickListener mItemClickListener;

    /**
     * Ids ticked as present, in the order they were ticked; it starts empty, and within this class
     * only the row click handler changes it.
     */
    private ArrayList<Integer> mPresentTeachersId;

    public AttendanceAdapter(List<AllTeachers> allTeachersList,
                             Context mCtx,
                             IOnClickListener iOnClickListener) {
        this.allTeachersList = allTeachersList;
        this.mCtx = mCtx;
        this.mItemClickListener = iOnClickListener;
        mPresentTeachersId = new ArrayList<>();
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_attendance, parent, false);
        return new AttendanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceViewHolder holder, int position) {
        AllTeachers allTeachers = allTeachersList.get(position);
        // Name and school code go on two lines of the same checked text view.
        holder.actvTeacherName.setText(allTeachers.getName() + "\n" + allTeachers.getSchcd());
        // A reused row may carry another teacher's tick, so it shows whether this one is marked.
        holder.actvTeacherName.setChecked(mPresentTeachersId.contains(allTeachers.getId()));

        //handling item click event
        holder.actvTeacherName.setOnClickListener(
                view -> {
                    // The view's current tick sets the direction: a ticked row loses its id and an
                    // unticked row gains it, so the list and the view stay in step.
                    if (holder.actvTeacherName.isChecked()) {
                        mPresentTeachersId.remove(allTeachers.getId());
                        holder.actvTeacherName.setChecked(false);
                    } else {
                        mPresentTeachersId.add(allTeachers.getId());
                        holder.actvTeacherName.setChecked(true);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return allTeachersList.size();
    }

    /**
     * Returns the live list, not a copy, so later ticks show up in it and any change the caller
     * makes affects the rows on their next bind.
     */
    public ArrayList<Integer> getPresentTeachers() {
        return mPresentTeachersId;
    }

    class AttendanceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatCheckedTextView actvTeacherName;

        AttendanceViewHolder(View itemView) {
            super(itemView);
            actvTeacherName = itemView.findViewById(R.id.acctvTeacherName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ((CheckedTextView) v).toggle();
        }
    }
}
