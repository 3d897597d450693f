/*
 * Shows the account and app information settings screen. onCreateView looks up the rows and fills
 * in the app version and device id, and onViewCreated makes the login and register rows open
 * LoginActivity. On each resume it either recreates the activity when the theme must change, or
 * animates the activity's title back to the settings title and picks the account rows to show from
 * the stored login, product and Google buyer flags. The rows whose visibility changes are fields
 * set in onCreateView, so onResume and the state methods depend on it having run first.
 */
package com.renvevik.fragments.settings;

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

import com.obradex.R;
import com.renvevik.activities.LoginActivity;
import com.renvevik.activities.SettingsActivity;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.Preferences;
import com.renvevik.ui.login.LoginScreenNavigation;
import com.renvevik.util.Utils;

@Deprecated(since = "Deprecated moved to SettingsScreen.kt")
public class SettingsFragment extends BaseSettingsFragment {
	private View convertView,login,logout,status,register,purchase,googleAcountManage,appVersion,deleteAccount;
	private TextView titleView,statusEmailView,statusTextView,appVersionView,appAndroidIdView;

	public static Fragment newInstance() {
		SettingsFragment f = new SettingsFragment();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// The title view belongs to SettingsActivity, not to this layout; onResume animates it
		// back to the settings title.
		titleView = ((SettingsActivity)getActivity()).getTitleView();
		convertView = inflater.inflate(R.layout.fragment_settings, container, false);
		
		login = convertView.findViewById(R.id.login);
		register = convertView.findViewById(R.id.register);
		logout = convertView.findViewById(R.id.logout);
		status = convertView.findViewById(R.id.status);
		purchase = convertView.findViewById(R.id.purchase);
		
		statusTextView = (TextView)convertView.findViewById(R.id.status_text);
		statusEmailView = (TextView)convertView.findViewById(R.id.status_email);
		googleAcountManage = convertView.findViewById(R.id.manage_google_account);
		appVersionView = (TextView)convertView.findViewById(R.id.app_version_txt);
		appAndroidIdView = (TextView)convertView.findViewById(R.id.app_androidid_txt);
		appVersion = convertView.findViewById(R.id.app_version);
		deleteAccount = convertView.findViewById(R.id.delete_account);


		// The click listener on the version row is also set in setAppVersionTextAndAId, not in
		// onViewCreated.
		setAppVersionTextAndAId();

		return convertView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// An analytics event for the menu login is logged first; if it throws, the catch below
		// lets the login screen still open.
		login.setOnClickListener(clickedView -> {
			try {
				AnalyticsHub.getInstance().action(
						null, null, Utils.BI_ACTION_MENU_LOGIN_TYPE
						, null, null, null, null, null, getString(R.string.login_list), "login"
						, "app navigation", "Login", null, null, null, null
						, null, "settings", null, null, Integer.valueOf("273"), null
						, null, null, null, null);
			} catch (Exception e){
				// Do nothing.
			}

			final Intent intent = new Intent(requireContext(), LoginActivity.class);
			final Bundle data = new Bundle();

			// Opens LoginActivity at the pre-login route, with fromSettings set to true.
			data.putString("screen_name", LoginScreenNavigation.PreLogin.getRoute());
			data.putBoolean("fromSettings", true);

			intent.putExtras(data);
			startActivity(intent);
		});

		// Register opens the same activity at the register route, without the fromSettings flag.
		register.setOnClickListener(clickedView -> {
			final Intent intent = new Intent(requireContext(), LoginActivity.class);
			final Bundle data = new Bundle();
			data.putString("screen_name", LoginScreenNavigation.Register.getRoute());

			intent.putExtras(data);
			startActivity(intent);
		});
	}

