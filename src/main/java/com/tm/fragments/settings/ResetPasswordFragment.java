/*
 * Lets a user ask for a password reset by email: the fragment checks the address, sends it in one
 * of two request formats and shows the reply in an alert dialog. onCreateView wires the email
 * field's text and focus listeners and the button, whose click runs validateForm and, only if that
 * passes, submitForm. submitForm starts a GetSSOAsyncTask with this fragment passed as its
 * listener. onSuccess and onFail both go through displayMessage, which shows a retry dialog
 * instead when the device is offline. The shared dialogClickListener turns dialog buttons back
 * into actions: submitting again or leaving the screen.
 */
package com.tm.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.tm.activities.SettingsActivity;
import com.tm.controller.GetSSOAsyncTask;
import com.tm.controller.Preferences;
import com.renvevik.interfaces.INetworkListener;
import com.tm.util.StringUtil;
import com.tm.util.Utils;

import org.json.JSONObject;

public class ResetPasswordFragment extends BaseSettingsFragment implements INetworkListener {
	
	/**
	 * Captured in onCreateView and used later for hiding the keyboard, the online check and
	 * building dialogs; also compared with getActivity() before leaving the screen.
	 */
	private Activity activity;
	/**
	 * tEmail is the field's title label, shown only while the field has text; eEmail is the error
	 * text under the field.
	 */
	private TextView tEmail, eEmail;
	private EditText iEmail;
	/**
	 * Read by the text watcher to find the current keyboard subtype, so it must be set before any
	 * text change fires.
	 */
	private InputMethodManager imm;
	private Button btnResetPassword;
	
