/*
 * Adds nothing to AppCompatMultiAutoCompleteTextView. Its one constructor takes layout attributes,
 * the form used when the view is inflated from XML.
 */
package io.bravanor.android.customUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

public class CustomMultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {
    public CustomMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