	private void setAppVersionTextAndAId(){
		try{
			// The version name comes from the installed package info; flag 0 asks for no extra
			// details.
			PackageInfo pInfo = this.getContext().getApplicationContext().getPackageManager().getPackageInfo(getContext().getApplicationContext().getPackageName(), 0);
			appVersionView.setText(pInfo.versionName );
			// In stage mode the device id gets a " Stage " suffix, so the build type shows next to
			// it.
			String adroidId = Preferences.getInstance().getDeviceAndroidId()+ (Utils.isStageMode()?" Stage ":"");
			appAndroidIdView.setText(adroidId);
			appVersion.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						// Tapping the version row shows the device id row if it is GONE; nothing
						// here hides it again.
						if(appAndroidIdView.getVisibility() == View.GONE){
							appAndroidIdView.setVisibility(View.VISIBLE);
						}
					}
					catch (Exception e){}
				}
			});

		}
		catch (Exception e){}

	}

	/**
	 * Sets the settings title and slides it in; onResume posts it when there is no current title
	 * to fade out. The null check skips the work if the fragment is no longer attached when the
	 * delayed post runs.
	 */
	private Runnable animateTitle = new Runnable() {
		@Override
		public void run() {
			if (getActivity() == null) {
				return;
			}
			titleView.setText(getString(R.string.title_activity_settings));
			titleView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.text_slide_in_left));

		}
	};

	/**
	 * Logged-in users see the status, logout and delete rows: having a product shows as
	 * subscriber, otherwise being a Google buyer shows as Google subscriber, otherwise as
	 * non-subscriber with the purchase row. Having a product wins when both flags hold. Logged-out
	 * users see login and register, plus the Google subscriber status if they are a Google buyer
	 * or the purchase row if they are not.
	 */
	private void setAccountMenu(){
		boolean isLoggedIn = Preferences.getInstance().isLoggedIn();
		boolean hasProduct = Preferences.getInstance().hasProduct();
		boolean isGoogleBuyer = Preferences.getInstance().isGoogleBuyer();

		if(isLoggedIn){
			if(hasProduct){
				loggedInProductState();
			}
			else if(isGoogleBuyer){
				loggedInGoogleState();
			}
			else{
				loggedInRegisteredState();
			}
		}
		else{
			if(isGoogleBuyer){
				loggedOutGoogleState();
			}
			else{
				loggedOutNoGoogleState();
			}
		}

	}
	public void loggedInProductState(){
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
	public void loggedInGoogleState(){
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
	public void loggedInRegisteredState(){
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
	public void loggedOutNoGoogleState(){
		logout.setVisibility(View.GONE);
		status.setVisibility(View.GONE);
		deleteAccount.setVisibility(View.GONE);

		login.setVisibility(View.VISIBLE);
		register.setVisibility(View.VISIBLE);
		purchase.setVisibility(View.VISIBLE);

	}
	public void loggedOutGoogleState(){
		statusTextView.setText(getResources().getString(R.string.status_google_subscriber));
		statusTextView.setTextColor(Utils.getColor(getActivity(), R.color.green_button));
		// No email is shown in this state, since no account is logged in.
		statusEmailView.setVisibility(View.GONE);

		logout.setVisibility(View.GONE);
		deleteAccount.setVisibility(View.GONE);
		status.setVisibility(View.VISIBLE);

		login.setVisibility(View.VISIBLE);
		register.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		try{
			// When the theme must change, the activity is recreated and nothing else runs here;
			// the fragment's resume in the recreated activity then sets up the title and account
			// rows.
			boolean needToSetTheme = Utils.needToSetTheme(getActivity());
			if(needToSetTheme){
				getActivity().recreate();
			}
			else{
				AlphaAnimation inAnimation;
				Animation outAnimation;
					 // Both fades take 300 ms; when the fade-out ends the settings title is set
					 // and slid in, and the delay used when there is nothing to fade matches this
					 // length.
					 outAnimation = new AlphaAnimation(1f, 0f);
					 inAnimation = new AlphaAnimation(0f, 1f);
				inAnimation.setDuration(300);

				outAnimation.setDuration(300);

				outAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The fragment may be detached by the time the fade ends.
						if (getActivity() == null) {
							return;
						}
						titleView.setText(getString(R.string.title_activity_settings));
						titleView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.text_slide_in_left));
						return;

					}
				});

				// fade the current title out when there is one, otherwise show the new title after a delay
				if(titleView.getText() != null && !titleView.getText().toString().equals("")){
					titleView.startAnimation(outAnimation);
				}
				else{
					// Handler() binds to the current thread's looper, so animateTitle runs on this
					// thread after 300 ms.
					new Handler().postDelayed(animateTitle, 300);
				}

				// The account rows are rebuilt on every resume, so changes made in LoginActivity
				// show once the user comes back.
				setAccountMenu();
			}
		}
		catch (Exception e){}
	}
}
