/*
 * Builds a settings screen for push alerts: a master switch backed by the "pushAlerts" preference,
 * one generated switch per topic tag from the controller's tag list, and one per followed author
 * stored in the "pushAuthors" string set. Toggling the master switch asks for the notification
 * permission when needed, stores the choice, and enables or greys out every generated switch
 * through turnAllSwitches. Topic switches write their state back both to the PushTag objects and
 * to the "pushTags" object preference; author switches drop the author from the stored set and
 * hide their row. While alerts are on, each pause passes the stored tags and authors to push
 * registration.
 */
package com.renvevik.fragments.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.obradex.R;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.MainController;
import com.renvevik.controller.Preferences;
import com.renvevik.objects.PushTag;
import com.renvevik.util.PushUtil;
import com.renvevik.util.Utils;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.notification.PushwooshNotificationSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Deprecated(since = "Deprecated moved to SettingsScreen.kt")
public class AlertsFragment extends BaseSettingsFragment {

	/**
	 * View ids for topic switches are this base plus the list index plus one, so the third tag
	 * (index 2) gets 10003 and its listener maps 10003 back to index 2.
	 */
	private static int CUSTOM_SWITCHES_ID_BASE = 10000;
	/**
	 * Author switch ids count up from this base starting at 20001, in the iteration order of the
	 * stored set.
	 */
	private static int AUTHOR_SWITCHES_ID_BASE = 20000;

	/**
	 * Holds the same list object as MainController's pushTagsList, so toggling a topic switch
	 * changes the shared PushTag objects.
	 */
	private ArrayList<PushTag> customAlertsTags;
	private Switch alertsSwitch;
	private ActivityResultLauncher<String> requestPermissionLauncher;
	/**
	 * Stored topic entries, each a map whose "tag" key names the topic and whose "enable" key
	 * holds the string "true" or "false".
	 */
	private Set<Map<String, String>> pushTags;
	/**
	 * Gson type token for the stored tag set, reused when writing in the topic listener and
	 * reading in onPause.
	 */
	private Type type;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		headerTitle = getResources().getString(R.string.alerts_header);
		// Subclass view inflated here and kept in the base class field that BaseSettingsFragment
		// reads from.
		convertView = inflater.inflate(R.layout.fragment_alerts, container, false);

		setHwidTextView();

		// Empty default, replaced by the stored set when the read succeeds.
		pushTags = new HashSet<Map<String, String>>();
		try {
			type = new TypeToken<HashSet<Map<String, String>>>() {}.getType();
			pushTags = (HashSet<Map<String, String>>) Preferences.getInstance().getObjectPreference("pushTags", type);
		} catch (Exception e) {}