	public static Fragment newInstance() {
		return new ResetPasswordFragment();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// headerTitle and convertView are assigned here after the base call rather than declared
		// in this class.
		super.onCreateView(inflater, container, savedInstanceState);
		headerTitle = getResources().getString(R.string.reset_password_header);
		convertView =  inflater.inflate(R.layout.fragment_reset_password, container, false);
		imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		tEmail = (TextView) convertView.findViewById(R.id.email_title);
		iEmail = (EditText) convertView.findViewById(R.id.email_input);
		eEmail = (TextView) convertView.findViewById(R.id.email_error);
		btnResetPassword = (Button) convertView.findViewById(R.id.reset_password_button);
		
		SetOnTextChanged(iEmail, tEmail, eEmail);
		SetOnFocusChanged(iEmail, eEmail);
		
		activity = getActivity();

		// An invalid address only shows the error styling; nothing is sent until validateForm
		// returns true.
		btnResetPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (validateForm()) {
					submitForm();
				}
			}
		});
				
		return convertView;
	}
	
	/**
	 * Keeps the title label and the text alignment in step with the field's content and clears any
	 * error on each edit.
	 */
	private void SetOnTextChanged(final EditText et, final TextView tv, final TextView err) {
		et.addTextChangedListener(new TextWatcher() {

	        @Override
	        public void onTextChanged(CharSequence s, final int start, final int before, final int count) {
	        
	        	// Any exception here is swallowed, leaving the field's look unchanged for that
	        	// keystroke.
	        	try {
	        		
					// Each keystroke removes the error styling, so an error stays visible only
					// until the user types again; validation runs again on focus loss or submit.
					clearError(et, err);
									
					if(et.getText().length() > 0) {
						
						InputMethodSubtype ims = imm.getCurrentInputMethodSubtype();
						
						// getLocale() returns a String, compared to "iw" exactly: with that
						// subtype the text is right-aligned, otherwise left-aligned, so typing "a"
						// on an "en_US" keyboard gives LEFT.
						if(ims != null && ims.getLocale() != null && ims.getLocale().equals("iw")) {
							et.setGravity(Gravity.RIGHT);
						}else {
							et.setGravity(Gravity.LEFT);
						}
						tv.setVisibility(View.VISIBLE);
					}else {
						// An empty field is right-aligned and its title hidden whatever the
						// keyboard.
						et.setGravity(Gravity.RIGHT);
						tv.setVisibility(View.INVISIBLE);
					}
					
				} catch (Exception e) {}
	        }

	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	        	
	        }

	        @Override
	        public void afterTextChanged(Editable s) {

	        }
	    });
	}
	
	/**
	 * Gaining focus shows the focus border and hides the error; losing focus runs the full email
	 * check, so errors appear as the user leaves the field.
	 */
	private void SetOnFocusChanged(final EditText et, final TextView tv) {
		et.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
					
					if(hasFocus){
						//clear error
						et.setBackground(getResources().getDrawable(R.drawable.border_bottom_input_field_focus));
						tv.setVisibility(View.INVISIBLE);
					}else {
						//validate field
						validateEmail(et, tv);
					}
				
		    }
		});
	}
	
	/**
	 * The email check is the only condition that gates submitForm.
	 */
	protected boolean validateForm() {
		return validateEmail(iEmail, eEmail) ;
	}

	private boolean validateEmail(EditText et, TextView tv) {
		
		boolean isError = true;
		
		boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(et.getText()).matches();
    	
    	if(!isEmailValid){
    		isError = false;
    		setError(et, tv);
    	}else{
    		clearError(et, tv);
    	}
    	
		return isError;
	}
	
	private void submitForm() {
		
		// Hides the soft keyboard from whichever view holds focus so it does not cover the result
		// dialog.
		View view = activity.getCurrentFocus();
		if (view != null) {
		    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
					
		// This preference picks the request format; when it was never stored the default false
		// selects the form-encoded branch.
		if (Preferences.getInstance().getBooleanPreference("newSsoServices", false)) {
			
			// The JSON body carries the email as typed, without URL encoding.
			JSONObject postData = new JSONObject();
			
			try {
				postData.put("site", "10");
				postData.put("userMail", iEmail.getText().toString());
			}catch (Exception e){
			}
			
			// The second constructor argument is true here and false in the other branch, changing
			// along with the payload format.
			GetSSOAsyncTask ssoTask = new GetSSOAsyncTask(this, true);
			ssoTask.execute(getString(R.string.reset_password_url_new_service), postData.toString());
			
		} else {
						
			// Form branch: element 0 is the URL and element 1 the body, built by inserting the
			// URL-encoded email into the reset_password_postdata format string.
			Object[] data = new Object[2];
		    data[0] = getString(R.string.reset_password_url);
		    data[1] = String.format(getString(R.string.reset_password_postdata), StringUtil.urlEncode(iEmail.getText().toString()));
		    
		    GetSSOAsyncTask ssoTask = new GetSSOAsyncTask(this, false);
			ssoTask.execute(data);
		}
	}
	
	/**
	 * Shows the error text and switches the field to the error border.
	 */
	private void setError(EditText et, TextView tv){
		tv.setVisibility(View.VISIBLE);
		et.setBackground(getResources().getDrawable(R.drawable.border_bottom_input_field_error));
	}
	
	/**
	 * Hides the error text and restores the plain border, used both on each edit and on a valid
	 * address.
	 */
	private void clearError(EditText et, TextView tv){
		tv.setVisibility(View.INVISIBLE);
		et.setBackground(getResources().getDrawable(R.drawable.border_bottom_input_field));
	}
		
	/**
	 * Expects a JSONObject with a "status" key: "success" shows the success text with a Confirm
	 * button, "error" or "failure" shows the server's "message" with Close, and a null response
	 * shows the general error.
	 */
	@Override
	public void onSuccess(Object response) {
		
		try{

			if (response == null) {
				displayMessage(getString(R.string.error), getResources().getString(R.string.general_error), 3);
			}else {
				JSONObject result = (JSONObject) response;
				String status = result.getString("status");
				
				if(status.equals("success")) {
					
					String text = getString(R.string.successful_reset_password_message);

					displayMessage(getString(R.string.reset_password1), text, 2);
					
				}else if(status.equals("error")||status.equals("failure")){
					String message = result.getString("message");
					displayMessage(getString(R.string.error), message, 3);
				}
			}
			
		}catch (Exception e) {
			onFail(e);
		}
	}

	@Override
	public void onFail(Exception e) {
		displayMessage(getString(R.string.error), getResources().getString(R.string.general_error), 3);
	}
	
	/**
	 * The online check runs when the reply is shown, so even a success reply turns into the
	 * network-error retry dialog if the device has gone offline by then.
	 */
	private void displayMessage(String title, String msg, int buttonsConfig) {
		if (!Utils.isOnline(activity.getBaseContext()))
			onNetworkError();
		else
			setAlertDialog(title, msg, buttonsConfig);
	}
	
	/**
	 * buttonsConfig 1 gives Try again and Exit, 2 a single Confirm, 3 or any other value a single
	 * Close; all buttons share dialogClickListener.
	 */
	private void setAlertDialog(String title, String msg, int buttonsConfig) {
		
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        
        if(title!=null)
        	dialog.setTitle(title);
        if(msg!=null)
        	dialog.setMessage(msg);
        
        AlertDialog shownDialog;
        switch (buttonsConfig) {
        case 1:
        	dialog.setPositiveButton(getString(R.string.try_again), dialogClickListener);
    		shownDialog = dialog.setNegativeButton(getString(R.string.exit), dialogClickListener).show();
    		
            break;
        case 2:
        	// Confirm is a negative button, so pressing it after a successful reset leaves the
        	// screen through goBack.
        	shownDialog = dialog.setNegativeButton(getString(R.string.confirm_button), dialogClickListener).show();
        	
            break;

        case 3:
        	// The listener has no case for the neutral button, so Close only dismisses the dialog.
        	shownDialog = dialog.setNeutralButton(getString(R.string.close_button), dialogClickListener).show();

            break;
        default:
        	shownDialog = dialog.setNeutralButton(getString(R.string.close_button), dialogClickListener).show();
        	
            break;
        }
        // title must be non-null here, which holds for every caller since each passes a getString
        // result; dialogs titled with the error string get red styling.
        boolean isError = title.equals(getString(R.string.error));
        
        try{
        	if(isError) {
        		int errorColor = getResources().getColor(R.color.red_exclusive);
        		// The title and divider are looked up by framework id names; if either view is
        		// missing, the exception is swallowed below and the default colours stay.
        		int textViewId = getResources().getIdentifier("alertTitle", "id", "android");
                TextView tv = (TextView) shownDialog.getWindow().getDecorView().findViewById(textViewId);
                tv.setTextColor(errorColor);
                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
            	shownDialog.getWindow().getDecorView().findViewById(dividerId).setBackgroundColor(errorColor);
        	}else {
        		int customColor = getResources().getColor(R.color.input_title_focus);
        		int textViewId = getResources().getIdentifier("alertTitle", "id", "android");
                TextView tv = (TextView) shownDialog.getWindow().getDecorView().findViewById(textViewId);
                tv.setTextColor(customColor);
                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
            	shownDialog.getWindow().getDecorView().findViewById(dividerId).setBackgroundColor(customColor);
        	}
        	
        } catch (Exception e) {
        }
        
    }
	
	/**
	 * Positive (Try again) resubmits the same email; negative (Exit or Confirm) returns to the
	 * previous settings screen.
	 */
	private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
        	
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                	
                	submitForm();
                	break;  
                	
                case DialogInterface.BUTTON_NEGATIVE:
                	
                	// Both the stored activity and the current host must be a SettingsActivity
                	// before goBack is called.
                	if((activity instanceof SettingsActivity ) && (getActivity() instanceof SettingsActivity)) {
                		((SettingsActivity)getActivity()).goBack();
                	}
            		break;
            }
        }

    };
    
  /**
   * A dialog cannot be attached to a destroyed or finishing activity, so both cases return without
   * showing anything.
   */
  private void onNetworkError() {
  	if (activity != null) {
			if(activity.isDestroyed()) {
				return;
			}

			if(activity.isFinishing())
				return;

			try {
				setAlertDialog(getString(R.string.error), getString(R.string.network_error), 1);
			} catch (Exception e) {
			}
		}
  }
}
