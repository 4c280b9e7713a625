/*
 * Shows a six-section observation form one section at a time and sends all the answers to the
 * server in one request. The Next and Previous buttons and the back key move through the sections
 * by changing sectionState; the header, the section groups' visibility and the button labels all
 * follow from it. Next checks the visible section's required fields before it advances, and on the
 * last section its label becomes Submit. Submitting copies every answer into one ObsRequest, adds
 * the user id and type, and sends it through Retrofit without blocking; a 200 reply closes the
 * form by popping the back stack.
 */
package io.bravanor.android.home.page.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import io.bravanor.android.R;
import io.bravanor.android.Utils.UserType;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.customUI.CustomAutoCompleteTextView;
import io.bravanor.android.customUI.CustomMultiAutoCompleteTextView;
import io.bravanor.android.framework.BaseFragment;
import io.bravanor.android.managers.SharedPrefManager;
import io.bravanor.android.models.AttendanceResponse;
import io.bravanor.android.models.ObsRequest;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ObservationsFragment extends BaseFragment implements View.OnClickListener {

    private final static String TAG = ObservationsFragment.class.getSimpleName();

    /**
     * eduProfArrayAdapter is replaced by each setMultiSelectAdapter call, so after initAdapters it
     * holds the adapter of S6A3, the last field set up.
     */
    private ArrayAdapter eduProfArrayAdapter, eduArrayAdapter;

    /**
     * Free-text answers for sections two to five. The validator for each section requires every
     * one of its fields, and populateObsRequest copies all of them into the request.
     */
    @BindView(R.id.tietS2A1)
    TextInputEditText tietS2A1;
    @BindView(R.id.tietS2A2)
    TextInputEditText tietS2A2;
    @BindView(R.id.tietS2A3)
    TextInputEditText tietS2A3;
    @BindView(R.id.tietS2A4)
    TextInputEditText tietS2A4;
    @BindView(R.id.tietS2A5)
    TextInputEditText tietS2A5;
    @BindView(R.id.tietS2A6)
    TextInputEditText tietS2A6;
    @BindView(R.id.tietS2A7)
    TextInputEditText tietS2A7;
    @BindView(R.id.tietS2A8)
    TextInputEditText tietS2A8;
    @BindView(R.id.tietS2A9)
    TextInputEditText tietS2A9;

    @BindView(R.id.tietS2A10)
    TextInputEditText tietS2A10;
    @BindView(R.id.tietS2A11)
    TextInputEditText tietS2A11;
    @BindView(R.id.tietS2A12)
    TextInputEditText tietS2A12;
    @BindView(R.id.tietS2A13)
    TextInputEditText tietS2A13;
    @BindView(R.id.tietS3A1)
    TextInputEditText tietS3A1;

    @BindView(R.id.tietS3A2)
    TextInputEditText tietS3A2;
    @BindView(R.id.tietS3A3)
    TextInputEditText tietS3A3;
    @BindView(R.id.tietS3A4)
    TextInputEditText tietS3A4;

    @BindView(R.id.tietS4A1)
    TextInputEditText tietS4A1;
    @BindView(R.id.tietS4A2)
    TextInputEditText tietS4A2;
    @BindView(R.id.tietS4A3)
    TextInputEditText tietS4A3;
    @BindView(R.id.tietS4A4)
    TextInputEditText tietS4A4;
    @BindView(R.id.tietS4A5)
    TextInputEditText tietS4A5;
    @BindView(R.id.tietS4A6)
    TextInputEditText tietS4A6;

    @BindView(R.id.tietS4A7)
    TextInputEditText tietS4A7;
    @BindView(R.id.tietS4A8)
    TextInputEditText tietS4A8;
    @BindView(R.id.tietS4A9)
    TextInputEditText tietS4A9;
    @BindView(R.id.tietS4A10)
    TextInputEditText tietS4A10;
    @BindView(R.id.tietS4A11)
    TextInputEditText tietS4A11;
    @BindView(R.id.tietS5A1)
    TextInputEditText tietS5A1;
    @BindView(R.id.tietS5A2)
    TextInputEditText tietS5A2;
    @BindView(R.id.tietS5A3)
    TextInputEditText tietS5A3;


    @BindView(R.id.S6Q1)
    AppCompatTextView S6Q1;

    @BindView(R.id.S6Q2)
    AppCompatTextView S6Q2;

    @BindView(R.id.S6Q3)
    AppCompatTextView S6Q3;

    @BindView(R.id.S6Q4)
    AppCompatTextView S6Q4;

    @BindView(R.id.S6Q5)
    AppCompatTextView S6Q5;

    @BindView(R.id.S6Q6)
    AppCompatTextView S6Q6;

    @BindView(R.id.S6Q7)
    AppCompatTextView S6Q7;

    @BindView(R.id.S6Q8)
    AppCompatTextView S6Q8;

    @BindView(R.id.S6Q9)
    AppCompatTextView S6Q9;

    @BindView(R.id.S6Q10)
    AppCompatTextView S6Q10;

    @BindView(R.id.S6Q11)
    AppCompatTextView S6Q11;

    @BindView(R.id.S6Q12)
    AppCompatTextView S6Q12;

    @BindView(R.id.S6Q13)
    AppCompatTextView S6Q13;

    @BindView(R.id.S6Q14)
    AppCompatTextView S6Q14;

    @BindView(R.id.S6Q15)
    AppCompatTextView S6Q15;

    @BindView(R.id.S6Q16)
    AppCompatTextView S6Q16;

    @BindView(R.id.S6Q17)
    AppCompatTextView S6Q17;

    @BindView(R.id.S6Q18)
    AppCompatTextView S6Q18;

    @BindView(R.id.S6Q19)
    AppCompatTextView S6Q19;

    @BindView(R.id.S6Q20)
    AppCompatTextView S6Q20;

    @BindView(R.id.S6Q21)
    AppCompatTextView S6Q21;

    @BindView(R.id.S6Q22)
    AppCompatTextView S6Q22;

    @BindView(R.id.S6Q23)
    AppCompatTextView S6Q23;

    /**
     * Section six answers. The Spinner fields always report a selection once initAdapters has run.
     * The CustomMultiAutoCompleteTextView fields are free text, and validSectionSixFields requires
     * each of them.
     */
    @BindView(R.id.S6A1)
    Spinner S6A1;

    @BindView(R.id.S6A2)
    CustomMultiAutoCompleteTextView S6A2;

    @BindView(R.id.S6A3)
    CustomMultiAutoCompleteTextView S6A3;

    @BindView(R.id.S6A4)
    CustomMultiAutoCompleteTextView S6A4;

    @BindView(R.id.S6A5)
    Spinner S6A5;

    @BindView(R.id.S6A6)
    Spinner S6A6;

    @BindView(R.id.S6A7)
    Spinner S6A7;

    @BindView(R.id.S6A8)
    Spinner S6A8;

    @BindView(R.id.S6A9)
    Spinner S6A9;

    @BindView(R.id.S6A10)
    Spinner S6A10;

    @BindView(R.id.S6A11)
    Spinner S6A11;

    @BindView(R.id.S6A12)
    Spinner S6A12;

    @BindView(R.id.S6A13)
    Spinner S6A13;

    @BindView(R.id.S6A14)
    Spinner S6A14;

    @BindView(R.id.S6A15)
    Spinner S6A15;

    @BindView(R.id.S6A16)
    Spinner S6A16;

    @BindView(R.id.S6A17)
    Spinner S6A17;

    @BindView(R.id.S6A18)
    CustomMultiAutoCompleteTextView S6A18;

    @BindView(R.id.S6A19)
    Spinner S6A19;

    @BindView(R.id.S6A20)
    CustomMultiAutoCompleteTextView S6A20;

    @BindView(R.id.S6A21)
    CustomMultiAutoCompleteTextView S6A21;

    @BindView(R.id.S6A22)
    CustomMultiAutoCompleteTextView S6A22;

    @BindView(R.id.S6A23)
    CustomMultiAutoCompleteTextView S6A23;

    @BindView(R.id.acactvObjective)
    CustomAutoCompleteTextView acactvObjective;

    @BindView(R.id.svQuestionsContainer)
    NestedScrollView svQuestionsContainer;

    private AppCompatMultiAutoCompleteTextView acmactvActivity;

    @BindView(R.id.acbtnNext)
    AppCompatButton acbtnNext;
    @BindView(R.id.acbtnPrevious)
    AppCompatButton acbtnPrevious;

    @BindView(R.id.actvSectionHeader)
    AppCompatTextView actvSectionHeader;
    @BindView(R.id.aptvS1DisclaimerText)
    AppCompatTextView aptvS1DisclaimerText;

    @BindView(R.id.actvS2Q1)
    AppCompatTextView actvS2Q1;

    @BindView(R.id.actvS2Q2)
    AppCompatTextView actvS2Q2;

    @BindView(R.id.actvS2Q3)
    AppCompatTextView actvS2Q3;

    @BindView(R.id.actvS2Q4)
    AppCompatTextView actvS2Q4;

    @BindView(R.id.actvS2Q5)
    AppCompatTextView actvS2Q5;

    @BindView(R.id.actvS2Q6)
    AppCompatTextView actvS2Q6;

    @BindView(R.id.actvS2Q7)
    AppCompatTextView actvS2Q7;

    @BindView(R.id.actvS2Q8)
    AppCompatTextView actvS2Q8;

    @BindView(R.id.actvS2Q9)
    AppCompatTextView actvS2Q9;

    @BindView(R.id.actvS2Q10)
    AppCompatTextView actvS2Q10;

    @BindView(R.id.actvS2Q11)
    AppCompatTextView actvS2Q11;
    @BindView(R.id.actvS2Q12)
    AppCompatTextView actvS2Q12;
    @BindView(R.id.actvS2Q13)
    AppCompatTextView actvS2Q13;

    @BindView(R.id.actvS3Q1)
    AppCompatTextView actvS3Q1;
    @BindView(R.id.actvS3Q2)
    AppCompatTextView actvS3Q2;
    @BindView(R.id.actvS3Q3)
    AppCompatTextView actvS3Q3;
    @BindView(R.id.actvS3Q4)
    AppCompatTextView actvS3Q4;

    @BindView(R.id.actvS4Q1)
    AppCompatTextView actvS4Q1;
    @BindView(R.id.actvS4Q2)
    AppCompatTextView actvS4Q2;
    @BindView(R.id.actvS4Q3)
    AppCompatTextView actvS4Q3;
    @BindView(R.id.actvS4Q4)
    AppCompatTextView actvS4Q4;
    @BindView(R.id.actvS4Q5)
    AppCompatTextView actvS4Q5;
    @BindView(R.id.actvS4Q6)
    AppCompatTextView actvS4Q6;
    @BindView(R.id.actvS4Q7)
    AppCompatTextView actvS4Q7;
    @BindView(R.id.actvS4Q8)
    AppCompatTextView actvS4Q8;
    @BindView(R.id.actvS4Q9)
    AppCompatTextView actvS4Q9;
    @BindView(R.id.actvS4Q10)
    AppCompatTextView actvS4Q10;

    @BindView(R.id.actvS4Q11)
    AppCompatTextView actvS4Q11;

    @BindView(R.id.actvS5Q1)
    AppCompatTextView actvS5Q1;

    @BindView(R.id.actvS5Q2)
    AppCompatTextView actvS5Q2;

    @BindView(R.id.actvS5Q3)
    AppCompatTextView actvS5Q3;

    @BindView(R.id.accbDisclaimer)
    AppCompatCheckBox accbDisclaimer;

    /**
     * Each group holds the views of one section. The navigation methods show exactly one group and
     * hide the rest, so only the current section is on screen.
     */
    @BindView(R.id.gpSection2)
    Group gpSection2;
    @BindView(R.id.gpSection3)
    Group gpSection3;
    @BindView(R.id.gpSection4)
    Group gpSection4;
    @BindView(R.id.gpSection5)
    Group gpSection5;
    @BindView(R.id.gpSection6)
    Group gpSection6;

    @BindView(R.id.acivSectionSix)
    AppCompatImageView acivSectionSix;


    /**
     * Created once per view in initViews and reused for each submit attempt. populateObsRequest
     * overwrites its answer fields from the views every time.
     */
    private ObsRequest obsRequest;
    @BindView(R.id.linearLayoutCompat)
    ConstraintLayout linearLayoutCompat;

    /**
     * Only onStart, moveToNextSection and moveToPreviousSection assign this field. Next and
     * Previous use it to decide what to show and what to validate.
     */
    private SectionState sectionState = SectionState.SECTION_ONE;

    /**
     * The root is inflated with attachToRoot false because the fragment manager attaches it. The
     * layout must be inflated and bound before initViews, which uses the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_observations_ll_to_cl, container, false);
        // Binding must come before initViews: initAdapters works on the spinners and S6A2/S6A3,
        // and only ButterKnife assigns those fields.
        ButterKnife.bind(ObservationsFragment.this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        obsRequest = new ObsRequest();

        // Any value set on S2q1 here is replaced by populateObsRequest from tietS2A1 before a
        // request is sent.
        obsRequest.setS2q1("sss2q1");
        Gson gson = new Gson();
        Log.d(TAG, "initViews: " + gson.toJson(obsRequest));

        // These lookups use the same ids that ButterKnife has just bound in the same root, so the
        // fields keep referring to the same views.
        actvSectionHeader = view.findViewById(R.id.actvSectionHeader);
        aptvS1DisclaimerText = view.findViewById(R.id.aptvS1DisclaimerText);
        accbDisclaimer = view.findViewById(R.id.accbDisclaimer);

        acbtnNext = view.findViewById(R.id.acbtnNext);
        acbtnPrevious = view.findViewById(R.id.acbtnPrevious);
        // Both buttons report to this fragment's onClick, which tells them apart by view id.
        acbtnNext.setOnClickListener(this);
        acbtnPrevious.setOnClickListener(this);

        gpSection2 = view.findViewById(R.id.gpSection2);
        gpSection3 = view.findViewById(R.id.gpSection3);
        gpSection4 = view.findViewById(R.id.gpSection4);
        gpSection5 = view.findViewById(R.id.gpSection5);

        acivSectionSix = view.findViewById(R.id.acivSectionSix);

        acactvObjective = view.findViewById(R.id.acactvObjective);

        // Called last so that every view it configures has already been assigned.
        initAdapters();
    }


    /**
     * Initiating the array adapters
     */
    private void initAdapters() {
        // A Spinner shows its first entry until the user picks another, so an untouched yes/no
        // question is sent as "Not Sure". Each list below has the same effect for its own first
        // entry.
        List<String> yesNoAnswers = Arrays.asList("Not Sure", "Yes", "No");
        setSpinnerAdapter(yesNoAnswers, S6A1);
        setSpinnerAdapter(yesNoAnswers, S6A5);
        setSpinnerAdapter(yesNoAnswers, S6A6);
        setSpinnerAdapter(yesNoAnswers, S6A8);
        setSpinnerAdapter(yesNoAnswers, S6A9);
        setSpinnerAdapter(yesNoAnswers, S6A10);
        setSpinnerAdapter(yesNoAnswers, S6A13);
        setSpinnerAdapter(yesNoAnswers, S6A15);
        setSpinnerAdapter(yesNoAnswers, S6A16);
        setSpinnerAdapter(yesNoAnswers, S6A17);
        setSpinnerAdapter(yesNoAnswers, S6A19);
        // An untouched S6A7 is sent as "High", S6A11 and S6A12 as "Never", and S6A14 as
        // "Facilitator".
        List<String> levels = Arrays.asList("High", "Low", "Moderate", "Quality TTT");
        setSpinnerAdapter(levels, S6A7);
        List<String> frequencies = Arrays.asList("Never", "Casually", "Judiciously", "All the Time");
        setSpinnerAdapter(frequencies, S6A11);
        setSpinnerAdapter(frequencies, S6A12);

        List<String> teacherRoles = Arrays.asList("Facilitator", "Reader", "Lecturer");
        setSpinnerAdapter(teacherRoles, S6A14);

        // These are suggestions for free-text fields, not fixed choices: the user may pick several
        // or type text that is in no list.
        List<String> leadIns = Arrays.asList("Chit chat", "Pre-teach vocabulary", "Questions", "Pictures", "AV", "Other (Specify)..");
        setMultiSelectAdapter(leadIns, eduProfArrayAdapter, S6A2);
        // Each entry carries its activity number, so one field can hold the groupings for both
        // activities, for example "Activity 1:Pair Work, Activity 2:Group Work, ".
        List<String> activityGroupings = Arrays.asList("Activity 1:Individual", "Activity 1:Pair Work", "Activity 1:Group Work", "Activity 1:Whole Class",
                "Activity 2:Individual", "Activity 2:Pair Work", "Activity 2:Group Work", "Activity 2:Whole Class");

        setMultiSelectAdapter(activityGroupings, eduProfArrayAdapter, S6A3);
    }

    private void setSpinnerAdapter(List<String> liatValues, Spinner sp) {
        // No drop-down resource is set, so the closed spinner and its drop-down rows use the same
        // row layout. Lists from Arrays.asList are fixed-size, so calling add or remove on this
        // adapter would throw UnsupportedOperationException.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, liatValues);
        sp.setAdapter(arrayAdapter);
    }


    /**
     * Sets up the mult select adapter
     */
    private void setMultiSelectAdapter(List<String> listProfiles, ArrayAdapter arrayAdapter,
                                       AppCompatMultiAutoCompleteTextView acTextView) {
        // A new adapter is built on each call, so fields that receive the same list still get
        // separate adapters.
        eduProfArrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, listProfiles);
        acTextView.setAdapter(eduProfArrayAdapter);
        // AutoCompleteTextView treats a threshold of zero or less as one, so suggestions appear
        // once the first character of a token is typed.
        acTextView.setThreshold(0);
        // With the comma tokenizer, suggestions match only the text after the last comma. Each
        // pick is appended with ", ", so choosing "Chit chat" and then "Questions" leaves "Chit
        // chat, Questions, ", and that exact text is what gets submitted.
        acTextView.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so the title is set again when the fragment comes
        // back from the back stack.
        getActivity().setTitle("Observations");
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start. It resets the visible groups, the header, the state and the
        // Next label to section one; the answers stay.
        initialStateSectionOne();
        sectionState = SectionState.SECTION_ONE;
        acbtnNext.setText("Next");
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, and the view id decides the action. Any other view
        // that reports here is ignored.
        switch (v.getId()) {
            case R.id.acbtnNext:

                // The label reads "Submit" only after moveToNextSection has entered section six.
                // This branch therefore skips the disclaimer check, which applies only to leaving
                // section one. The comparison ignores case.
                if (acbtnNext.getText().toString().equalsIgnoreCase("Submit")){
                    validateAndMoveToNextState();
                }else {
                    // Only leaving section one needs the checkbox. onStart does not clear it, so
                    // after a restart a box that was ticked still lets the user pass.
                    if (sectionState == SectionState.SECTION_ONE && !accbDisclaimer.isChecked()) {
                        showDisclaimerAlert();
                    } else {
                        validateAndMoveToNextState();
                    }
                }
                break;

            case R.id.acbtnPrevious:
                // Previous never steps back directly; the step happens only when the user picks
                // "Move" in the dialog.
                showDatalossAlert();
                break;

            default:
                break;
        }
    }

    /**
     * Validates and move to next state and display the corresponding section
     */
    private void validateAndMoveToNextState() {
        // Example: on section two, if tietS2A5 holds only spaces, trimming leaves it empty,
        // validation fails, the toast below is shown and sectionState stays SECTION_TWO. On
        // section six a valid form is submitted instead of advanced.
        if (validFieldSectionWise(sectionState)) {
            if (sectionState == SectionState.SECTION_SIX) {
                submitObservations();
            } else {
                moveToNextSection(sectionState);
            }
        } else {
            // This toast is the only feedback: no field is marked, so the user has to find the
            // empty one.
            Toast.makeText(getActivity(), "All fields are compulsory, fill all the details", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * submit Obs to server
     */
    private void submitObservations() {
        // The progress display stays up until one of the callbacks below hides it.
        showProgress(getString(R.string.msg_please_wait),
                getString(R.string.msg_send_obs));

        // A Retrofit instance is built for each submit, with Gson converting the request body and
        // the response.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService service = retrofit.create(APIService.class);
        // Answers are read from the views at this moment, so edits made up to pressing Submit are
        // included. This must run before the call is created, because sendObservations receives
        // this object.
        populateObsRequest();
        long userId = SharedPrefManager.getInstance(getActivity()).getUserId();
        // The numeric id is sent as its decimal string, for example 42 becomes "42".
        obsRequest.setUserId(Long.toString(userId));
        // The stored user type is compared with UserType.Teacher's string, ignoring case. A match
        // sends "T"; any other value, including an unrecognised one, sends "M".
        if (SharedPrefManager.getInstance(getActivity()).getUserType().equalsIgnoreCase(UserType.Teacher.toString())){
            obsRequest.setType("T");
        }else {
            obsRequest.setType("M");
        }

        Call<AttendanceResponse> call = service.sendObservations(obsRequest);
        // enqueue returns at once and the request runs in the background. On Android, Retrofit
        // delivers these callbacks on the main thread, which is why they can show toasts and
        // change the back stack directly.
        call.enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {

                Log.d(TAG, "Resources response " + response.toString());
                // The screen may be gone by the time the reply comes; then there is nothing to show.
                if (getActivity() == null) return;
                // Only an exact 200 counts as success: a 201 or a 204 shows the failure toast, and
                // the response body is not read in either case.
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), "Your Observation form submitted successfully!!", Toast.LENGTH_LONG).show();
                    // Popping the back stack leaves the form, and its answers go with the
                    // fragment.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                // Runs after the toast in both outcomes. It does not run if the early return above
                // was taken.
                hideProgress();
            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                // A network failure says the form was not sent. The form stays on section six,
                // so Submit can be pressed again, and that repopulates the request.
                Log.d(TAG, " error " + t.toString());
                if (getActivity() == null) return;
                hideProgress();
                Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
            }

        });

    }



    /**
     * Initial state of each section by hiding all layout and displaying the first section
     */
    private void initialStateSectionOne() {
        // The disclaimer belongs to section one only, and Previous is hidden because section one
        // has no section before it.
        accbDisclaimer.setVisibility(View.VISIBLE);
        aptvS1DisclaimerText.setVisibility(View.VISIBLE);
        acbtnPrevious.setVisibility(View.GONE);

        // Uses getActivity(), so this needs the fragment to be attached, as it is during onStart.
        actvSectionHeader.setText(getActivity().getString(R.string.lbl_section_one));
        gpSection2.setVisibility(View.GONE);
        gpSection3.setVisibility(View.GONE);
        gpSection4.setVisibility(View.GONE);
        gpSection5.setVisibility(View.GONE);
        gpSection6.setVisibility(View.GONE);
    }

    /**
     * Move to next section
     */
    private void moveToNextSection(SectionState sectionState) {
        // Scrolls to the top so the new section opens at its first question and not at the scroll
        // position of the section just left.
        svQuestionsContainer.scrollTo(0, 0);
        // These steps apply to every forward move: no section after the first shows the
        // disclaimer, and every later section allows going back.
        accbDisclaimer.setVisibility(View.GONE);
        aptvS1DisclaimerText.setVisibility(View.GONE);
        acbtnPrevious.setVisibility(View.VISIBLE);
        acbtnNext.setText("Next");

        // The parameter is the section being left, and the field is set to the one after it.
        // Example: SECTION_FOUR shows the section-five header and gpSection5, hides the other
        // groups and stores SECTION_FIVE.
        switch (sectionState) {
            case SECTION_ONE:
                actvSectionHeader.setText(getString(R.string.lbl_section_two));
                gpSection2.setVisibility(View.VISIBLE);
                gpSection3.setVisibility(View.GONE);
                gpSection4.setVisibility(View.GONE);
                gpSection5.setVisibility(View.GONE);
                acivSectionSix.setVisibility(View.GONE);
                gpSection6.setVisibility(View.GONE);
                this.sectionState = SectionState.SECTION_TWO;
                break;
            case SECTION_TWO:
                actvSectionHeader.setText(getString(R.string.lbl_section_three));
                gpSection2.setVisibility(View.GONE);
                gpSection3.setVisibility(View.VISIBLE);
                gpSection4.setVisibility(View.GONE);
                gpSection5.setVisibility(View.GONE);
                acivSectionSix.setVisibility(View.GONE);
                gpSection6.setVisibility(View.GONE);
                this.sectionState = SectionState.SECTION_THREE;
                break;
            case SECTION_THREE:
                actvSectionHeader.setText(getString(R.string.lbl_section_four));
                gpSection2.setVisibility(View.GONE);
                gpSection3.setVisibility(View.GONE);
                gpSection4.setVisibility(View.VISIBLE);
                gpSection5.setVisibility(View.GONE);
                acivSectionSix.setVisibility(View.GONE);
                gpSection6.setVisibility(View.GONE);
                this.sectionState = SectionState.SECTION_FOUR;
                break;
            case SECTION_FOUR:
                actvSectionHeader.setText(getString(R.string.lbl_section_five));
                gpSection2.setVisibility(View.GONE);
                gpSection3.setVisibility(View.GONE);
                gpSection4.setVisibility(View.GONE);
                gpSection5.setVisibility(View.VISIBLE);
                acivSectionSix.setVisibility(View.GONE);
                gpSection6.setVisibility(View.GONE);
                this.sectionState = SectionState.SECTION_FIVE;
                break;
            case SECTION_FIVE:
                actvSectionHeader.setText(getString(R.string.lbl_section_six));
                gpSection2.setVisibility(View.GONE);
                gpSection3.setVisibility(View.GONE);
                gpSection4.setVisibility(View.GONE);
                gpSection5.setVisibility(View.GONE);
                acivSectionSix.setVisibility(View.GONE);
                gpSection6.setVisibility(View.VISIBLE);
                // onClick reads this label to know that the next press submits the form.
                acbtnNext.setText("Submit");
                this.sectionState = SectionState.SECTION_SIX;
                break;
            // validateAndMoveToNextState submits on section six instead of calling this method, so
            // this case only keeps the switch complete.
            case SECTION_SIX:
                break;
        }
    }

    /**
     * Validates for mandatory fields
     */
    private boolean validFieldSectionWise(SectionState sectionState) {
        switch (sectionState) {
            // Section one has no required fields; its only gate is the disclaimer checkbox, which
            // onClick checks before calling this method.
            case SECTION_ONE:
                return true;
            case SECTION_TWO:
                return validSectionTwoFields();
            case SECTION_THREE:
                return validSectionThreeFields();
            case SECTION_FOUR:
                return validSectionFourFields();
            case SECTION_FIVE:
                return validSectionFiveFields();
            case SECTION_SIX:
                return validSectionSixFields();

        }
        return false;
    }

    private void curentJson() {
    }



    private void populateObsRequest() {
        // Text is copied as typed and not trimmed, even though validation trims. For example, " 12
        // " passes validation and is sent as " 12 ".
        obsRequest.setS2q11(tietS2A11.getText().toString());
        obsRequest.setS2q10(tietS2A10.getText().toString());
        obsRequest.setS2q12(tietS2A12.getText().toString());
        obsRequest.setS2q2(tietS2A2.getText().toString());
        obsRequest.setS2q13(tietS2A13.getText().toString());
        obsRequest.setS2q4(tietS2A4.getText().toString());
        obsRequest.setS2q7(tietS2A7.getText().toString());
        obsRequest.setS2q3(tietS2A3.getText().toString());
        obsRequest.setS2q5(tietS2A5.getText().toString());
        obsRequest.setS2q6(tietS2A6.getText().toString());
        obsRequest.setS2q1(tietS2A1.getText().toString());
        obsRequest.setS2q8(tietS2A8.getText().toString());
        obsRequest.setS2q9(tietS2A9.getText().toString());
        obsRequest.setS3q1(tietS3A1.getText().toString());
        obsRequest.setS3q2(tietS3A2.getText().toString());
        obsRequest.setS3q3(tietS3A3.getText().toString());
        obsRequest.setS3q4(tietS3A4.getText().toString());
        obsRequest.setS4q11(tietS4A11.getText().toString());
        obsRequest.setS4q9(tietS4A9.getText().toString());
        obsRequest.setS4q4(tietS4A4.getText().toString());
        obsRequest.setS4q2(tietS4A2.getText().toString());
        obsRequest.setS4q5(tietS4A5.getText().toString());
        obsRequest.setS4q3(tietS4A3.getText().toString());
        obsRequest.setS4q7(tietS4A7.getText().toString());
        obsRequest.setS4q1(tietS4A1.getText().toString());
        obsRequest.setS4q6(tietS4A6.getText().toString());
        obsRequest.setS4q8(tietS4A8.getText().toString());
        obsRequest.setS4q10(tietS4A10.getText().toString());
        obsRequest.setS5q1(tietS5A1.getText().toString());
        obsRequest.setS5q2(tietS5A2.getText().toString());
        obsRequest.setS5q3(tietS5A3.getText().toString());

        // Each spinner has a non-empty adapter, so it always has a selected item, and toString
        // gives the chosen entry, for example "Not Sure".
        obsRequest.setS6q1(S6A1.getSelectedItem().toString());
        // Multi-select text is sent with its separators, for example "Pictures, AV, ".
        obsRequest.setS6q2(S6A2.getText().toString());

        obsRequest.setS6q3(S6A3.getText().toString());
        obsRequest.setS6q4(S6A4.getText().toString());

        obsRequest.setS6q5(S6A5.getSelectedItem().toString());
        obsRequest.setS6q6(S6A6.getSelectedItem().toString());
        obsRequest.setS6q7(S6A7.getSelectedItem().toString());
        obsRequest.setS6q8(S6A8.getSelectedItem().toString());
        obsRequest.setS6q9(S6A9.getSelectedItem().toString());
        obsRequest.setS6q10(S6A10.getSelectedItem().toString());
        obsRequest.setS6q11(S6A11.getSelectedItem().toString());
        obsRequest.setS6q12(S6A12.getSelectedItem().toString());
        obsRequest.setS6q13(S6A13.getSelectedItem().toString());
        obsRequest.setS6q14(S6A14.getSelectedItem().toString());
        obsRequest.setS6q15(S6A15.getSelectedItem().toString());
        obsRequest.setS6q16(S6A16.getSelectedItem().toString());
        obsRequest.setS6q17(S6A17.getSelectedItem().toString());
        obsRequest.setS6q18(S6A18.getText().toString());
        obsRequest.setS6q19(S6A19.getSelectedItem().toString());
        obsRequest.setS6q20(S6A20.getText().toString());
        obsRequest.setS6q21(S6A21.getText().toString());
        obsRequest.setS6q22(S6A22.getText().toString());
        obsRequest.setS6q23(S6A23.getText().toString());

    }

    private boolean validSectionSixFields() {
        // Only the text-based section six answers are checked; the spinners always hold a value,
        // so they need no check.
        return !(TextUtils.isEmpty(S6A2.getText().toString().trim()) ||
                TextUtils.isEmpty(S6A3.getText().toString().trim()) ||
                TextUtils.isEmpty(S6A4.getText().toString().trim()) ||
                TextUtils.isEmpty(S6A18.getText().toString().trim()) ||
                TextUtils.isEmpty(S6A20.getText().toString().trim()) ||
                TextUtils.isEmpty(S6A21.getText().toString().trim()) ||
                TextUtils.isEmpty(S6A22.getText().toString().trim()) ||
                TextUtils.isEmpty(S6A23.getText().toString().trim()));
    }

    /**
     * Validates all mandatory fields in Section two
     */
    private boolean validSectionTwoFields() {
        // The fields are listed out of numeric order, which does not matter: the first empty field
        // found stops the check and makes the method return false.
        return !(TextUtils.isEmpty(tietS2A11.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A4.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A3.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A9.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A10.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A13.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A6.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A1.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A2.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A7.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A5.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A8.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS2A12.getText().toString().trim()));
    }

    /**
     * Validates all mandatory fields in Section three
     */
    private boolean validSectionThreeFields() {
        // Returns true only if all four section three answers contain text that is not just
        // whitespace.
        return !(TextUtils.isEmpty(tietS3A3.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS3A1.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS3A2.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS3A4.getText().toString().trim()));
    }

    /**
     * Validates all mandatory fields in Section four
     */
    private boolean validSectionFourFields() {
        // All eleven section four answers are required; a single blank one keeps the user on the
        // section.
        return !(TextUtils.isEmpty(tietS4A11.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A9.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A4.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A2.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A5.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A3.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A7.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A1.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A8.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A6.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS4A10.getText().toString().trim()));
    }

    /**
     * Validates all mandatory fields in Section five
     */
    private boolean validSectionFiveFields() {
        // Returns true only if all three section five answers contain text after trimming.
        return !(TextUtils.isEmpty(tietS5A3.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS5A1.getText().toString().trim()) ||
                TextUtils.isEmpty(tietS5A2.getText().toString().trim()));
    }

    /**
     * Disclaimer alert for user to check the checkbox
     */
    private void showDisclaimerAlert() {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The OK button only closes the dialog. The state stays SECTION_ONE until the box is
        // ticked and Next is pressed again.
        builder.setMessage("Accept the Terms & Conditions before proceeding")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                    }
                });

        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Alert for giving warning that moving to previous section will lose the current section data
     */
    private void showDatalossAlert() {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog reads the sectionState field when "Move" is tapped, not when the dialog
        // opens. "Stay here" has no listener, so it only closes the dialog. Moving back hides the
        // current group but clears no fields, so their text is still there and is checked again on
        // the next forward move.
        builder.setMessage("Moving to previous section, current section data may be lost. \n Are you sure you want to move?")
                .setPositiveButton("Move", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        moveToPreviousSection(sectionState);
                    }
                })
                .setNegativeButton("Stay here", null);
        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Move to previous section
     */
    private void moveToPreviousSection(SectionState sectionState) {
        // These common steps must come before the switch: the SECTION_TWO case calls
        // initialStateSectionOne, which shows the disclaimer again and hides Previous, overriding
        // the lines here.
        svQuestionsContainer.scrollTo(0, 0);
        accbDisclaimer.setVisibility(View.GONE);
        acbtnPrevious.setVisibility(View.VISIBLE);
        aptvS1DisclaimerText.setVisibility(View.GONE);
        acbtnNext.setText("Next");
        switch (sectionState) {
            case SECTION_ONE:
                // Going back from section one leaves the form altogether, and sectionState is left
                // unchanged.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case SECTION_TWO:
                initialStateSectionOne();
                this.sectionState = SectionState.SECTION_ONE;
                break;
            case SECTION_THREE:
                actvSectionHeader.setText(getString(R.string.lbl_section_two));
                gpSection2.setVisibility(View.VISIBLE);
                gpSection3.setVisibility(View.GONE);
                gpSection4.setVisibility(View.GONE);
                gpSection5.setVisibility(View.GONE);
                gpSection6.setVisibility(View.GONE);
                this.sectionState = SectionState.SECTION_TWO;
                break;
            case SECTION_FOUR:
                actvSectionHeader.setText(getString(R.string.lbl_section_three));
                gpSection2.setVisibility(View.GONE);
                gpSection3.setVisibility(View.VISIBLE);
                gpSection4.setVisibility(View.GONE);
                gpSection5.setVisibility(View.GONE);
                gpSection6.setVisibility(View.GONE);
                this.sectionState = SectionState.SECTION_THREE;
                break;
            case SECTION_FIVE:
                actvSectionHeader.setText(getString(R.string.lbl_section_four));
                gpSection2.setVisibility(View.GONE);
                gpSection3.setVisibility(View.GONE);
                gpSection4.setVisibility(View.VISIBLE);
                gpSection5.setVisibility(View.GONE);
                gpSection6.setVisibility(View.GONE);
                this.sectionState = SectionState.SECTION_FOUR;
                break;
            case SECTION_SIX:
                // Next's label was reset to "Next" above, so leaving section six also removes the
                // Submit label.
                actvSectionHeader.setText(getString(R.string.lbl_section_five));
                gpSection2.setVisibility(View.GONE);
                gpSection3.setVisibility(View.GONE);
                gpSection4.setVisibility(View.GONE);
                gpSection5.setVisibility(View.VISIBLE);
                acivSectionSix.setVisibility(View.GONE);
                gpSection6.setVisibility(View.GONE);
                this.sectionState = SectionState.SECTION_FIVE;
                break;
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        Log.d(TAG, "onFragmentBackPressed: ");
        // Back uses the same confirmation as Previous: "Move" steps back one section, and on
        // section one it pops the fragment.
        showDatalossAlert();
        // The dialog handles the press: true keeps the form shown under it, so that "Move" acts
        // on the form, and the dialog's answer decides whether the form is left.
        return true;
    }

    // Enum to manage section
    enum SectionState {
        /**
         * The constants are declared in forward order, but no code uses their ordinals: every
         * transition is written out in moveToNextSection and moveToPreviousSection. A new section
         * therefore needs a case in both of those methods and a validator in
         * validFieldSectionWise.
         */
        SECTION_ONE,
        SECTION_TWO,
        SECTION_THREE,
        SECTION_FOUR,
        SECTION_FIVE,
        SECTION_SIX

    }
}