		// Registered during view creation so the launcher is ready before the master switch
		// listener can call launch.
		requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
			if (isGranted) {
				Preferences.getInstance().setBooleanPreference("pushAlerts", true);
				turnAllSwitches(true);
				PushUtil.Companion.registerForPush(requireContext());
			} else {
				// Remember the denial and keep alerts off
				Preferences.getInstance().setBooleanPreference("notificationPermissionDenied", true);
				Preferences.getInstance().setBooleanPreference("pushAlerts", false);
				// The listener is detached first so unchecking the switch here does not run the
				// "off" branch that unregisters from push; it is reattached right after.
				alertsSwitch.setOnCheckedChangeListener(null);
				alertsSwitch.setChecked(false);
				setSwitchListener();
			}
		});

		// Must run before the rows are built, since each row reads alertsSwitch.isChecked() to
		// pick its enabled state and drawables.
		setSwitchValue();

		TypedValue typedValue = new TypedValue();
		getActivity().getTheme().resolveAttribute(R.attr.settingsTextColor, typedValue, true);
		// Colour resource id taken from the current theme, applied to every generated label below.
		int settingsTextColorResourceId = typedValue.resourceId;

		try {
			customAlertsTags = MainController.getInstance().pushTagsList;
			if (customAlertsTags != null && customAlertsTags.size() > 0) {
				RelativeLayout alert_section_layout = (RelativeLayout) convertView.findViewById(R.id.alert_section_layout);
				// The first generated row is placed below this divider; each later row is placed
				// below the switch made just before it.
				int lastId = convertView.findViewById(R.id.alert_section_switch_line).getId();

				for (int i = 0; i < customAlertsTags.size(); i++) {
					PushTag mTag = customAlertsTags.get(i);
					final SwitchCompat mSwitch = new SwitchCompat(getActivity());
					final TextView mTextView = new TextView(getActivity());

					mSwitch.setClickable(true);
					mSwitch.setId(CUSTOM_SWITCHES_ID_BASE + i + 1);
					mSwitch.setSwitchMinWidth(Math.round(Utils.convertDpToPixel(56, getActivity())));

					// Rows keep their stored checked state either way; with the master switch off
					// they are only disabled and drawn with the greyed drawables.
					if (alertsSwitch.isChecked()) {
						mSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
						mSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
						mSwitch.setChecked(mTag.isEnable());
					} else {
						mSwitch.setChecked(mTag.isEnable());
						mSwitch.setEnabled(false);
						mSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_disable));
						mSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_disable));
					}

					mSwitch.setTextOn("");
					mSwitch.setTextOff("");
					mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							try {
								int id = buttonView.getId();
								SwitchCompat switchCompat = ((SwitchCompat)buttonView);
								switchCompat.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
								switchCompat.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
								PushTag currTag = customAlertsTags.get(id - CUSTOM_SWITCHES_ID_BASE - 1);
								currTag.setEnable(isChecked);

								// Topic state is saved only when a stored set was loaded and is
								// non-empty; otherwise only the in-memory PushTag changes.
								if (pushTags != null && pushTags.size() > 0) {
									for (Map<String, String> currMap : pushTags) {
										// Matching is case-insensitive on the "tag" value, and
										// only the first match is updated.
										if (currMap != null && currMap.get("tag") != null && currTag != null && currTag.getTag() != null
												&& currMap.get("tag").equalsIgnoreCase(currTag.getTag())) {
											currMap.put("enable", isChecked ? "true" : "false");
											break;
										}
									}

									Preferences.getInstance().removeVal("pushTags");
									Preferences.getInstance().setObjectPreference("pushTags", pushTags, type);
								}

								// Only turning a topic off sends an analytics event; turning it on
								// sends none.
								if (!isChecked) {
									AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR_UNFOLLOW, null, null,
											null, currTag.getTag(), currTag.getName(), null, "unfollow segment", "push settings",
											"content", null, null, null, null, null, "Settings", null,
											null, null, "Mini Registration", null, null, null, null);
								}
							} catch (Exception e) {}
						}
					});

					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.BELOW, lastId);
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					// The switch gets a 20dp top margin and the label 30dp, placing the label
					// lower than the switch in the same row.
					params.setMargins(0, Math.round(Utils.convertDpToPixel(20, getContext())), 0, 0);
					alert_section_layout.addView(mSwitch, params);

					mTextView.setText(mTag.getName());
					mTextView.setTextColor(getResources().getColor(settingsTextColorResourceId));
					mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
					RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params2.addRule(RelativeLayout.BELOW, lastId);
					params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					params2.setMargins(0, Math.round(Utils.convertDpToPixel(30, getContext())), 0, 0);
					alert_section_layout.addView(mTextView, params2);

					// Chains the next row under this switch so rows stack top to bottom.
					lastId = mSwitch.getId();
				}
			}
		} catch (Exception e) {}

		try {
			// Each stored entry is read as an author id and a name joined by "##", with the id
			// first.
			Set<String> authorAlerts = Preferences.getInstance().getStringSetPreference("pushAuthors");
			if (authorAlerts != null && authorAlerts.size() > 0) {
				RelativeLayout alert_section_layout = (RelativeLayout) convertView.findViewById(R.id.authors_alert_section_layout);
				int lastId = convertView.findViewById(R.id.authors_alert_section_switch_line).getId();

				int i = 1;
				for (String item : authorAlerts) {
					final String[] authorStr = item.split("##");
					final String authorName = authorStr[1];
					final String authorId = authorStr[0];

					final SwitchCompat mSwitch = new SwitchCompat(getActivity());
					final TextView mTextView = new TextView(getActivity());

					mSwitch.setClickable(true);
					// Author ids start at 20001 because i starts at 1.
					mSwitch.setId(AUTHOR_SWITCHES_ID_BASE + i);
					// The whole stored entry is the view tag, which lets turnAllSwitches find the
					// switch again with findViewWithTag.
					mSwitch.setTag(item);
					mSwitch.setSwitchMinWidth(Math.round(Utils.convertDpToPixel(56, getActivity())));

					// Every listed author starts checked, so the only change a user can make is to
					// uncheck it.
					mSwitch.setChecked(true);

					if (alertsSwitch.isChecked()) {
						mSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
						mSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
					} else {
						mSwitch.setEnabled(false);
						mSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_disable));
						mSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_disable));
					}

					mSwitch.setTextOn("");
					mSwitch.setTextOff("");
					mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							try {
								String myTag = (String)buttonView.getTag();
								// Any change removes the author: the row is hidden, the entry is
								// taken out of the loaded set, and the smaller set replaces the
								// stored preference.
								buttonView.setVisibility(View.GONE);
								mTextView.setVisibility(View.GONE);
								authorAlerts.remove(myTag);
								Preferences.getInstance().removeVal("pushAuthors");
								Preferences.getInstance().setStringSetPreference("pushAuthors", authorAlerts);
								AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR_UNFOLLOW, null, null,
										null, authorId, authorName, null, "unfollow writer", "push settings",
										"content", null, null, null, null, null, "Settings", null,
										null, null, "Mini Registration", null, null, null, null);
							} catch (Exception e) {}
						}
					});

					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.BELOW, lastId);
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					params.setMargins(0, Math.round(Utils.convertDpToPixel(20, getContext())), 0, 0);
					alert_section_layout.addView(mSwitch, params);

					mTextView.setText(authorName);
					mTextView.setTextColor(getResources().getColor(settingsTextColorResourceId));
					mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
					RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params2.addRule(RelativeLayout.BELOW, lastId);
					params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					params2.setMargins(0, Math.round(Utils.convertDpToPixel(30, getContext())), 0, 0);
					alert_section_layout.addView(mTextView, params2);

					lastId = mSwitch.getId();
					i++;
				}
			}
		} catch (Exception e) {}

		// Attached last so the setChecked call in setSwitchValue does not fire this listener while
		// the screen is being built.
		setSwitchListener();
		return convertView;
	}

	private void setHwidTextView() {
		try {
			final TextView hwidTextView = ((TextView) convertView.findViewById(R.id.hwid_txt));
			// Shows this device's push hardware id, which appears once the authors section title
			// is tapped.
			hwidTextView.setText(Pushwoosh.getInstance().getHwid());
			convertView.findViewById(R.id._authors_alert_section_name).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						hwidTextView.setVisibility(View.VISIBLE);
					} catch (Exception e) {}
				}
			});
		} catch (Exception e) {}
	}

	private void setSwitchValue() {
		alertsSwitch = (Switch) convertView.findViewById(R.id.alert_section_switch);
		// Defaults to off when no "pushAlerts" value has been stored.
		alertsSwitch.setChecked(Preferences.getInstance().getBooleanPreference("pushAlerts", false));
	}

	private void setSwitchListener() {
		alertsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				final Pushwoosh pushwoosh = Pushwoosh.getInstance();
				// Enables multi-notification mode on every toggle, before either branch runs.
				PushwooshNotificationSettings.setMultiNotificationMode(true);

				if (isChecked) {
					try {
						// Ask for the notification permission if it isn't granted yet
						if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
							// Request permission using ActivityResultLauncher
							requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
						} else {
							// If permission is already granted, just turn it on
							Preferences.getInstance().setBooleanPreference("pushAlerts", true);
							// The permission path turns the rows on in the launcher callback
							// instead, only after the user grants it.
							turnAllSwitches(true);
						}
					} catch (Exception e) {}

					try {
						Utils.firebaseAnalytics(getActivity(), "Notification_Enable", null);
					} catch (Exception e) {}
				} else {
					try {
						Preferences.getInstance().setBooleanPreference("pushAlerts", false);
						// Turning alerts off stores the choice, unregisters from push, and greys
						// out every row.
						Utils.pushwooshUnRegister(pushwoosh, getActivity().getApplicationContext());
						turnAllSwitches(false);

						Utils.firebaseAnalytics(getActivity(), "Notification_Disable", null);
					} catch (Exception e) {}
				}
			}
		});
	}

	/**
	 * Restyles rows without changing their checked state: true enables each switch and picks
	 * drawables by whether it is checked, false disables it and uses the greyed drawables.
	 */
	private void turnAllSwitches(boolean value) {
		try {
			if (customAlertsTags != null && customAlertsTags.size() > 0) {
				for (int i = 0; i < customAlertsTags.size(); i++) {
					// Finds each topic switch by rebuilding its id from the index, in the same way
					// as in onCreateView.
					SwitchCompat currSwitch = (SwitchCompat) convertView.findViewById(CUSTOM_SWITCHES_ID_BASE + i + 1);
					if (value) {
						currSwitch.setEnabled(true);
						if (currSwitch.isChecked()) {
							currSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_temp));
							currSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_temp));
						} else {
							currSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
							currSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
						}
					} else {
						currSwitch.setEnabled(false);
						currSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_disable));
						currSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_disable));
					}
				}
			}
		} catch (Exception e) {}

		try {
			// Re-reads the stored author set, so authors removed earlier on this screen are
			// skipped even though their hidden views still exist.
			Set<String> authorAlerts = Preferences.getInstance().getStringSetPreference("pushAuthors");
			if (authorAlerts != null && authorAlerts.size() > 0) {
				for (String item : authorAlerts) {
					SwitchCompat myTag = convertView.findViewWithTag(item);
					if (value) {
						myTag.setEnabled(true);
						if (myTag.isChecked()) {
							myTag.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_temp));
							myTag.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_temp));
						} else {
							myTag.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
							myTag.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
						}
					} else {
						myTag.setEnabled(false);
						myTag.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_disable));
						myTag.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_disable));
					}
				}
			}
		} catch (Exception e) {}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Registration runs on every pause while alerts are on, using the latest stored tags
			// and authors.
			if (Preferences.getInstance().getBooleanPreference("pushAlerts", false)) {
				final Pushwoosh pushwoosh = Pushwoosh.getInstance();
				PushwooshNotificationSettings.setMultiNotificationMode(true);

				Set<Map<String, String>> tagsList = new HashSet<Map<String,String>>();
				tagsList = (Set<Map<String, String>>) Preferences.getInstance().getObjectPreference("pushTags", type);

				Set<String> authorAlerts = Preferences.getInstance().getStringSetPreference("pushAuthors");

				Utils.pushwooshRegister(pushwoosh, getActivity().getApplicationContext(), tagsList, authorAlerts);
			}
		} catch (Exception e) {}
	}
}
