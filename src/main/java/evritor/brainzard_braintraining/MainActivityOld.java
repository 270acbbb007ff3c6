package evritor.brainzard_braintraining;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;

/**
 * Email and password sign-in screen. The register button only shows a toast. After a successful
 * sign-in the user goes through SplashScreen to the main menu.
 */
public class MainActivityOld extends AppCompatActivity {
    private FirebaseAuth mAuth = FirebaseAuth.getInstance();

    /**
     * This is static, so a toast shown by an earlier instance of this screen can still be
     * cancelled. Only one toast from this screen is shown at a time.
     */
    private static Toast toast_reference = null;
    private String TAG = "MainActivityOld";

    private int MINIMUM_REQUIRED_PASS_LENGTH = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_old);

        EditText userEmail = (EditText) findViewById(R.id.mainUserEmail);
        EditText userPass = (EditText) findViewById(R.id.mainUserPass);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        hideKeyboard(userEmail, userPass);
        addLoginRegisterButtonsListeners();

        Button tempButtonAutoComplete = (Button) findViewById(R.id.tempAutoComplete);

        tempButtonAutoComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(R.id.mainUserEmail)).setText("test@test.test");
                ((EditText) findViewById(R.id.mainUserPass)).setText("12345678");
            }
        });
    }

    /**
     * The previous toast is cancelled only while its view is still on screen, then the new one is
     * shown. Rapid messages therefore replace each other instead of queuing.
     */
    private void showToast(String textToShow) {
        Toast t = Toast.makeText(getApplicationContext(), textToShow, Toast.LENGTH_SHORT);
        if (toast_reference != null) {
            if (toast_reference.getView().isShown()) {
                toast_reference.cancel();
            }
        }
        toast_reference = t;
        toast_reference.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending toast so it does not stay over the next screen. onPause does the
        // same.
        if (toast_reference != null) {
            toast_reference.cancel();
        }
        Log.d(TAG, "onStop called, was trying to sign out the user.");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (toast_reference != null) {
            toast_reference.cancel();
        }
    }


    /**
     * Called with null after a failed sign-in, which only hides the progress bar. A non-null user
     * leaves this screen.
     */
    private void updateUI(FirebaseUser currentUser) {
        View progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        Log.d(TAG, "Updating UI with user " + currentUser);
        if (currentUser != null) {
            goToGamesActivity();
        }
    }

    /**
     * Goes through SplashScreen without activityToStart, so its login check loads the user data
     * before it opens the main menu.
     */
    private void goToGamesActivity() {
        Intent splashScreenIntent = new Intent(this, SplashScreen.class);
        startActivity(splashScreenIntent);
        finish();
    }


    private void addLoginRegisterButtonsListeners() {
        Button buttonLogin = (Button) findViewById(R.id.mainLoginButton);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keyboard and use the scope to maintain the view
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Uses the clicked button's window token to close the soft keyboard before the
                // checks show their toasts.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                tryToSignInUser();
            }
        });

        Button buttonRegister = (Button) findViewById(R.id.mainRegisterButton);
        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keyboard and use the scope to maintain the view
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                showToast("Registration is currently disabled.");
            }
        });
    }

    // this will handle the UI messages to the user if
    // the email is not there or it's invalid
    private String getEmail() {
        // Null means the check failed and the user has already been told. Callers must stop on
        // null.
        EditText userEditText = (EditText) findViewById(R.id.mainUserEmail);
        String email = userEditText.getText().toString();
        if (TextUtils.isEmpty(email) || !isEmailValid(email)) {
            showToast("Invalid email");
            return null;
        }
        return email;
    }

    // this will handle the UI messages to the user if
    // the password is not there or it's invalid
    // (the entered password has to be at least MINIMUM_REQUIRED_PASS_LENGTH chars long)
    private String getPassword() {
        EditText passEditText = (EditText) findViewById(R.id.mainUserPass);
        String password = passEditText.getText().toString();
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            showToast("Invalid password, min " + MINIMUM_REQUIRED_PASS_LENGTH + " length required");
            return null;
        }
        return password;
    }

    /**
     * The progress bar is shown first and hidden on each early return. Once the request is sent it
     * stays visible until updateUI runs in the completion callback. Email is checked before
     * password, so when both are invalid only the email toast appears.
     */
    private void tryToSignInUser() {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        String email = getEmail();
        if (email == null) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        String password = getPassword();
        if (password == null) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        // only arrive here if all checks done
        // start the process to sign in the user, the progressbar is hidden again in updateUI
        Log.d(TAG, "Attempting to login user with email: '" + email + "'");
        // Passing this activity ties the listener to its lifecycle. The listener is removed when
        // the activity stops, so the callback does not run on a stopped screen.
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d(TAG, "signInWithEmail:success");
                            FirebaseUser user = mAuth.getCurrentUser();
                            updateUI(user);
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w(TAG, "signInWithEmail:failure", task.getException());
                            // The error toast is shown before updateUI(null) hides the progress
                            // bar.
                            handleAuthOrRegisterError(task);
                            updateUI(null);
                        }
                    }
                });
    }

    // TODO remove, not used, but let's keep the code here in case we'll
    // want to use it later
    private void tryToRegisterUser() {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        String email = getEmail();
        if (email == null) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        String password = getPassword();
        if (password == null) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        // only arrive here if all checks done
        // start the process to register the user, the progressbar is hidden again in updateUI
        Log.d(TAG, "Attempting to register user with email: '" + email + "'");
        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Registration success, update UI with the signed-in user's information
                            Log.d(TAG, "createUserWithEmail:success");
                            FirebaseUser user = mAuth.getCurrentUser();
                            updateUI(user);
                        } else {
                            // If registration fails, display a message to the user.
                            Log.w(TAG, "createUserWithEmail:failure", task.getException());
                            handleAuthOrRegisterError(task);
                            updateUI(null);
                        }
                    }
                });
    }

    private void handleAuthOrRegisterError(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            // FirebaseAuthException errors are shown with their error code,
            // any other exception only with its message
            try {
                // Rethrowing the task's exception lets the catch clauses sort it by type. The
                // FirebaseAuthException clause must stay before the general Exception clause.
                throw task.getException();
            } catch (FirebaseAuthException e) {
                if (e.getErrorCode().equals("ERROR_USER_NOT_FOUND")) {
                    showToast("There is no user registered with this email.");
                } else {
                    showToast("Error code: " + e.getErrorCode() + "\n" + e.getMessage());
                }
                Log.w(TAG, "handleAuthOrRegisterError:failure, error code: " + e.getErrorCode());
            } catch (Exception e) {
                showToast(e.getMessage());
                Log.w(TAG, "handleAuthOrRegisterError:failure", e);
            }
        }
    }

    boolean isEmailValid(CharSequence email) {
        // Checks format only, against the platform email pattern. It does not check whether the
        // address exists.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    boolean isPasswordValid(CharSequence password) {
        // Counts characters only. "abcdefg" (7) fails and any 8 characters, such as "abcdefgh",
        // pass. There are no rules on content.
        return password.length() >= MINIMUM_REQUIRED_PASS_LENGTH;
    }

    private void hideKeyboard(EditText userEmail, EditText userPass) {
        // Each field closes the soft keyboard when it loses focus, for example when focus moves to
        // a button.
        userEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // hide actual keyboard if does not have focus
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        userPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // hide actual keyboard if doesn't have focus
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    // TODO move this to common class or to extend for all the project (or
    // create new class FullScreenAppCompatActivity and make these extend it
    public void fullScreenCall() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if(Build.VERSION.SDK_INT < 19){ //View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY is only on API 19+
            this.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            View decorView = getWindow().getDecorView();
            // With the sticky flag, the hidden navigation bar comes back on a swipe and hides
            // again by itself.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
