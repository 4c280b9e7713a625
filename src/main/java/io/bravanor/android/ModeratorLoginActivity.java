/*
 * Signs a moderator in with email and password against the moderatorLogin endpoint and, on
 * success, stores the session and opens HomeActivity. onCreate blocks screenshots, binds the form
 * and wires the button to userSignIn, which shows a progress dialog, sends the trimmed credentials
 * through Retrofit and handles the reply asynchronously. A 200 reply saves the moderator record as
 * a Moderator login and calls doLogin; any other code or a transport failure shows a toast and
 * leaves the form in place.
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
import io.bravanor.android.models.ModeratorLoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModeratorLoginActivity extends BaseActivity {

    Button btnModeratorLogin;
    // create instance for user interface references
    private EditText editTextEmail, editTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Disable screenshot feature
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview while
            // credentials are on screen.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_moderator_login);
        btnModeratorLogin = findViewById(R.id.btn_moderator_login);  // initializing login button
        editTextEmail = findViewById(R.id.tietEmailId);
        editTextPassword = findViewById(R.id.tietPassword);

        // start login event on button click
        btnModeratorLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                userSignIn(); // Start User Login event

            }

        });


    }

    public void doLogin() { // opens home page
        startActivity(new Intent(this, HomeActivity.class));
        // finishAffinity closes this activity and every one below it in the task, so back from
        // HomeActivity cannot return to the login form.
        finishAffinity();
    }

    private void userSignIn() {  // Method for User Login
        //Creating a progress dialog window with a message 'Logging in...'
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging in ...");
        //displaying the progress dialog
        progressDialog.show();

        // Both fields are trimmed, so leading or trailing spaces in the password are dropped as
        // well; empty fields are still sent to the server.
        String email = editTextEmail.getText().toString().trim();
        String password = editTextPassword.getText().toString().trim();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService service = retrofit.create(APIService.class);

        Call<ModeratorLoginResponse> call = service.moderatorLogin(email, password);
        call.enqueue(new Callback<ModeratorLoginResponse>() {
            @Override
            public void onResponse(Call<ModeratorLoginResponse> call, Response<ModeratorLoginResponse> response) {
                //Start Session
                AppUtils.hideSoftKeyboard(ModeratorLoginActivity.this);
                // A rejected login arrives here with a non-200 status rather than in onFailure, so
                // both bad credentials and server errors show the invalid-login message.
                if (response.code() != 200) {
                    Toast.makeText(getApplicationContext(), R.string.tst_msg_invalid_login_details, Toast.LENGTH_LONG).show();
                } else {
                    // saveLogin takes a teacher slot and a moderator slot; this path fills only
                    // the moderator one and passes null for the teacher.
                    SharedPrefManager.getInstance(getApplicationContext()).saveLogin(UserType.Moderator, null, response.body().getModerator());
                    //starting home activity

                    doLogin();
                }
                // Dismissed on both branches, including after doLogin has already started
                // HomeActivity.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ModeratorLoginResponse> call, Throwable t) {
                // Only transport-level failures land here, such as no network or an unreadable
                // body.
                Toast.makeText(getApplicationContext(), "Enable to login, make sure you have right credentials or try after some time :(", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }


        });

    }
}
