/*
 * Callback for a tapped question row, with its task number.
 */
package io.bravanor.android.managers;

import io.bravanor.android.models.QuestionsResponse;

public interface IOnClickQuestionsListener {
    void onItemClick(QuestionsResponse question, int taskNumber);
}
