/*
 * Static helpers for an Android app: loading images with Glide, setting immersive full-screen
 * window flags, checking email, password and nickname input, and showing progress dialogs, alert
 * dialogs, a leaderboard dialog and toasts. Two static fields, progressDialog and toast_reference,
 * are shared by all callers. Each new progress dialog or toast replaces the one tracked before it.
 * validateInput checks each field through isEmailValid, isPasswordValid and isNicknameValid. Every
 * alert dialog starts from getDialog, and showProgressDialog is meant to be paired with a later
 * hideProgressDialog.
 */
package evritor.brainzard_braintraining.Common;

import evritor.brainzard_braintraining.Model.Score;
import evritor.brainzard_braintraining.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

public class Utils extends AppCompatActivity {
    /**
     * Upper bound for isNicknameValid; the lower bound of 3 is fixed in that method, so nicknames
     * of 3 to 16 characters pass.
     */
    public static final int MAX_NICKNAME_LENGTH = 16;
    /**
     * Both password bounds are inclusive and non-final; changing them changes both isPasswordValid
     * and the error text built in validateInput.
     */
    public static int MAXIMUM_PASS_LENGTH = 16;
    public static int MINIMUM_REQUIRED_PASS_LENGTH = 4;
    private static String TAG = "UtilsClass";
    /**
     * The single progress dialog currently tracked; null when none is shown or after
     * hideProgressDialog.
     */
    private static ProgressDialog progressDialog = null;
    public static String password_salt = "PASSWORD_SALT_PLACEHOLDER";

    /**
     * Creates the shared instance on the first call and returns the same one afterwards;
     * synchronized on the class so two first calls cannot both see null.
     */
    public static synchronized Utils get() {
        if (singletonInstance == null) {
            singletonInstance = new Utils();
        }
        return singletonInstance;
    }

