/*
 * Shows the last screen of the forced-login registration flow, which offers a product purchase or
 * a way to skip to the main screen. onCreateView records the mini registration flag, binds views,
 * and applies stored texts and the product id. It then wires the two buttons and sends one
 * impression. The buy button hands the product id to PurchaseUtil with the host activity as the
 * purchase listener. The next-time button runs the leave animation and, 300 ms later, asks the
 * host to open the main screen. On resume, a user who is already logged in with a product, or who
 * is a Google buyer, is sent straight to the main screen.
 */
package com.renvevik.fragments.forceLogin;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.Glide;
import com.obradex.R;
import com.renvevik.activities.ForceLoginActivity;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.Preferences;
import com.renvevik.util.JSONParserUtil;
import com.renvevik.util.NewLoginUiUtil;
import com.renvevik.util.PurchaseUtil;
import com.renvevik.util.Utils;

import java.util.HashMap;

public class ForceLoginRegisterEndFragment extends Fragment {

    public static Fragment newInstance() {
        return new ForceLoginRegisterEndFragment();
    }

    private View convertView;
    private TextView titleBoldView;
    private TextView titleView;
    private TextView buttonView;
    private View nextTimeView;
    /**
     * Set only by setTextViewsValues from the product key of the stored parameters; while it is
     * null, the buy button logs its event but starts no purchase.
     */
    private String productId = null;
    private static float ASTRO_RATIO = (float)1.67;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Set on every view creation, before any button is pressed, so reaching this screen is
        // enough to record the flag.
        Preferences.getInstance().setBooleanPreference("isMiniReg", true);

        convertView = inflater.inflate(R.layout.fragment_force_login_register_end, container, false);
        // titleView holds R.id.sub_title and titleBoldView holds R.id.title, so the end_title_bold
        // key fills the view with the title id.
        titleView = convertView.findViewById(R.id.sub_title);
        titleBoldView = convertView.findViewById(R.id.title);
        ImageView astro = convertView.findViewById(R.id.astro);
        buttonView = convertView.findViewById(R.id.button);
        nextTimeView = convertView.findViewById(R.id.next_time);

        // Must run before the buy handler can fire, since it is the only place productId is
        // assigned.
        setTextViewsValues();

        // Only the image load is guarded; buttonView and nextTimeView are used below with no null
        // check, so the layout must provide both.
        if (astro != null) {
            Glide.with(this).load(R.drawable.register_end_astro).into(astro);
        }

        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentActivity activity = getActivity();
                    try {
                        AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_PURCHASE_LINK_TYPE, null, null, null, null, null, "Buy Now", "Registration Wall", "Mini Registration", "Marketing", null, null, null, null, null, "registration_wall", null, null, null, "Registration Wall End", null, null, null, null);
                    } catch (Exception e) {
                    }
                    if(productId != null) {
                        // The host activity must implement PurchasesUpdatedListener; otherwise the
                        // cast throws and the outer catch ends the click with no purchase.
                        PurchaseUtil.purchaseProduct(productId, (PurchasesUpdatedListener) activity, null);
                    }
                } catch (Exception e) {
                }
            }
        });

        nextTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_REGISTRATION_WALL_DONT_BUY_TYPE, null, null, null, null, null, getString(R.string.next_time), "Registration Wall", "Mini Registration", "Marketing", null, null, null, null, null, "registration_wall", null, null, null, "Registration Wall End", null, null, null, null);
                } catch (Exception e) {
                }
                try {
                    // Passes no fragment class name, unlike the first screen's handlers; the
                    // actual exit comes from the delayed goToMainScreen call below.
                    NewLoginUiUtil.animFragmentReplace(getActivity(), convertView,null, 1000L);
                    // The no-argument Handler posts to the calling thread's looper, here the main
                    // thread; if the fragment has lost its ForceLoginActivity by then, the cast or
                    // call throws and is swallowed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((ForceLoginActivity) getActivity()).goToMainScreen();
                            } catch (Exception e) {
                            }
                        }
                    }, 300);
                } catch (Exception e) {
                }
            }
        });

        sendBiImpression();

        return convertView;
    }

    private void setTextViewsValues() {
        try {
            // Same forceLoginParams source as the first screen, read with end-screen keys; the
            // "{}" default gives no keys and all layout texts stay.
            HashMap<String, String> paramsMap = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("forceLoginParams", "{}"));
            if (paramsMap != null) {
                String titleBold = paramsMap.get(getString(R.string.firebase_force_login_params_end_title_bold));
                if (titleBold != null && !titleBold.trim().equals("")) {
                    if (titleBoldView != null) {
                        titleBoldView.setText(titleBold);
                    }
                }

                String title = paramsMap.get(getString(R.string.firebase_force_login_params_end_title));
                if (title != null && !title.trim().equals("")) {
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                }

                // The button label follows the same rule as the titles: a blank value leaves the
                // layout label.
                String buttonFromRemote = paramsMap.get(getString(R.string.firebase_force_login_params_end_button));
                if (buttonFromRemote != null && !buttonFromRemote.trim().equals("")) {
                    if (buttonView != null) {
                        buttonView.setText(buttonFromRemote);
                    }
                }

                // Stored as read, with no blank check; a missing key leaves productId null.
                productId = paramsMap.get(getString(R.string.firebase_force_login_params_product));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() instanceof ForceLoginActivity){
            ForceLoginActivity frag=(ForceLoginActivity)getActivity();
            // Checked on every resume, the first one included: a user logged in with a product, or
            // a Google buyer, is sent to the main screen, and unlockTop still runs after that
            // call.
            if((Preferences.getInstance().isLoggedIn() &&  Preferences.getInstance().hasProduct()) || Preferences.getInstance().isGoogleBuyer()){
                frag.goToMainScreen();
            }
            frag.unlockTop();
        }
    }

    private void sendBiImpression() {
        try {
            // Impression for the "Registration Wall End" stage, the same stage name both button
            // actions report.
            AnalyticsHub.getInstance().impression(null, null, null, null, null, "Registration Wall", "Mini Registration", "Marketing", null, null, null, null, "registration_wall", null, "Registration Wall End", null, null, null, null);
        } catch (Exception e) {
        }
    }

}
