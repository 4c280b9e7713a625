/*
 * Static helpers for activity input: hiding the on-screen keyboard and testing whether a text
 * field is blank.
 */
package io.bravanor.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class AppUtils {

    public static void hideSoftKeyboard(Activity activity) {
        // The input method needs a window token, which comes from the focused view; with nothing
        // focused, the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the field holds nothing but spaces.
     */
    public static boolean isFieldEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }
}