    /**
     * Loads a drawable resource id, scaled to fit within the view and shown without a transition
     * animation; the request is tied to the given activity.
     */
    public static void loadResourceToImageView(int resource, ImageView imageView, Activity ac) {
        Glide.with(ac)
                .load(resource)
                .fitCenter()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * The string form shows R.drawable.placeholder_logo until the load finishes.
     */
    public static void loadResourceToImageView(String resource, ImageView imageView, Activity ac) {
        Glide.with(ac).load(resource).placeholder(R.drawable.placeholder_logo).into(imageView);
    }

    /**
     * override makes Glide decode at width by height pixels instead of the view's measured size.
     */
    public static void loadResourceToImageView(int resource, ImageView imageView, int width, int height, Activity ac) {
        Glide.with(ac).load(resource).placeholder(R.drawable.placeholder_logo)
            .override(width, height).into(imageView);
    }

    /**
     * get() waits for the decode to finish, so the calling thread blocks; an interruption or a
     * failed load is printed and null is returned.
     */
    public static Bitmap getBitmapOfResource(int resource, int width, int height, Activity ac) {
        try {
            return Glide
                  .with(ac)
                  .load(resource)
                  .asBitmap()
                  .into(width, height)
                  .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * FLAG_FULLSCREEN hides the status bar on every API level; the branch below chooses how the
     * system UI is hidden.
     */
    public static void fullScreenCall(final Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT < 19) { //View.SYSTEM_UI_FLAG_IMMERSIVE is only on API 19+
            window.getDecorView().setSystemUiVisibility(8);
        } else {
            // The listener below re-applies these same flags whenever the reported visibility
            // loses SYSTEM_UI_FLAG_FULLSCREEN.
            final int immersiveFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.getDecorView().setSystemUiVisibility(immersiveFlags);
            final View decorView = window.getDecorView();
            // Setting the listener replaces any earlier one on this decor view, so repeated calls
            // leave one listener holding immersiveFlags.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                public void onSystemUiVisibilityChange(int visibility) {
                    // When a swipe reveals the bars, the reported visibility loses the FULLSCREEN
                    // bit, the AND gives 0, and the full flag set is applied again.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(immersiveFlags);
                    }
                }
            });
        }
    }

    /**
     * Holds the instance made by get(); null until get() is first called.
     */
    private static Utils singletonInstance = null;

    /**
     * Used to check if the email format is valid
     * @param email
     * @return Flag if the mail is valid
     */
    public static boolean isEmailValid(CharSequence email) {
        // matches() requires the whole sequence to fit Patterns.EMAIL_ADDRESS, not only a
        // substring of it.
        boolean res = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        Log.d(TAG, "isEmailValid: " + res);
        return res;
    }

    /**
     * Used to check password validation
     * @param password
     * @return
     */
    public static boolean isPasswordValid(CharSequence password) {
        // Example with bounds 4 and 16: "abc" fails, "abcd" passes, and a 17-character password
        // fails.
        boolean res = password.length() >= MINIMUM_REQUIRED_PASS_LENGTH &&
                password.length() <= MAXIMUM_PASS_LENGTH;
        Log.d(TAG, "isPasswordValid: " + res);
        return res;
    }

    /**
     * Used for nickname validation
     * @param nickName
     * @return
     */
    public static boolean isNicknameValid(CharSequence nickName) {
        // Example: "ab" fails, while "abc" and any length up to 16 pass.
        return nickName.length() >= 3 && nickName.length() <= MAX_NICKNAME_LENGTH;
    }


    /**
     * The last toast shown through showToast, kept so the next call can cancel it.
     */
    private static Toast toast_reference = null;

    /**
     * Used to validate some edit text inputs, stopping at the first invalid one
     *
     * @param _emailText
     * @param _passwordText
     * @param _reEnterPasswordText
     * @param _nicknameText
     * @return Flag if the data is valid
     */
    public static boolean validateInput(EditText _emailText,
                                        EditText _passwordText,
                                        EditText _reEnterPasswordText,
                                        EditText _nicknameText) {
        // Fields are checked in the order email, password, re-entered password, nickname. The
        // first failure gets an error and focus and ends the method. Fields before it have their
        // errors cleared, and fields after it are left untouched.
        boolean valid = true;

        // A null EditText means that field is skipped; the empty defaults keep the later equals
        // and length calls off null.
        String email = "", password = "", reEnterPassword = "", nickname="";
        if(_emailText != null) {
            email = _emailText.getText().toString();
        }

        if(_passwordText != null) {
            password = _passwordText.getText().toString();
        }

        if(_reEnterPasswordText != null) {
            reEnterPassword = _reEnterPasswordText.getText().toString();
        }
        if(_nicknameText != null) {
            nickname = _nicknameText.getText().toString();
        }

        Log.d(TAG, "validateInput, email: " + email);
        Log.d(TAG, "validateInput, nickname: " + nickname);
        if(_emailText != null) {
            if (email.isEmpty() || !isEmailValid(email)) {
                _emailText.setError("Invalid email address");
                _emailText.requestFocus();
                valid = false;
                return valid;
            } else {
                _emailText.setError(null);
            }
        }

        // Reached only when the email passed or was not supplied.
        if(_passwordText != null) {
            if (password.isEmpty() || !(isPasswordValid(password))) {
                _passwordText.setError("Password must be greater than " +
                        MINIMUM_REQUIRED_PASS_LENGTH + " and lower than " +
                        MAXIMUM_PASS_LENGTH);
                _passwordText.requestFocus();
                valid = false;
                return valid;
            } else {
                _passwordText.setError(null);
            }
        }

        if(_reEnterPasswordText != null) {
            // Compares against the password text read above. If _passwordText is null, password
            // stays "", so only an empty re-entered value matches.
            if (!password.equals(reEnterPassword)) {
                _reEnterPasswordText.setError("Passwords Do not match");
                _reEnterPasswordText.requestFocus();
                valid = false;
                return valid;
            } else {
                _reEnterPasswordText.setError(null);
            }
        }

        if(_nicknameText != null) {
            // Example: "ab" is non-empty but fails isNicknameValid, so the nickname field gets the
            // error.
            if(nickname.isEmpty() || !isNicknameValid(nickname)) {
                _nicknameText.setError("Nickname length must be lower than " + MAX_NICKNAME_LENGTH + " chars");
                _nicknameText.requestFocus();
                valid = false;
                return valid;
            } else {
                _nicknameText.setError(null);
            }
        }
        return valid;
    }

    /**
     * Used to show a progress dialog
     * @param message
     * @param ac
     */
    public static void showProgressDialog(String message, Activity ac, int theme) {
        // Dismisses any dialog still tracked so only the newest one is held in the static field.
        hideProgressDialog();
        // The theme argument is passed to the dialog constructor; the dialog is indeterminate and
        // ignores touches outside it.
        progressDialog = new ProgressDialog(ac, theme);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Unlike the themed overload, any tracked dialog is cancelled rather than dismissed before it
     * is replaced.
     */
    public static void showProgressDialog(String message, Activity ac) {
        if(progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(ac);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

     /**
     * Used to hide a progress dialog
     */
    public static void hideProgressDialog() {
        // The null check makes repeated calls harmless, and resetting to null lets the next show
        // start fresh.
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Used to get the dialog instance based on android version requirement
     * @param a
     * @return Dialog to be shown
     */
    public static AlertDialog.Builder getDialog(Activity a) {
        // Every alert dialog method here builds from this, so all of them share
        // R.style.AppCompatAlertDialogStyle.
        AlertDialog.Builder alertDialog;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new AlertDialog.Builder(a, R.style.AppCompatAlertDialogStyle);
        } else {
            alertDialog = new AlertDialog.Builder(a, R.style.AppCompatAlertDialogStyle);
        }
        return alertDialog;
    }

    /**
     * Used ot show a dialog
     * @param message
     * @param ac
     * @return Dialog
     */
    public static AlertDialog showDialog(String message, Activity ac) {
        AlertDialog.Builder alertDialog = getDialog(ac);

        alertDialog.setMessage(message);

        final AlertDialog res = alertDialog.create();
        res.show();

        // The message view is looked up on the shown dialog and restyled as centred black text;
        // setTextSize(float) takes 20 in sp, with 10 pixels of padding on each side.
        TextView tv = (TextView) res.findViewById(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(20);
        tv.setPadding(10,10,10,10);

        return res;
    }

    /**
     * Used ot show a dialog with title and ok button
     * @param message
     * @param title
     * @param btnMsg
     * @param ac
     * @return Dialog
     */
    public static AlertDialog showDialog(String message,
                                         String title,
                                         String btnMsg,
                                         Activity ac) {
        AlertDialog.Builder alertDialog = getDialog(ac);

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The positive button only dismisses the dialog; callers needing more must act on the
        // returned dialog.
        DialogInterface.OnClickListener dlgInt =
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
        alertDialog.setPositiveButton(btnMsg, dlgInt);

        final AlertDialog res = alertDialog.create();
        // Returned so the caller can dismiss it, for example through dismissDialogAfterTime.
        res.show();

        return res;
    }

    /**
     * Used ot show a dialog with title and ok button
     * @param message
     * @param title
     * @param btnMsg
     * @param ac
     * @return Dialog
     */
    public static AlertDialog showResultDialog(String message, String title,
                                               String btnMsg, Activity ac) {
        AlertDialog.Builder alertDialog = getDialog(ac);

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        DialogInterface.OnClickListener dlgInt =
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
        alertDialog.setPositiveButton(btnMsg, dlgInt);

        final AlertDialog res = alertDialog.create();
        res.show();

        // Same message styling as the one-argument showDialog, except the text colour is left to
        // the theme.
        TextView tv = (TextView) res.findViewById(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(20);
        tv.setPadding(10,10,10,10);
        return res;
    }

    /**
     * Used to  show the leaderboard
     * @param mExpScores
     * @param ac
     * @return
     */
    public static AlertDialog showLeaderBoard(ArrayList<Score> mExpScores, Activity ac) {
        AlertDialog.Builder alertDialog = getDialog(ac);

        String title = "Leaderboard";
        alertDialog.setTitle(title);

        // Builds a numbered list from each Score's toString; two scores give "1. <first>\n2.
        // <second>\n", and an empty list gives an empty message.
        String message = "";
        int index = 1;
        for(Score s : mExpScores) {
            message = message + index + ". " + s + "\n";
            index++;
        }

        alertDialog.setMessage(message);
        DialogInterface.OnClickListener dlgInt =
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
        alertDialog.setPositiveButton("OK", dlgInt);

        final AlertDialog res = alertDialog.create();
        res.show();

        return res;
    }

    /**
     * Dismisses a dialog after ms milliseconds
     * @param dialog
     * @param milliseconds
     */
    public static void dismissDialogAfterTime(final AlertDialog dialog, int milliseconds) {
        final Timer timer;
        // The Timer runs the task once after the delay on its own thread; cancelling it after the
        // dismiss ends that thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                dialog.dismiss(); // when the task active then close the dialog
                timer.cancel(); // also stop the timer thread
            }
        }, milliseconds);
    }

    /**
     * Used to show a small toast
     * @param textToShow
     * @param appContext
     */
    public static void showToast(String textToShow, Context appContext) {

        // The new toast is built before the old one is checked, so the old reference is
        // overwritten in every case.
        Toast toast = Toast.makeText(appContext,textToShow,Toast.LENGTH_SHORT);

        //cancel if it is already showing
        if((Utils.toast_reference != null) && Utils.toast_reference.getView().isShown())
        {
           Utils.toast_reference.cancel();
           Utils.toast_reference = null;
        }

        Utils.toast_reference = toast;

        Utils.toast_reference.show();

    }

    public static void showToast(String textToShow, boolean centered, Context appContext) {
        Toast toast = Toast.makeText(appContext,textToShow,Toast.LENGTH_SHORT);

        //cancel if it is already showing
        if((Utils.toast_reference != null) && Utils.toast_reference.getView().isShown())
        {
            Utils.toast_reference.cancel();
            Utils.toast_reference = null;
        }

        Utils.toast_reference = toast;

        // Centring reaches into the toast view for android.R.id.message; when that view is absent,
        // the toast keeps its default alignment.
        if(centered==true)
        {
            TextView messageTextView = (TextView)Utils.toast_reference.getView().findViewById(android.R.id.message);

            if( messageTextView != null)

                messageTextView.setGravity(Gravity.CENTER);
        }

        Utils.toast_reference.show();
    }


    /**
     * Cancels the last tracked toast but keeps the reference, so the next showToast checks it
     * again.
     */
    public static void cancelToast() {
        if(Utils.toast_reference != null){

            Utils.toast_reference.cancel();
        }
    }

}
