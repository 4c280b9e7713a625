/*
 * Signs a teacher in with email and password against the teacherLogin endpoint and, on success,
 * stores the session and opens HomeActivity. onCreate blocks screenshots, binds the two fields and
 * the button, and the button calls userSignIn. That method shows a progress dialog, posts the
 * trimmed credentials through Retrofit and waits for the asynchronous reply; a 200 reply saves the
 * teacher record as a Teacher login, while any other status or a transport error shows a toast and
 * keeps the form open.
 */
package io.bravanor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import io.bravanor.android.Utils.AppUtils;
import io.bravanor.android.Utils.UserType;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.framework.BaseActivity;
import io.bravanor.android.managers.SharedPrefManager;
import io.bravanor.android.models.TeacherLoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeachersLoginActivity extends BaseActivity {

//register email and password fields
    private EditText editTextEmail, editTextPassword;
    private Button btnTeachersLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable screenshot feature
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Secure flag stops screenshots and screen capture of the login form, including its
            // recent-apps thumbnail.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        setContentView(R.layout.activity_teachers_login);
        editTextEmail = findViewById(R.id.tietEmailId);
        editTextPassword = findViewById(R.id.tietPassword);
        btnTeachersLogin = findViewById(R.id.btn_teachers_login);

        btnTeachersLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                userSignIn();
            }
        });
    }

    public void doLogin() { // opens home page
        startActivity(new Intent(this, HomeActivity.class));
        // Clearing the whole task with finishAffinity means back from HomeActivity exits the app
        // instead of returning to this form.
        finishAffinity();
    }


    private void userSignIn() {  // Method for User Login
        //Creating a progress dialog window with a message 'Logging in...'
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging in ...");
        //displaying the progress dialog
        progressDialog.show();

        // get the string email and password
        String email = editTextEmail.getText().toString().trim();
        // Trimming also strips spaces at the ends of the password; no emptiness check is made
        // before the request.
        String password = editTextPassword.getText().toString().trim();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<TeacherLoginResponse> call = service.teacherLogin(email, password);
        call.enqueue(new Callback<TeacherLoginResponse>() {
            @Override
            public void onResponse(Call<TeacherLoginResponse> call, Response<TeacherLoginResponse> response) {
                //Start Session
                AppUtils.hideSoftKeyboard(TeachersLoginActivity.this);
                // Any status other than 200, whether bad credentials or a server error, is
                // reported as invalid login details.
                if (response.code() != 200) {
                    Toast.makeText(getApplicationContext(), R.string.tst_msg_invalid_login_details, Toast.LENGTH_LONG).show();
                } else {
                    // Only the teacher slot of saveLogin is filled; the moderator slot is passed
                    // null.
                    SharedPrefManager.getInstance(getApplicationContext()).saveLogin(UserType.Teacher, response.body().getTeacher(), null);
                    //starting home activity
                    doLogin();
                }
                // The dialog is closed on both branches, even after doLogin has already launched
                // HomeActivity.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TeacherLoginResponse> call, Throwable throwable) {
                // Transport failures only; the dialog is dismissed first so the toast is not
                // hidden behind it.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Enable to login, make sure you have right credentials or try after some time :(", Toast.LENGTH_LONG).show();
            }
        });
    }
}
