/*
 * Builds the settings screen: at view creation it finds the rows, fills in the app version and
 * device id and wires the customer-service link. On each resume it either recreates the activity
 * for a theme change or animates the shared header title and rebuilds the account rows from
 * Preferences. setAcountMenu reads login, product and store-purchase flags and picks one of five
 * state methods, each showing or hiding rows. The title lives in HeaderFragment's view, found
 * through the fragment manager, so this fragment reads it at creation time.
 */
package com.tm.fragments.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.tm.activities.WebViewActivity;
import com.tm.controller.Preferences;
import com.tm.fragments.HeaderFragment;
import com.tm.util.Utils;

public class SettingsFragment extends Fragment {
	
	/**
	 * The header's title TextView is animated and set to the settings title on every resume.
	 */
	protected HeaderFragment headerFragment;
	private TextView titleView;
	/**
	 * Row views whose visibility the five state methods toggle depending on the account state.
	 */
	private View convertView , customerService, purchase, status, login, register, logout, appVersion, deleteAccount;
	private TextView appVersionView, appAndroidIdView, statusTextView, statusEmailView;
	
	public static Fragment newInstance() {
		return new SettingsFragment();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		headerFragment = (HeaderFragment) getFragmentManager().findFragmentById(R.id.header_fragment);
		titleView = (TextView) headerFragment.getView().findViewById(R.id.title);
		convertView = inflater.inflate(R.layout.fragment_settings_tm, container, false);
		login = convertView.findViewById(R.id.login);
		register = convertView.findViewById(R.id.register);
		logout = convertView.findViewById(R.id.logout);
		status = convertView.findViewById(R.id.status);
		customerService = convertView.findViewById(R.id.customerservice);
		purchase = convertView.findViewById(R.id.purchase);
		appVersionView = (TextView) convertView.findViewById(R.id.app_version_txt);
		appAndroidIdView = (TextView) convertView.findViewById(R.id.app_androidid_txt);
		appVersion = convertView.findViewById(R.id.app_version);
		statusTextView = (TextView) convertView.findViewById(R.id.status_text);
		statusEmailView = (TextView) convertView.findViewById(R.id.status_email);
		deleteAccount = convertView.findViewById(R.id.delete_account);
		// Version and id are set once per view, while the account rows wait for onResume so they
		// are rebuilt whenever the screen comes back.
		setAppVersionTextAndAId();
		setCustomerServiceLink();

		return convertView;
	}

