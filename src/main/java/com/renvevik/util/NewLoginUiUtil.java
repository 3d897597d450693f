/*
 * Switches login form fields and the terms checkbox between normal and error styling, and animates
 * the current login layout away before a fragment swap in ForceLoginActivity. The show/hide
 * methods are paired per field. Show sets the error colour, the error underline and a visible
 * message, and hide restores caller-given colours and the plain underline. Null views are skipped,
 * and most methods swallow any exception, so styling failures never reach the caller.
 */
package com.renvevik.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obradex.R;
import com.renvevik.activities.ForceLoginActivity;

public class NewLoginUiUtil {

	public static void showFieldError(Context context, EditText fieldInput, TextView fieldTitle, View fieldErrorLayout, TextView fieldErrorTextView, String error) {
		try {
			if (fieldErrorTextView != null) {
				fieldErrorTextView.setText(error);
			}
			if (fieldInput != null) {
				fieldInput.setTextColor(Utils.getColor(context, R.color.force_login_error));
				fieldInput.setBackground(context.getResources().getDrawable(R.drawable.force_login_border_bottom_input_field_error));
			}
			if (fieldTitle != null) {
				fieldTitle.setTextColor(Utils.getColor(context, R.color.force_login_error));
			}
			if (fieldErrorLayout != null) {
				fieldErrorLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * inputColor and titleColor go to Utils.getColor the same way the R.color ids do in
	 * showFieldError, so they are colour resource ids, not packed colour values.
	 */
	public static void hideFieldError(Context context, EditText fieldInput, TextView fieldTitle, View fieldErrorLayout, int inputColor, int titleColor) {
		try {
			if (fieldInput != null) {
				fieldInput.setTextColor(Utils.getColor(context, inputColor));
				fieldInput.setBackground(context.getResources().getDrawable(R.drawable.force_login_border_bottom_input_field));
			}
			if (fieldTitle != null) {
				fieldTitle.setTextColor(Utils.getColor(context, titleColor));
			}
			if (fieldErrorLayout != null) {
				// INVISIBLE rather than GONE keeps the error row's space, so the form does not
				// shift when an error appears or clears.
				fieldErrorLayout.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {

		}
	}

	public static void showTermsError(Context context, CheckBox termsConditionsCb, View termsErrorLayout, TextView termsErrorTextView, String error) {
		try {
			if (termsConditionsCb != null) {
				setCheckBokTintColor(context, termsConditionsCb, R.color.force_login_error);
			}
			if (termsErrorTextView != null) {
				termsErrorTextView.setText(error);
			}
			// Unlike the other views here, termsErrorLayout is not null-checked. A null lands in
			// the catch after the tint and text are already changed.
			termsErrorLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}

	public static void hideTermsError(Context context, CheckBox termsConditionsCb, View termsErrorLayout) {
		if (termsConditionsCb != null) {
			// White is the checkbox's normal tint, the counterpart of the error colour set by
			// showTermsError.
			setCheckBokTintColor(context, termsConditionsCb, R.color.white);
		}
		if (termsErrorLayout != null) {
			termsErrorLayout.setVisibility(View.INVISIBLE);
		}
	}

	public static void setCheckBokTintColor(Context context, CheckBox cb, int color) {
		try {
			cb.setButtonTintList(ColorStateList.valueOf(Utils.getColor(context, color)));
		} catch (Exception e) {
		}
	}

	/**
	 * Over anim_duration ms, slides the top view up and the bottom view down by the bottom view's
	 * height while both fade out. The new fragment is added after a fixed 300 ms whatever
	 * anim_duration is, so with 500 ms it fades in while the old views are still moving. A null
	 * className plays only the animation.
	 */
	public static void animFragmentReplace(final Activity activity, View fragmentLayout, final String className, long anim_duration) {
		try {
			View loginTopView = fragmentLayout.findViewById(R.id.top_view);
			View loginBottomView = fragmentLayout.findViewById(R.id.bottom_view);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setDuration(anim_duration);

			animatorSet.playTogether(ObjectAnimator.ofFloat(loginTopView, "translationY", 0, -loginBottomView.getHeight()),
					ObjectAnimator.ofFloat(loginTopView, View.ALPHA, 1f, 0f),
					ObjectAnimator.ofFloat(loginBottomView, "translationY", 0, loginBottomView.getHeight()),
					ObjectAnimator.ofFloat(loginBottomView, View.ALPHA, 1f, 0f));
			animatorSet.start();

			if (className != null) {
				// Handler() binds to the calling thread's Looper, so this must run on a Looper
				// thread such as the main thread. Otherwise the constructor throws and the outer
				// catch drops the fragment swap.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							((ForceLoginActivity) activity).addDynamicFragmentFade(className, null);
						} catch (Exception e) {
						}
					}
				}, 300L);
			}
		} catch (Exception e) {
		}
	}

}
