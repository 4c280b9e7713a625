/*
 * Shows and edits the signed-in user's profile, filling the form from values held by
 * SharedPrefManager and sending the edited values back to the server. onViewCreated binds the
 * views, sets up the date picker and spinner adapters, and reads the stored user type before
 * filling the fields. A tap on the update button runs the checks in onClick, then updateUser
 * builds a Retrofit service and sendProfileBasedOnType calls the teacher or moderator endpoint. A
 * 200 reply stores the returned user through saveLogin, and any reply closes the screen, while a
 * network failure keeps it open for another try.
 */
package io.bravanor.android.home.page.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputLayout;

import io.bravanor.android.R;
import io.bravanor.android.Utils.AppUtils;
import io.bravanor.android.Utils.UserType;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.framework.BaseFragment;
import io.bravanor.android.managers.SharedPrefManager;
import io.bravanor.android.models.ModeratorProfileResponse;
import io.bravanor.android.models.TeacherProfileResponse;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = ProfileFragment.class.getSimpleName();
    private EditText editFirstName;
    private EditText edtLastName;
    private EditText editTextEmail;
    private EditText editTextPassword;
    private EditText editTextPhone;
    private EditText edtWhatsAppNo;
    private Button buttonUpdate;
    private TextInputLayout tilDOB, tilLastName;
    private EditText etvDOB;
    private AppCompatSpinner acsEducation, acsProfessionalEducation;
    private RadioGroup radioGender;
    private DatePickerDialog dobPickerDialog;
    private SimpleDateFormat dateFormatter;
    private ArrayAdapter eduArrayAdapter, eduProfArrayAdapter;
    /**
     * Chooses the teacher endpoint over the moderator one; it is set once in onViewCreated and
     * read only when the update is sent.
     */
    private boolean isUserTeacher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.lbl_profile);

        buttonUpdate = view.findViewById(R.id.buttonUpdate);
        editFirstName = ((TextInputLayout) view.findViewById(R.id.tilFirstName)).getEditText();
        edtLastName = ((TextInputLayout) view.findViewById(R.id.tilLastName)).getEditText();
        editTextEmail = ((TextInputLayout) view.findViewById(R.id.tilEmailAddress)).getEditText();
        editTextPassword = ((TextInputLayout) view.findViewById(R.id.tilPassword)).getEditText();
        editTextPhone = ((TextInputLayout) view.findViewById(R.id.tilMobileNumber)).getEditText();
        edtWhatsAppNo = ((TextInputLayout) view.findViewById(R.id.tilWhatsAppNumber)).getEditText();
        tilDOB = view.findViewById(R.id.tilDOB);
        etvDOB = tilDOB.getEditText();
        acsEducation = view.findViewById(R.id.acsEducation);
        acsProfessionalEducation = view.findViewById(R.id.acsProfessionalEducation);
        radioGender = view.findViewById(R.id.radioGender);

        buttonUpdate.setOnClickListener(this);

        // Must be set before any date is picked, since onDateSet formats with it.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Runs after etvDOB and tilDOB are bound, because it attaches listeners to both.
        setDOBField();

        // Must come before setFieldValues, which looks up stored values in these adapters.
        initAdapters();

        // The stored type is compared without regard to case; any value other than the teacher
        // name takes the moderator path.
        if (SharedPrefManager.getInstance(getActivity()).getUserType().
                equalsIgnoreCase(UserType.Teacher.toString())) {
            isUserTeacher = true;
        }

        setFieldValues();
    }

    private void setFieldValues() {

        String name = SharedPrefManager.getInstance(getActivity()).getUserName();
        // Splits on single spaces: "Asha Rao Kumar" fills first name "Asha" and last name "Rao",
        // and drops "Kumar". A one-word name fills only the first name and leaves the last name
        // blank.
        String[] splitNames = name.split(" ");
        if (splitNames != null && splitNames.length > 1) {
            editFirstName.setText(name.split(" ")[0]);
            edtLastName.setText(name.split(" ")[1]);
        } else {
            editFirstName.setText(name);
        }

        editTextEmail.setText(SharedPrefManager.getInstance(getActivity()).getUserEmail());
        editTextPhone.setText(SharedPrefManager.getInstance(getActivity()).getUserMobileNo());
        edtWhatsAppNo.setText(SharedPrefManager.getInstance(getActivity()).getUserWhtAppNo());
        etvDOB.setText(SharedPrefManager.getInstance(getActivity()).getUserDOB());
        // getPosition matches with equals, so the stored text must equal a list entry exactly,
        // case included.
        acsEducation.setSelection(eduArrayAdapter.getPosition(SharedPrefManager.getInstance(getActivity()).getUserEducation()));
        acsProfessionalEducation.setSelection(eduProfArrayAdapter.
                getPosition(SharedPrefManager.getInstance(getActivity()).getUserProfession()));

        // Only "male", in any case, checks the male button; every other stored value, an empty one
        // included, checks female.
        if (SharedPrefManager.getInstance(getActivity()).getUserGender().equalsIgnoreCase("male")) {
            radioGender.check(R.id.radioMale);
        } else {
            radioGender.check(R.id.radioFemale);
        }
    }

    private void setDOBField() {
        // With no input type the soft keyboard stays closed, so a date can only come from the
        // picker dialog.
        etvDOB.setInputType(InputType.TYPE_NULL);
        etvDOB.setOnClickListener(this);
        tilDOB.setOnClickListener(this);
        Calendar newCalendar = Calendar.getInstance();
        // The dialog opens on the date it was created, which is today when the view is built, not
        // on the stored birth date.
        dobPickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.
                OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so they pass straight through:
                // 1990, month 4, day 7 formats as "07-05-1990".
                newDate.set(year, monthOfYear, dayOfMonth);
                etvDOB.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    private void initAdapters() {

        // Entries are shown in this order, and their text is what gets stored and sent as the
        // selected education.
        List<String> eduList = Arrays.asList("NO", "D.Ed.", "B.Ed.", "M.Ed.", "SET/NET", "PGCTE/PGDTE", "Ph.D.(Education)", "Other");
        eduArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, eduList);
        acsEducation.setAdapter(eduArrayAdapter);

        List<String> eduProfList = Arrays.asList("NO", "Graduate", "Post-Graduate", "M.Phil.", "Research Scholar",
                "Doctorate", "Other");
        eduProfArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, eduProfList);
        acsProfessionalEducation.setAdapter(eduProfArrayAdapter);

    }


    private void updateUser() {
        // The progress dialog stays up until one of the callbacks in sendProfileBasedOnType calls
        // hideProgress.
        showProgress("Please wait..", "Submitting the profile");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getRetrofitLoggerClient())
                .build();

        APIService service = retrofit.create(APIService.class);

        sendProfileBasedOnType(isUserTeacher, service);

    }

    private void sendProfileBasedOnType(boolean isTeacher, APIService service) {

        // The checked button is looked up through the activity's views, and its visible label is
        // what is sent as gender.
        RadioButton radioButton = getActivity().findViewById(radioGender.getCheckedRadioButtonId());
        // The reply may come after the screen is gone: the application's context still shows its
        // toast and stores the profile.
        Context context = getActivity().getApplicationContext();

        int userId = SharedPrefManager.getInstance(getActivity()).getUserId();
        String firstName = editFirstName.getText().toString().trim();
        String lastName = edtLastName.getText().toString().trim();
        String mobile = editTextPhone.getText().toString().trim();
        String email = editTextEmail.getText().toString().trim();
        String gender = radioButton.getText().toString();
        String whtAppNo = edtWhatsAppNo.getText().toString().trim();
        String dob = etvDOB.getText().toString().trim();
        String edu = acsEducation.getSelectedItem().toString();
        String prof = acsProfessionalEducation.getSelectedItem().toString();
        String password = editTextPassword.getText().toString().trim();

        // Logs only whether a password was typed, never its text; an empty password is still sent.
        Log.d(TAG, "sendProfileBasedOnType: password entered " + !password.isEmpty());

        if (isTeacher) {

            Call<TeacherProfileResponse> call = service.teacherProfileUpdate(userId, firstName, lastName, mobile, email, gender, whtAppNo,
                    dob, edu, prof, password);
            call.enqueue(new Callback<TeacherProfileResponse>() {
                @Override
                public void onResponse(Call<TeacherProfileResponse> call, Response<TeacherProfileResponse> response) {
                    Log.d(TAG, "Profile response " + response.toString());
                    // Only 200 counts as success. Any other code shows the failure toast, and both
                    // outcomes leave the screen, if it is still there.
                    if (response.code() != 200) {
                        Toast.makeText(context, "Profile submission failed !!", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(context, "Profile submitted successfully", Toast.LENGTH_LONG).show();
                        // The teacher user goes in the second argument and the moderator slot is
                        // null; the moderator branch swaps them.
                        SharedPrefManager.getInstance(context).saveLogin(UserType.Teacher,
                                response.body().getUser(), null);
                    }
                    hideProgress();
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }

                @Override
                public void onFailure(Call<TeacherProfileResponse> call, Throwable t) {
                    Log.d(TAG, " error " + t.toString());
                    Toast.makeText(context, "Failed to submit profile at this moment, try again", Toast.LENGTH_SHORT).show();
                    // Unlike onResponse, a failure does not leave the screen, so the user can tap
                    // update again.
                    hideProgress();
                }
            });

        } else {

            Call<ModeratorProfileResponse> call = service.moderatorProfileUpdate(userId, firstName, lastName, mobile, email, gender,
                    whtAppNo, dob, edu, prof, password);
            call.enqueue(new Callback<ModeratorProfileResponse>() {
                @Override
                public void onResponse(Call<ModeratorProfileResponse> call, Response<ModeratorProfileResponse> response) {

                    Log.d(TAG, "Profile response " + response.toString());

                    if (response.code() != 200) {
                        Toast.makeText(context, "Profile submission failed !!", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(context, "Profile submitted successfully", Toast.LENGTH_LONG).show();
                        // The returned moderator user goes in the third argument, with the teacher
                        // slot null.
                        SharedPrefManager.getInstance(context).saveLogin(UserType.Moderator,
                                null, response.body().getUser());
                    }
                    hideProgress();
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }

                @Override
                public void onFailure(Call<ModeratorProfileResponse> call, Throwable t) {
                    Log.d(TAG, " error " + t.toString());
                    Toast.makeText(context, "Failed to submit profile at this moment, try again", Toast.LENGTH_SHORT).show();
                    hideProgress();
                }
            });
        }
    }

    /**
     * Requires exactly ten characters, all digits; "9876543210" passes.
     */
    private boolean isValidMobile(String phone) {
        // The "+" requires at least one digit, so an empty number fails; "98765-43210" fails on
        // its dash.
        if (Pattern.matches("[0-9]+", phone)) {
            return phone.length() == 10;
        }
        return false;
    }

    @Override
    public void onClick(View v) {

        // Checks run in order, and the first that fails shows its toast and stops before anything
        // is sent.
        if (v.getId() == R.id.buttonUpdate) {

            // empty field validation
            if (AppUtils.isFieldEmpty(editFirstName) || AppUtils.isFieldEmpty(edtLastName)) {
                Toast.makeText(getActivity(), "All fields are mandatory!!", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!isValidMobile(editTextPhone.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Enter 10-digit valid mobile number", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isValidMobile(edtWhatsAppNo.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Enter 10-digit valid whats app number", Toast.LENGTH_SHORT).show();
                return;
            }

            updateUser();

        } else if (v.getId() == R.id.tilDOB || v.getId() == R.id.etvDOB) {
            // The layout and its edit text both open the same dialog created in setDOBField.
            dobPickerDialog.show();
        }
    }
}
