/*
 * Builds the push-alerts settings screen from three parts: a master switch backed by the
 * "pushAlerts" preference, a label showing the Pushwoosh hardware id, and one switch-plus-label
 * row for each tag in MainController's pushTagsList and for each followed author in the
 * "pushAuthors" string set. A tag switch updates the matching map in the "pushTags" object
 * preference and writes the whole set back. An author switch removes its entry from "pushAuthors"
 * and hides its row. The master switch stores its state and restyles every tag switch through
 * turnAllSwitches, which finds them again by their computed view ids. On pause, when alerts are
 * on, the stored tags and authors are passed to Utils.pushwooshRegister.
 */
package com.tm.fragments.settings;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.notification.PushwooshNotificationSettings;
import com.evmevex.R;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.renvevik.objects.PushTag;
import com.tm.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlertsFragment extends BaseSettingsFragment {

    /**
     * Master switch. Its checked state decides whether the generated rows start enabled or greyed
     * out, so it must be found and set before the row loops read it.
     */
    private Switch alertsSwitch;
    /**
     * The same list object as MainController.pushTagsList. Index i maps to view id
     * CUSTOM_SWITCHES_ID_BASE + i + 1, and both the tag listener and turnAllSwitches rely on that
     * mapping.
     */
    private ArrayList<PushTag> customAlertsTags;
    /**
     * Tag switches get ids 10001, 10002, ... and author switches get 20001, 20002, ... from the
     * base below. The two ranges stay apart only while there are fewer than 10000 tags.
     */
    private static int CUSTOM_SWITCHES_ID_BASE = 10000;
    private static int AUTHOR_SWITCHES_ID_BASE = 20000;
    /**
     * Stored tag maps. Each map is matched by its "tag" entry and carries an "enable" value of
     * "true" or "false".
     */
    private Set<Map<String, String>> pushTags;
    /**
     * Gson type for a HashSet of String maps, built in onCreateView. It is reused when writing
     * pushTags in the tag listener and when reading them back in onPause.
     */
    private Type type;
    private TextView pwHidView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call applies the dark or light theme first, so the settingsTextColor attribute
        // resolved below comes from the theme now in force.
        super.onCreateView(inflater, container, savedInstanceState);
        headerTitle = this.getResources().getString(R.string.alerts_header);
        convertView = inflater.inflate(R.layout.fragment_alerts, container, false);

        // Preset to an empty set, so an exception while reading or casting the preference leaves
        // pushTags non-null.
        pushTags = new HashSet<>();
        try {
            type = new TypeToken<HashSet<Map<String, String>>>() {
            }.getType();
            pushTags = (HashSet<Map<String, String>>) Preferences.getInstance().getObjectPreference("pushTags", type);
        } catch (Exception ex) {
            // Nothing to do
        }

        // Must run before the loops below, because they call alertsSwitch.isChecked() to pick each
        // row's initial style.
        setSwitchValue();
        setPwHidValue();

        //Set custom alerts
        TypedValue textColor = new TypedValue();
        // Resolves the theme's settingsTextColor attribute to a resource id, which is used to
        // colour every generated label.
        getActivity().getTheme().resolveAttribute(R.attr.settingsTextColor, textColor, true);
        int res = textColor.resourceId;
        try {
            customAlertsTags = MainController.getInstance().pushTagsList;
            // No rows are added for a null or empty list, and in that case turnAllSwitches later
            // does nothing.
            if (customAlertsTags != null && customAlertsTags.size() > 0) {
                RelativeLayout alertsLayout = (RelativeLayout) convertView.findViewById(R.id.alert_section_layout);
                View lineToStickSwitchOfAlert = convertView.findViewById(R.id.alert_section_switch_line);
                // Rows are chained: the first is anchored under this line, and each later row is
                // anchored under the previous row's switch.
                int topViewId =lineToStickSwitchOfAlert.getId();// This is the line below the switch of the custom alerts


                for (int i = 0; i < customAlertsTags.size(); i++) {
                    PushTag customAlertTag = customAlertsTags.get(i);
                    SwitchCompat customAlertSwitch = new SwitchCompat(getActivity());
                    TextView customAlertName = new TextView(getActivity());
                    customAlertSwitch.setClickable(true);
                    // Example: the third tag (i = 2) gets id 10003, and the listener recovers
                    // index 10003 - 10000 - 1 = 2.
                    customAlertSwitch.setId(CUSTOM_SWITCHES_ID_BASE + i + 1);
                    customAlertSwitch.setSwitchMinWidth(Math.round(Utils.convertDpToPixel(56, getActivity())));
                    // With the master switch off, the row still shows the tag's enable state, but
                    // it is disabled and drawn with the disabled drawables.
                    if (alertsSwitch.isChecked()) {
                        customAlertSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
                        customAlertSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
                        customAlertSwitch.setChecked(customAlertTag.isEnable());
                    } else {
                        customAlertSwitch.setChecked(customAlertTag.isEnable());
                        customAlertSwitch.setEnabled(false);
                        customAlertSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_disable));
                        customAlertSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_disable));
                    }
                    customAlertSwitch.setTextOn("");
                    customAlertSwitch.setTextOff("");
                    customAlertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            try {
                                int switchId = compoundButton.getId();
                                SwitchCompat alertSwitch = (SwitchCompat) compoundButton;
                                // Any toggle restores the normal thumb and track, replacing the
                                // temp drawables that turnAllSwitches may have set.
                                alertSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
                                alertSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
                                // Inverse of the id assignment in the loop, turning the view id
                                // back into the list index.
                                PushTag tag = customAlertsTags.get(switchId - CUSTOM_SWITCHES_ID_BASE - 1);
                                // This changes the shared PushTag inside MainController's list,
                                // not only the stored map.
                                tag.setEnable(b);
                                // The set is saved back only when it has entries. Tag names are
                                // compared ignoring case, and only the first match is updated
                                // because of the break.
                                if (pushTags != null && pushTags.size() > 0) {
                                    for (Map<String, String> t : pushTags) {
                                        if (t != null && t.get("tag") != null && tag != null && tag.getTag() != null
                                                && t.get("tag").equalsIgnoreCase(tag.getTag())) {
                                            t.put("enable", b ? "true" : "false");
                                            break;
                                        }
                                    }

                                    // The key is removed before the full set is written again
                                    // under the same name and type.
                                    Preferences.getInstance().removeVal("pushTags");
                                    Preferences.getInstance().setObjectPreference("pushTags", pushTags, type);
                                }
                                // An analytics action is sent only when a tag is switched off.
                                if (!b) {
                                    AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR_UNFOLLOW,
                                            null, null, null,
                                            tag.getTag(), tag.getName(), null,
                                            "unfollow segment", "push settings", "content",
                                            null, null, null, null, null,
                                            "Settings", null, null, null,
                                            "Mini Registration", null, null, null);
                                }

                            } catch (Exception e) {

                            }
                        }
                    });
                    // The switch has no horizontal rule, so it sits at the start of the row under
                    // the anchor with a 20dp top margin.
                    RelativeLayout.LayoutParams lparamsSwitch = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparamsSwitch.addRule(RelativeLayout.BELOW, topViewId);

                    lparamsSwitch.setMargins(0, Math.round(Utils.convertDpToPixel(20, getContext())), 0, 0);

                    alertsLayout.addView(customAlertSwitch, lparamsSwitch);


                    customAlertName.setText(customAlertTag.getName());
                    customAlertName.setTextColor(getResources().getColor(res));
                    customAlertName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    RelativeLayout.LayoutParams lparamsTv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparamsTv.addRule(RelativeLayout.BELOW, topViewId);
                    lparamsTv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // The label is aligned to the right with a 30dp top margin, which places it
                    // 10dp lower than the switch in the same row.
                    lparamsTv.setMargins(0, Math.round(Utils.convertDpToPixel(30, getContext())), 0, 0);

                    alertsLayout.addView(customAlertName, lparamsTv);

                    // The next row anchors below this row's switch.
                    topViewId = customAlertSwitch.getId();
                }
            }
        } catch (Exception e) {

        }


        //region Follow Author Alerts:

        try {
            Set<String> followAuthorAlerts = Preferences.getInstance().getStringSetPreference("pushAuthors");
            // A missing or empty set adds no author rows.
            if (followAuthorAlerts != null && followAuthorAlerts.size() > 0) {
                RelativeLayout alertsLayout = (RelativeLayout) convertView.findViewById(R.id.authors_alert_section_layout);
                View lineToStickSwitchOfAlert = convertView.findViewById(R.id.authors_alert_section_switch_line);
                int topViewId = lineToStickSwitchOfAlert.getId();// This is the line below the switch of the author alerts

                // Set iteration has no index, so a separate counter starts at 1 and the first
                // author gets id 20001. Row order follows the set's iterator.
                int i = 1;
                for (String item : followAuthorAlerts) {

                    // Each entry is stored as "<id>##<name>"
                    String[]tagName = item.split("##");
                    // Example: "abc##Name" splits into ["abc", "Name"]. Index 1 becomes the label
                    // text, and index 0 goes to analytics as the id.
                    String http = tagName[1];
                    String id = tagName[0];

                    SwitchCompat customAlertSwitchAuthor = new SwitchCompat(getActivity());
                    TextView customAlertNameAuthor = new TextView(getActivity());
                    customAlertSwitchAuthor.setClickable(true);
                    customAlertSwitchAuthor.setId(AUTHOR_SWITCHES_ID_BASE + i);
                    // The full stored string is kept as the view tag, so the listener can remove
                    // exactly that entry from the set.
                    customAlertSwitchAuthor.setTag(item);
                    customAlertSwitchAuthor.setSwitchMinWidth(Math.round(Utils.convertDpToPixel(56, getActivity())));
                    // Every stored author is followed, so each row starts checked and can only be
                    // turned off.
                    customAlertSwitchAuthor.setChecked(true);
                    if (alertsSwitch.isChecked()) {
                        customAlertSwitchAuthor.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
                        customAlertSwitchAuthor.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
                    } else {
                        // turnAllSwitches loops only over the tag switches, so author switches
                        // keep this enabled or disabled state when the master switch changes.
                        customAlertSwitchAuthor.setEnabled(false);
                        customAlertSwitchAuthor.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_disable));
                        customAlertSwitchAuthor.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_disable));
                    }
                    customAlertSwitchAuthor.setTextOn("");
                    customAlertSwitchAuthor.setTextOff("");
                    customAlertSwitchAuthor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            try {
                                String val = (String)compoundButton.getTag();
                                // Any change hides both views of this row and removes the entry
                                // from followAuthorAlerts. That set is shared by every author
                                // listener, and it is stored again in full each time.
                                compoundButton.setVisibility(View.GONE);
                                customAlertNameAuthor.setVisibility(View.GONE);
                                followAuthorAlerts.remove(val);
                                Preferences.getInstance().removeVal("pushAuthors");
                                Preferences.getInstance().setStringSetPreference("pushAuthors", followAuthorAlerts);
                                // Rows start checked, so the first change passes false and sends
                                // the unfollow action.
                                if (!b) {
                                    AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR_UNFOLLOW,
                                            null, null, null, id, http, null,
                                            "unfollow segment", "push settings", "content",
                                    null, null, null, null, null,
                                            "Settings", null, null, null,
                                            "Mini Registration", null, null, null);
                                }
                            }
                            catch (Exception e) {

                            }
                        }
                    });

                    RelativeLayout.LayoutParams lparamsSwitch = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparamsSwitch.addRule(RelativeLayout.BELOW, topViewId);

                    lparamsSwitch.setMargins(0, Math.round(Utils.convertDpToPixel(20, getContext())), 0, 0);

                    alertsLayout.addView(customAlertSwitchAuthor, lparamsSwitch);


                    customAlertNameAuthor.setText(http);
                    customAlertNameAuthor.setTextColor(getResources().getColor(res));
                    customAlertNameAuthor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    RelativeLayout.LayoutParams lparamsTv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparamsTv.addRule(RelativeLayout.BELOW, topViewId);
                    lparamsTv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lparamsTv.setMargins(0, Math.round(Utils.convertDpToPixel(30, getContext())), 0, 0);

                    alertsLayout.addView(customAlertNameAuthor, lparamsTv);

                    topViewId = customAlertSwitchAuthor.getId();
                    // Advances the id counter for the next author row.
                    i++;
                }
            }
        }
        catch (Exception ex) {
        }

        // Attached last, after setSwitchValue has called setChecked, so restoring the stored value
        // does not trigger this listener.
        setSwitchListener();
        return convertView;
    }

    private void setPwHidValue() {
        try {
            Pushwoosh pw = Pushwoosh.getInstance();
            pwHidView = (TextView) convertView.findViewById(R.id.pw_hid);
            // Shows the device's Pushwoosh hardware id. Any failure is swallowed and leaves the
            // text as defined in the layout.
            pwHidView.setText(pw.getHwid());
        } catch (Exception e) {
        }
    }

    private void setSwitchValue() {
        alertsSwitch = (Switch) convertView.findViewById(R.id.alert_section_switch);
        // Alerts default to on when the preference has never been stored.
        alertsSwitch.setChecked(Preferences.getInstance().getBooleanPreference("pushAlerts", true));
    }

    private void setSwitchListener() {
        alertsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Pushwoosh pw = Pushwoosh.getInstance();
                // Multi-notification mode is set on every toggle, before either branch runs.
                PushwooshNotificationSettings.setMultiNotificationMode(true);
                try {
                    if (b) {
                        Preferences.getInstance().setBooleanPreference("pushAlerts", true);
                        // Turning on only stores the flag and re-enables the tag switches here.
                        // Registration with Pushwoosh happens in onPause.
                        turnAllSwitches(true);

                        Utils.firebaseAnalytics(getActivity(), "Notification_Enable", null);

                    } else {
                        Preferences.getInstance().setBooleanPreference("pushAlerts", false);
                        // Turning off calls the unregister helper immediately, then greys out the
                        // tag switches.
                        Utils.pushwooshUnRegister(pw, getActivity().getApplicationContext());
                        turnAllSwitches(false);

                        Utils.firebaseAnalytics(getActivity(), "Notification_Disable", null);

                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Finds each tag switch by its computed id. When enabling, checked switches get the temp
     * drawables and unchecked ones get the normal drawables. When disabling, every tag switch is
     * disabled and drawn with the disabled drawables.
     */
    private void turnAllSwitches(boolean status) {
        try {
            if (customAlertsTags != null && customAlertsTags.size() > 0) {
                for (int i = 0; i < customAlertsTags.size(); i++) {
                    SwitchCompat customAlertSwitch = (SwitchCompat) convertView.findViewById(CUSTOM_SWITCHES_ID_BASE + i + 1);
                    if (status) {
                        customAlertSwitch.setEnabled(true);
                        if (customAlertSwitch.isChecked()) {
                            customAlertSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_temp));
                            customAlertSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_temp));
                        } else {
                            customAlertSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
                            customAlertSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb));
                        }
                    } else {
                        customAlertSwitch.setEnabled(false);
                        customAlertSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thumb_disable));
                        customAlertSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track_disable));
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {

            // Uses the same default of true as setSwitchValue.
            boolean isPushAlerts = Preferences.getInstance().getBooleanPreference("pushAlerts", true);
            if (isPushAlerts) {
                Pushwoosh pw = Pushwoosh.getInstance();
                PushwooshNotificationSettings.setMultiNotificationMode(true);
                Set<Map<String, String>> pushTags1 = new HashSet<>();
                // Reads the set back from preferences rather than using the field, so it reflects
                // what the tag listeners wrote. It relies on type having been set in onCreateView.
                pushTags1 = (Set<Map<String, String>>) Preferences.getInstance().getObjectPreference("pushTags", type);
                Set<String> pushAuthors = Preferences.getInstance().getStringSetPreference("pushAuthors");
                // Both the tags and the remaining followed authors are handed to the register
                // helper each time the screen pauses with alerts on.
                Utils.pushwooshRegister(pw, getActivity().getApplicationContext(), pushTags1, pushAuthors);
            }
        } catch (Exception e) {
        }
    }

}
