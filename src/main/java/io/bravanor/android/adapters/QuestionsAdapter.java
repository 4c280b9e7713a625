/*
 * Each bind reads the question at that position, sets the card title and stroke colour, and
 * installs a click handler. The task number shown and the number passed to
 * IOnClickQuestionsListener both come from position + 1, so they always match for a given bind.
 */
package io.bravanor.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import io.bravanor.android.R;
import io.bravanor.android.managers.IOnClickQuestionsListener;
import io.bravanor.android.models.QuestionsResponse;

import java.util.List;

/**
 * Lists quiz questions as numbered tasks; answered ones get a grey card stroke, the others the
 * open one.
 */
public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder> {

    private static final String TAG = "_spras_123__ " + QuestionsAdapter.class.getSimpleName();
    private List<QuestionsResponse> questions;
    private Context mCtx;
    private IOnClickQuestionsListener mItemClickListener;

    public QuestionsAdapter(List<QuestionsResponse> questions,
                            Context mCtx,
                            IOnClickQuestionsListener iOnClickQuestionsListener) {
        this.questions = questions;
        this.mCtx = mCtx;
        this.mItemClickListener = iOnClickQuestionsListener;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_quiz_material, parent, false);
        return new QuestionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        final QuestionsResponse question = questions.get(position);
        // Numbering follows list order, not any id: the third question is "Task 3" because
        // position 2 plus 1 is 3, so reordering the list renumbers the tasks.
        holder.aptvTaskTitle.setText("Task " + (position + 1));
        // Only a case-insensitive "yes" counts as answered; any other string, such as "no", gets
        // the open colour, and getIsAnswered must not return null.
        if (question.getIsAnswered().equalsIgnoreCase("yes")) {
            //questions already done
            holder.mcvQuestion.setStrokeColor(mCtx.getResources().getColor(android.R.color.darker_gray));
        } else {
            // A reused card may carry an answered question's stroke.
            holder.mcvQuestion.setStrokeColor(mCtx.getResources().getColor(R.color.colorQuestionOpen));
        }

        //handling item click event
        holder.itemView.setOnClickListener(
                view -> mItemClickListener.onItemClick(question, (position + 1))
        );
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Finds the card and its title view once per inflated row.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView mcvQuestion;
        TextView aptvTaskTitle;

        QuestionViewHolder(View itemView) {
            super(itemView);
            mcvQuestion = itemView.findViewById(R.id.mcvQuestion);
            aptvTaskTitle = itemView.findViewById(R.id.textViewName);
        }
    }
}