	@Override
	public void onCreate( Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Priority when logged in is product, then store purchase, then plain registration; when
	 * logged out only the store-purchase flag matters.
	 */
	private void setAcountMenu() {
		
		boolean isLoggedIn = Preferences.getInstance().isLoggedIn();
		boolean hasProduct = Preferences.getInstance().hasProduct();
		boolean isGoogleBuyer = Preferences.getInstance().isGoogleBuyer();
		
		if (isLoggedIn) {
			
			if(hasProduct) {
				loggedInProductState();
			} else if(isGoogleBuyer) {
				loggedInGoogleState();
			}else {
				loggedInRegisteredState();
			}
			
			// A test account's email replaces the status text with a red test label after the
			// state method has run; a null email throws and is caught in onResume.
			if( Preferences.getInstance().getEmail().equals(getString(R.string.custom_dfp_username))) {
				statusTextView.setText(getResources().getString(R.string.status_dfp_test));
				statusTextView.setTextColor(Utils.getColor(getActivity(), R.color.red_exclusive));
			}
			
		}else { // not logged in
			
			if(isGoogleBuyer) {
				loggedOutGoogleState();
			}else {
				loggedOutNoGoogleState();
			}
		}
	}
	
	/**
	 * The purchase row is not touched here, so it keeps whatever visibility the layout or an
	 * earlier call gave it.
	 */
	public void loggedInProductState() {
		statusTextView.setText(getResources().getString(R.string.status_subscriber));
		statusTextView.setTextColor(Utils.getColor(getActivity(), R.color.green_button));
		statusEmailView.setText(Preferences.getInstance().getEmail());
		statusEmailView.setVisibility(View.VISIBLE);
		status.setVisibility(View.VISIBLE);
		login.setVisibility(View.GONE);
		register.setVisibility(View.GONE);
		logout.setVisibility(View.VISIBLE);
		deleteAccount.setVisibility(View.VISIBLE);
	}
	
	public void loggedInGoogleState() {
		statusTextView.setText(getResources().getString(R.string.status_google_subscriber));
		statusTextView.setTextColor(Utils.getColor(getActivity(), R.color.green_button));
		statusEmailView.setText(Preferences.getInstance().getEmail());
		statusEmailView.setVisibility(View.VISIBLE);
		status.setVisibility(View.VISIBLE);
		login.setVisibility(View.GONE);
		register.setVisibility(View.GONE);
		logout.setVisibility(View.VISIBLE);
		deleteAccount.setVisibility(View.VISIBLE);
	}
	
	/**
	 * This is the only logged-in state that shows the purchase row, and it marks the status in
	 * red.
	 */
	public void loggedInRegisteredState() {
		statusTextView.setText(getResources().getString(R.string.status_non_subscriber));
		statusTextView.setTextColor(Utils.getColor(getActivity(), R.color.red_exclusive));
		statusEmailView.setText(Preferences.getInstance().getEmail());
		statusEmailView.setVisibility(View.VISIBLE);
		status.setVisibility(View.VISIBLE);
		login.setVisibility(View.GONE);
		register.setVisibility(View.GONE);
		logout.setVisibility(View.VISIBLE);
		purchase.setVisibility(View.VISIBLE);
		deleteAccount.setVisibility(View.VISIBLE);
	}
	
	public void loggedOutNoGoogleState() {
		logout.setVisibility(View.GONE);
		status.setVisibility(View.GONE);
		deleteAccount.setVisibility(View.GONE);
		login.setVisibility(View.VISIBLE);
		register.setVisibility(View.VISIBLE);
		purchase.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows the status row with the store-subscriber label but hides the email, while still
	 * offering login and register; purchase is left as it was.
	 */
	public void loggedOutGoogleState() {
	
		statusTextView.setText(getResources().getString(R.string.status_google_subscriber));
		statusTextView.setTextColor(Utils.getColor(getActivity(), R.color.green_button));
		statusEmailView.setVisibility(View.GONE);
		logout.setVisibility(View.GONE);
		status.setVisibility(View.VISIBLE);
		deleteAccount.setVisibility(View.GONE);
		login.setVisibility(View.VISIBLE);
		register.setVisibility(View.VISIBLE);

	}

	/**
	 * Used when the title is empty: after a 300 ms delay it sets the settings title and slides it
	 * in without a fade-out first.
	 */
	private Runnable animateTitle = new Runnable() {
		
		@Override
		public void run() {
			// The runnable fires later, so the fragment may have been detached by then; without
			// this check getString would throw.
			if (getActivity() == null) {
				return;
			}
			titleView.setText(getString(R.string.title_activity_settings));
			Animation animationFx = AnimationUtils.loadAnimation(getActivity(), R.anim.text_slide_in_left);
			titleView.startAnimation(animationFx);
		}
	};
	
	@Override
	public void onResume() { 
		super.onResume();
		
		try {
			// A recreate rebuilds the whole screen, so the title animation and menu update are
			// skipped in that case.
			if(Utils.needToSetTheme(getActivity())) {
				getActivity().recreate();
			}else {
			
				Animation changeFx = new AlphaAnimation(0.0f, 1.0f);  
				changeFx.setDuration(300L);  
	    
				// Fades the current title out over 300 ms, then onAnimationEnd swaps in the
				// settings title and slides it in.
				Animation animationFx = new AlphaAnimation(1.0f, 0.0f);
				animationFx.setDuration(300L);
				animationFx.setAnimationListener(new Animation.AnimationListener() {
	
					@Override
					public void onAnimationEnd(Animation animation) {
						if (getActivity() == null) {
							return;
						}
						titleView.setText(getString(R.string.title_activity_settings));
						Animation animationFx = AnimationUtils.loadAnimation(getActivity(), R.anim.text_slide_in_left);
						titleView.startAnimation(animationFx);
	    
					}
	
					@Override
					public void onAnimationRepeat(Animation animation) {}
	
					@Override
					public void onAnimationStart(Animation animation) {}
				});
	    
				// With a non-empty title it fades out first; an empty title has nothing to fade,
				// so the same 300 ms is waited through the Handler instead.
				if (titleView.getText() != null && !titleView.getText().toString().equals("")) {
					titleView.startAnimation(animationFx);
				}else {
					Handler handler = new Handler();
					handler.postDelayed(animateTitle, 300L);
				}
				
				// Runs on every resume so logins, logouts or purchases made on other screens show
				// up here.
				setAcountMenu();
			}
		}catch (Exception e) {}
	}
	
	/**
	 * Opens the customer-service page in WebViewActivity, passing its URL and title as extras,
	 * with a slide-in transition.
	 */
	private void setCustomerServiceLink() {
		try {
			customerService.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", getString(R.string.customer_service_url));
						intent.putExtra("title", getString(R.string.customerservice_list));
						getActivity().startActivity(intent);
						getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
					}catch (Exception e){}
				}
			});
		} catch (Exception e) {}
	}
	
	/**
	 * Shows the installed versionName and the device id, with " Stage " appended in stage mode;
	 * any failure leaves both fields blank and the version row without a click listener.
	 */
	private void setAppVersionTextAndAId() {
		
		try{

			PackageInfo pInfo = getContext().getApplicationContext().getPackageManager()
					.getPackageInfo(getContext().getApplicationContext().getPackageName(), 0);
			appVersionView.setText(pInfo.versionName);
			appAndroidIdView.setText(Utils.getAndroidId(getActivity()) + (Utils.isStageMode() ? " Stage " : ""));

			appVersion.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Tapping the version row only reveals the id row; nothing on this view
						// hides it again.
						if(appAndroidIdView.getVisibility() == View.GONE) {
							appAndroidIdView.setVisibility(View.VISIBLE);
						}
					}catch (Exception e){}

				}
			});
		}catch (Exception e) {}
	}
}
