/*
 * Connects an ObservationsFragment to the views inside a given root view, then later detaches it.
 * The constructor looks up each view by resource id under source, checks its type and stores it
 * straight into a field of the fragment. unbind() reverses this by nulling the same fields and
 * forgetting the fragment. The two methods must list the same fields; the constructor runs once
 * per binding and unbind() may succeed only once after it. Any field missing from either method
 * stays out of sync with the layout or keeps a view reference after unbinding.
 */
package io.bravanor.android.home.page.fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import io.bravanor.android.R;
import io.bravanor.android.customUI.CustomAutoCompleteTextView;
import io.bravanor.android.customUI.CustomMultiAutoCompleteTextView;

/**
 * One instance belongs to exactly one fragment and one root view; making a new instance for a
 * fresh root view is how the fragment's fields get pointed at the new views.
 */
public class ObservationsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and the first unbind(); null afterwards is the
   * marker that the bindings were already cleared.
   */
  private ObservationsFragment target;

  /**
   * Every lookup uses Utils.findRequiredViewAsType, which throws IllegalStateException when the id
   * is not found under source or the view is not of the named class. If one lookup throws, the
   * fields assigned before it stay set, the ones after stay unchanged, and no binding object
   * exists to unbind.
   */
  public ObservationsFragment_ViewBinding(ObservationsFragment target, View source) {
    // Kept first so that unbind() can reach the same fragment; the assignments below write to
    // target's fields directly, so each of those fields must be visible from this package and not
    // private.
    this.target = target;

    // The quoted string is only used in the exception message when the view is missing or of the
    // wrong type, so it should keep naming the field that receives the view to make such an error
    // point at the right place.
    target.actvSectionHeader = Utils.findRequiredViewAsType(source, R.id.actvSectionHeader, "field 'actvSectionHeader'", AppCompatTextView.class);
    target.aptvS1DisclaimerText = Utils.findRequiredViewAsType(source, R.id.aptvS1DisclaimerText, "field 'aptvS1DisclaimerText'", AppCompatTextView.class);
    // From here each S2 entry is a pair: an AppCompatTextView under actvS2QN, then a
    // TextInputEditText under tietS2AN, for N from 1 to 13. Adding an entry needs a matching id in
    // the layout and a matching line in unbind().
    target.actvS2Q1 = Utils.findRequiredViewAsType(source, R.id.actvS2Q1, "field 'actvS2Q1'", AppCompatTextView.class);
    target.tietS2A1 = Utils.findRequiredViewAsType(source, R.id.tietS2A1, "field 'tietS2A1'", TextInputEditText.class);
    target.actvS2Q2 = Utils.findRequiredViewAsType(source, R.id.actvS2Q2, "field 'actvS2Q2'", AppCompatTextView.class);
    target.tietS2A2 = Utils.findRequiredViewAsType(source, R.id.tietS2A2, "field 'tietS2A2'", TextInputEditText.class);
    target.actvS2Q3 = Utils.findRequiredViewAsType(source, R.id.actvS2Q3, "field 'actvS2Q3'", AppCompatTextView.class);
    target.tietS2A3 = Utils.findRequiredViewAsType(source, R.id.tietS2A3, "field 'tietS2A3'", TextInputEditText.class);
    target.actvS2Q4 = Utils.findRequiredViewAsType(source, R.id.actvS2Q4, "field 'actvS2Q4'", AppCompatTextView.class);
    target.tietS2A4 = Utils.findRequiredViewAsType(source, R.id.tietS2A4, "field 'tietS2A4'", TextInputEditText.class);
    target.actvS2Q5 = Utils.findRequiredViewAsType(source, R.id.actvS2Q5, "field 'actvS2Q5'", AppCompatTextView.class);
    target.tietS2A5 = Utils.findRequiredViewAsType(source, R.id.tietS2A5, "field 'tietS2A5'", TextInputEditText.class);
    target.actvS2Q6 = Utils.findRequiredViewAsType(source, R.id.actvS2Q6, "field 'actvS2Q6'", AppCompatTextView.class);
    target.tietS2A6 = Utils.findRequiredViewAsType(source, R.id.tietS2A6, "field 'tietS2A6'", TextInputEditText.class);
    target.actvS2Q7 = Utils.findRequiredViewAsType(source, R.id.actvS2Q7, "field 'actvS2Q7'", AppCompatTextView.class);
    target.tietS2A7 = Utils.findRequiredViewAsType(source, R.id.tietS2A7, "field 'tietS2A7'", TextInputEditText.class);
    target.actvS2Q8 = Utils.findRequiredViewAsType(source, R.id.actvS2Q8, "field 'actvS2Q8'", AppCompatTextView.class);
    target.tietS2A8 = Utils.findRequiredViewAsType(source, R.id.tietS2A8, "field 'tietS2A8'", TextInputEditText.class);
    target.actvS2Q9 = Utils.findRequiredViewAsType(source, R.id.actvS2Q9, "field 'actvS2Q9'", AppCompatTextView.class);
    target.tietS2A9 = Utils.findRequiredViewAsType(source, R.id.tietS2A9, "field 'tietS2A9'", TextInputEditText.class);
    target.actvS2Q10 = Utils.findRequiredViewAsType(source, R.id.actvS2Q10, "field 'actvS2Q10'", AppCompatTextView.class);
    target.tietS2A10 = Utils.findRequiredViewAsType(source, R.id.tietS2A10, "field 'tietS2A10'", TextInputEditText.class);
    target.actvS2Q11 = Utils.findRequiredViewAsType(source, R.id.actvS2Q11, "field 'actvS2Q11'", AppCompatTextView.class);
    target.tietS2A11 = Utils.findRequiredViewAsType(source, R.id.tietS2A11, "field 'tietS2A11'", TextInputEditText.class);
    target.actvS2Q12 = Utils.findRequiredViewAsType(source, R.id.actvS2Q12, "field 'actvS2Q12'", AppCompatTextView.class);
    target.tietS2A12 = Utils.findRequiredViewAsType(source, R.id.tietS2A12, "field 'tietS2A12'", TextInputEditText.class);
    target.actvS2Q13 = Utils.findRequiredViewAsType(source, R.id.actvS2Q13, "field 'actvS2Q13'", AppCompatTextView.class);
    target.tietS2A13 = Utils.findRequiredViewAsType(source, R.id.tietS2A13, "field 'tietS2A13'", TextInputEditText.class);
    // gpSection2 is a ConstraintLayout Group, which only keeps references to other view ids;
    // binding it does not bind the views it refers to, which are looked up on their own lines.
    target.gpSection2 = Utils.findRequiredViewAsType(source, R.id.gpSection2, "field 'gpSection2'", Group.class);
    // S3 follows the same pattern as S2 with four text-view and TextInputEditText pairs, closed by
    // its own Group.
    target.actvS3Q1 = Utils.findRequiredViewAsType(source, R.id.actvS3Q1, "field 'actvS3Q1'", AppCompatTextView.class);
    target.tietS3A1 = Utils.findRequiredViewAsType(source, R.id.tietS3A1, "field 'tietS3A1'", TextInputEditText.class);
    target.actvS3Q2 = Utils.findRequiredViewAsType(source, R.id.actvS3Q2, "field 'actvS3Q2'", AppCompatTextView.class);
    target.tietS3A2 = Utils.findRequiredViewAsType(source, R.id.tietS3A2, "field 'tietS3A2'", TextInputEditText.class);
    target.actvS3Q3 = Utils.findRequiredViewAsType(source, R.id.actvS3Q3, "field 'actvS3Q3'", AppCompatTextView.class);
    target.tietS3A3 = Utils.findRequiredViewAsType(source, R.id.tietS3A3, "field 'tietS3A3'", TextInputEditText.class);
    target.actvS3Q4 = Utils.findRequiredViewAsType(source, R.id.actvS3Q4, "field 'actvS3Q4'", AppCompatTextView.class);
    target.tietS3A4 = Utils.findRequiredViewAsType(source, R.id.tietS3A4, "field 'tietS3A4'", TextInputEditText.class);
    target.gpSection3 = Utils.findRequiredViewAsType(source, R.id.gpSection3, "field 'gpSection3'", Group.class);
    // S4 repeats the same pairing for numbers 1 to 11; every answer field here is a
    // TextInputEditText, so code reading them can treat the whole block the same way.
    target.actvS4Q1 = Utils.findRequiredViewAsType(source, R.id.actvS4Q1, "field 'actvS4Q1'", AppCompatTextView.class);
    target.tietS4A1 = Utils.findRequiredViewAsType(source, R.id.tietS4A1, "field 'tietS4A1'", TextInputEditText.class);
    target.actvS4Q2 = Utils.findRequiredViewAsType(source, R.id.actvS4Q2, "field 'actvS4Q2'", AppCompatTextView.class);
    target.tietS4A2 = Utils.findRequiredViewAsType(source, R.id.tietS4A2, "field 'tietS4A2'", TextInputEditText.class);
    target.actvS4Q3 = Utils.findRequiredViewAsType(source, R.id.actvS4Q3, "field 'actvS4Q3'", AppCompatTextView.class);
    target.tietS4A3 = Utils.findRequiredViewAsType(source, R.id.tietS4A3, "field 'tietS4A3'", TextInputEditText.class);
    target.actvS4Q4 = Utils.findRequiredViewAsType(source, R.id.actvS4Q4, "field 'actvS4Q4'", AppCompatTextView.class);
    target.tietS4A4 = Utils.findRequiredViewAsType(source, R.id.tietS4A4, "field 'tietS4A4'", TextInputEditText.class);
    target.actvS4Q5 = Utils.findRequiredViewAsType(source, R.id.actvS4Q5, "field 'actvS4Q5'", AppCompatTextView.class);
    target.tietS4A5 = Utils.findRequiredViewAsType(source, R.id.tietS4A5, "field 'tietS4A5'", TextInputEditText.class);
    target.actvS4Q6 = Utils.findRequiredViewAsType(source, R.id.actvS4Q6, "field 'actvS4Q6'", AppCompatTextView.class);
    target.tietS4A6 = Utils.findRequiredViewAsType(source, R.id.tietS4A6, "field 'tietS4A6'", TextInputEditText.class);
    target.actvS4Q7 = Utils.findRequiredViewAsType(source, R.id.actvS4Q7, "field 'actvS4Q7'", AppCompatTextView.class);
    target.tietS4A7 = Utils.findRequiredViewAsType(source, R.id.tietS4A7, "field 'tietS4A7'", TextInputEditText.class);
    target.actvS4Q8 = Utils.findRequiredViewAsType(source, R.id.actvS4Q8, "field 'actvS4Q8'", AppCompatTextView.class);
    target.tietS4A8 = Utils.findRequiredViewAsType(source, R.id.tietS4A8, "field 'tietS4A8'", TextInputEditText.class);
    target.actvS4Q9 = Utils.findRequiredViewAsType(source, R.id.actvS4Q9, "field 'actvS4Q9'", AppCompatTextView.class);
    target.tietS4A9 = Utils.findRequiredViewAsType(source, R.id.tietS4A9, "field 'tietS4A9'", TextInputEditText.class);
    target.actvS4Q10 = Utils.findRequiredViewAsType(source, R.id.actvS4Q10, "field 'actvS4Q10'", AppCompatTextView.class);
    target.tietS4A10 = Utils.findRequiredViewAsType(source, R.id.tietS4A10, "field 'tietS4A10'", TextInputEditText.class);
    target.actvS4Q11 = Utils.findRequiredViewAsType(source, R.id.actvS4Q11, "field 'actvS4Q11'", AppCompatTextView.class);
    target.tietS4A11 = Utils.findRequiredViewAsType(source, R.id.tietS4A11, "field 'tietS4A11'", TextInputEditText.class);
    target.gpSection4 = Utils.findRequiredViewAsType(source, R.id.gpSection4, "field 'gpSection4'", Group.class);
    // S5 has three pairs and, like the blocks before it, ends with the Group for that block.
    target.actvS5Q1 = Utils.findRequiredViewAsType(source, R.id.actvS5Q1, "field 'actvS5Q1'", AppCompatTextView.class);
    target.tietS5A1 = Utils.findRequiredViewAsType(source, R.id.tietS5A1, "field 'tietS5A1'", TextInputEditText.class);
    target.actvS5Q2 = Utils.findRequiredViewAsType(source, R.id.actvS5Q2, "field 'actvS5Q2'", AppCompatTextView.class);
    target.tietS5A2 = Utils.findRequiredViewAsType(source, R.id.tietS5A2, "field 'tietS5A2'", TextInputEditText.class);
    target.actvS5Q3 = Utils.findRequiredViewAsType(source, R.id.actvS5Q3, "field 'actvS5Q3'", AppCompatTextView.class);
    target.tietS5A3 = Utils.findRequiredViewAsType(source, R.id.tietS5A3, "field 'tietS5A3'", TextInputEditText.class);
    target.gpSection5 = Utils.findRequiredViewAsType(source, R.id.gpSection5, "field 'gpSection5'", Group.class);
    // The S6 block starts with an AppCompatImageView and a CustomAutoCompleteTextView before its
    // numbered pairs, so both must exist in the same layout as the rest.
    target.acivSectionSix = Utils.findRequiredViewAsType(source, R.id.acivSectionSix, "field 'acivSectionSix'", AppCompatImageView.class);
    target.acactvObjective = Utils.findRequiredViewAsType(source, R.id.acactvObjective, "field 'acactvObjective'", CustomAutoCompleteTextView.class);
    // Unlike earlier blocks, the S6 fields carry no type prefix, and their value views differ in
    // class: S6A1, S6A5 to S6A17 and S6A19 are Spinner, while S6A2 to S6A4, S6A18 and S6A20 to
    // S6A23 are CustomMultiAutoCompleteTextView. Code that reads them must use the right API for
    // each; changing a view's class in the layout without changing the class here throws at
    // lookup.
    target.S6Q1 = Utils.findRequiredViewAsType(source, R.id.S6Q1, "field 'S6Q1'", AppCompatTextView.class);
    // A Spinner field receives a selection, not typed text; for example S6A1 is read by its
    // selected item while its neighbour S6A2 is read as text.
    target.S6A1 = Utils.findRequiredViewAsType(source, R.id.S6A1, "field 'S6A1'", Spinner.class);
    target.S6Q2 = Utils.findRequiredViewAsType(source, R.id.S6Q2, "field 'S6Q2'", AppCompatTextView.class);
    target.S6A2 = Utils.findRequiredViewAsType(source, R.id.S6A2, "field 'S6A2'", CustomMultiAutoCompleteTextView.class);
    target.S6Q3 = Utils.findRequiredViewAsType(source, R.id.S6Q3, "field 'S6Q3'", AppCompatTextView.class);
    target.S6A3 = Utils.findRequiredViewAsType(source, R.id.S6A3, "field 'S6A3'", CustomMultiAutoCompleteTextView.class);
    target.S6Q4 = Utils.findRequiredViewAsType(source, R.id.S6Q4, "field 'S6Q4'", AppCompatTextView.class);
    target.S6A4 = Utils.findRequiredViewAsType(source, R.id.S6A4, "field 'S6A4'", CustomMultiAutoCompleteTextView.class);
    target.S6Q5 = Utils.findRequiredViewAsType(source, R.id.S6Q5, "field 'S6Q5'", AppCompatTextView.class);
    target.S6A5 = Utils.findRequiredViewAsType(source, R.id.S6A5, "field 'S6A5'", Spinner.class);
    target.S6Q6 = Utils.findRequiredViewAsType(source, R.id.S6Q6, "field 'S6Q6'", AppCompatTextView.class);
    target.S6A6 = Utils.findRequiredViewAsType(source, R.id.S6A6, "field 'S6A6'", Spinner.class);
    target.S6Q7 = Utils.findRequiredViewAsType(source, R.id.S6Q7, "field 'S6Q7'", AppCompatTextView.class);
    target.S6A7 = Utils.findRequiredViewAsType(source, R.id.S6A7, "field 'S6A7'", Spinner.class);
    target.S6Q8 = Utils.findRequiredViewAsType(source, R.id.S6Q8, "field 'S6Q8'", AppCompatTextView.class);
    target.S6A8 = Utils.findRequiredViewAsType(source, R.id.S6A8, "field 'S6A8'", Spinner.class);
    target.S6Q9 = Utils.findRequiredViewAsType(source, R.id.S6Q9, "field 'S6Q9'", AppCompatTextView.class);
    target.S6A9 = Utils.findRequiredViewAsType(source, R.id.S6A9, "field 'S6A9'", Spinner.class);
    target.S6Q10 = Utils.findRequiredViewAsType(source, R.id.S6Q10, "field 'S6Q10'", AppCompatTextView.class);
    target.S6A10 = Utils.findRequiredViewAsType(source, R.id.S6A10, "field 'S6A10'", Spinner.class);
    target.S6Q11 = Utils.findRequiredViewAsType(source, R.id.S6Q11, "field 'S6Q11'", AppCompatTextView.class);
    target.S6A11 = Utils.findRequiredViewAsType(source, R.id.S6A11, "field 'S6A11'", Spinner.class);
    target.S6Q12 = Utils.findRequiredViewAsType(source, R.id.S6Q12, "field 'S6Q12'", AppCompatTextView.class);
    target.S6A12 = Utils.findRequiredViewAsType(source, R.id.S6A12, "field 'S6A12'", Spinner.class);
    target.S6Q13 = Utils.findRequiredViewAsType(source, R.id.S6Q13, "field 'S6Q13'", AppCompatTextView.class);
    target.S6A13 = Utils.findRequiredViewAsType(source, R.id.S6A13, "field 'S6A13'", Spinner.class);
    target.S6Q14 = Utils.findRequiredViewAsType(source, R.id.S6Q14, "field 'S6Q14'", AppCompatTextView.class);
    target.S6A14 = Utils.findRequiredViewAsType(source, R.id.S6A14, "field 'S6A14'", Spinner.class);
    target.S6Q15 = Utils.findRequiredViewAsType(source, R.id.S6Q15, "field 'S6Q15'", AppCompatTextView.class);
    target.S6A15 = Utils.findRequiredViewAsType(source, R.id.S6A15, "field 'S6A15'", Spinner.class);
    target.S6Q16 = Utils.findRequiredViewAsType(source, R.id.S6Q16, "field 'S6Q16'", AppCompatTextView.class);
    target.S6A16 = Utils.findRequiredViewAsType(source, R.id.S6A16, "field 'S6A16'", Spinner.class);
    target.S6Q17 = Utils.findRequiredViewAsType(source, R.id.S6Q17, "field 'S6Q17'", AppCompatTextView.class);
    target.S6A17 = Utils.findRequiredViewAsType(source, R.id.S6A17, "field 'S6A17'", Spinner.class);
    target.S6Q18 = Utils.findRequiredViewAsType(source, R.id.S6Q18, "field 'S6Q18'", AppCompatTextView.class);
    // S6A18 breaks the run of Spinner fields from S6A5 to S6A17, which is easy to miss when
    // editing this block by copying nearby lines.
    target.S6A18 = Utils.findRequiredViewAsType(source, R.id.S6A18, "field 'S6A18'", CustomMultiAutoCompleteTextView.class);
    target.S6Q19 = Utils.findRequiredViewAsType(source, R.id.S6Q19, "field 'S6Q19'", AppCompatTextView.class);
    target.S6A19 = Utils.findRequiredViewAsType(source, R.id.S6A19, "field 'S6A19'", Spinner.class);
    target.S6Q20 = Utils.findRequiredViewAsType(source, R.id.S6Q20, "field 'S6Q20'", AppCompatTextView.class);
    target.S6A20 = Utils.findRequiredViewAsType(source, R.id.S6A20, "field 'S6A20'", CustomMultiAutoCompleteTextView.class);
    target.S6Q21 = Utils.findRequiredViewAsType(source, R.id.S6Q21, "field 'S6Q21'", AppCompatTextView.class);
    target.S6A21 = Utils.findRequiredViewAsType(source, R.id.S6A21, "field 'S6A21'", CustomMultiAutoCompleteTextView.class);
    target.S6Q22 = Utils.findRequiredViewAsType(source, R.id.S6Q22, "field 'S6Q22'", AppCompatTextView.class);
    target.S6A22 = Utils.findRequiredViewAsType(source, R.id.S6A22, "field 'S6A22'", CustomMultiAutoCompleteTextView.class);
    target.S6Q23 = Utils.findRequiredViewAsType(source, R.id.S6Q23, "field 'S6Q23'", AppCompatTextView.class);
    target.S6A23 = Utils.findRequiredViewAsType(source, R.id.S6A23, "field 'S6A23'", CustomMultiAutoCompleteTextView.class);
    // The last Group follows all the S6 pairs, matching the order of the earlier blocks.
    target.gpSection6 = Utils.findRequiredViewAsType(source, R.id.gpSection6, "field 'gpSection6'", Group.class);
    // The remaining lookups are not tied to a numbered block: a NestedScrollView, a check box, two
    // buttons and one more container.
    target.svQuestionsContainer = Utils.findRequiredViewAsType(source, R.id.svQuestionsContainer, "field 'svQuestionsContainer'", NestedScrollView.class);
    target.accbDisclaimer = Utils.findRequiredViewAsType(source, R.id.accbDisclaimer, "field 'accbDisclaimer'", AppCompatCheckBox.class);
    target.acbtnNext = Utils.findRequiredViewAsType(source, R.id.acbtnNext, "field 'acbtnNext'", AppCompatButton.class);
    target.acbtnPrevious = Utils.findRequiredViewAsType(source, R.id.acbtnPrevious, "field 'acbtnPrevious'", AppCompatButton.class);
    // The lookup checks for ConstraintLayout despite the field name, so the view with this id in
    // the layout must be a ConstraintLayout or a subclass, otherwise construction throws.
    target.linearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.linearLayoutCompat, "field 'linearLayoutCompat'", ConstraintLayout.class);
  }

  /**
   * Releases the fragment's view references so the fragment no longer holds onto the views of
   * source once they are no longer in use.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so that clearing this.target below does not stop the later
    // lines from reaching the fragment.
    ObservationsFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once; a caller that may repeat the call has to track that itself.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so this binding stops holding the fragment even though the
    // field clearing continues through the local copy.
    this.target = null;

    // The fields are nulled in the same order as they were assigned in the constructor, which
    // makes it easy to compare the two lists when one of them changes; after this, any fragment
    // code that uses these fields without a null check fails with NullPointerException until a new
    // binding is made.
    target.actvSectionHeader = null;
    target.aptvS1DisclaimerText = null;
    target.actvS2Q1 = null;
    target.tietS2A1 = null;
    target.actvS2Q2 = null;
    target.tietS2A2 = null;
    target.actvS2Q3 = null;
    target.tietS2A3 = null;
    target.actvS2Q4 = null;
    target.tietS2A4 = null;
    target.actvS2Q5 = null;
    target.tietS2A5 = null;
    target.actvS2Q6 = null;
    target.tietS2A6 = null;
    target.actvS2Q7 = null;
    target.tietS2A7 = null;
    target.actvS2Q8 = null;
    target.tietS2A8 = null;
    target.actvS2Q9 = null;
    target.tietS2A9 = null;
    target.actvS2Q10 = null;
    target.tietS2A10 = null;
    target.actvS2Q11 = null;
    target.tietS2A11 = null;
    target.actvS2Q12 = null;
    target.tietS2A12 = null;
    target.actvS2Q13 = null;
    target.tietS2A13 = null;
    // The Group references are cleared alongside the views they point to, since the fragment holds
    // each of them as a separate field.
    target.gpSection2 = null;
    target.actvS3Q1 = null;
    target.tietS3A1 = null;
    target.actvS3Q2 = null;
    target.tietS3A2 = null;
    target.actvS3Q3 = null;
    target.tietS3A3 = null;
    target.actvS3Q4 = null;
    target.tietS3A4 = null;
    target.gpSection3 = null;
    target.actvS4Q1 = null;
    target.tietS4A1 = null;
    target.actvS4Q2 = null;
    target.tietS4A2 = null;
    target.actvS4Q3 = null;
    target.tietS4A3 = null;
    target.actvS4Q4 = null;
    target.tietS4A4 = null;
    target.actvS4Q5 = null;
    target.tietS4A5 = null;
    target.actvS4Q6 = null;
    target.tietS4A6 = null;
    target.actvS4Q7 = null;
    target.tietS4A7 = null;
    target.actvS4Q8 = null;
    target.tietS4A8 = null;
    target.actvS4Q9 = null;
    target.tietS4A9 = null;
    target.actvS4Q10 = null;
    target.tietS4A10 = null;
    target.actvS4Q11 = null;
    target.tietS4A11 = null;
    target.gpSection4 = null;
    target.actvS5Q1 = null;
    target.tietS5A1 = null;
    target.actvS5Q2 = null;
    target.tietS5A2 = null;
    target.actvS5Q3 = null;
    target.tietS5A3 = null;
    target.gpSection5 = null;
    // The S6 fields are cleared with the same mix of Spinner and CustomMultiAutoCompleteTextView
    // fields as in the constructor; the type does not matter here, only that every assigned field
    // appears.
    target.acivSectionSix = null;
    target.acactvObjective = null;
    target.S6Q1 = null;
    target.S6A1 = null;
    target.S6Q2 = null;
    target.S6A2 = null;
    target.S6Q3 = null;
    target.S6A3 = null;
    target.S6Q4 = null;
    target.S6A4 = null;
    target.S6Q5 = null;
    target.S6A5 = null;
    target.S6Q6 = null;
    target.S6A6 = null;
    target.S6Q7 = null;
    target.S6A7 = null;
    target.S6Q8 = null;
    target.S6A8 = null;
    target.S6Q9 = null;
    target.S6A9 = null;
    target.S6Q10 = null;
    target.S6A10 = null;
    target.S6Q11 = null;
    target.S6A11 = null;
    target.S6Q12 = null;
    target.S6A12 = null;
    target.S6Q13 = null;
    target.S6A13 = null;
    target.S6Q14 = null;
    target.S6A14 = null;
    target.S6Q15 = null;
    target.S6A15 = null;
    target.S6Q16 = null;
    target.S6A16 = null;
    target.S6Q17 = null;
    target.S6A17 = null;
    target.S6Q18 = null;
    target.S6A18 = null;
    target.S6Q19 = null;
    target.S6A19 = null;
    target.S6Q20 = null;
    target.S6A20 = null;
    target.S6Q21 = null;
    target.S6A21 = null;
    target.S6Q22 = null;
    target.S6A22 = null;
    target.S6Q23 = null;
    target.S6A23 = null;
    // The last Group is nulled after all its pairs, mirroring the constructor.
    target.gpSection6 = null;
    target.svQuestionsContainer = null;
    target.accbDisclaimer = null;
    target.acbtnNext = null;
    target.acbtnPrevious = null;
    // This is the last field set in the constructor; a field added there but not here would keep
    // its view after unbind() returns.
    target.linearLayoutCompat = null;
  }
}
