/*
 * Keeps per-user onboarding, registration-wall and limited-offer records in Firebase Realtime
 * Database in step with local preferences. Each record sits under a top-level node keyed by the
 * user's uid. UsersOnBoarding holds the email, UsersOnBoardingTime and UsersOnBoardingRegWall hold
 * start times in epoch milliseconds, and UsersLimitOffer holds a product string. Reads use
 * single-value listeners whose callbacks run later. setUserOnboardingTime starts
 * setUserOnboardingRegWallTime only from inside its time-read callback. The limited-offer path
 * first signs in to, or creates, an account based on the device id.
 */
package com.renvevik.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.renvevik.controller.Preferences;

import java.util.Date;

public class FirebaseDatabaseUtil
{
	/**
	 * Created by the first getDatabase call and reused by every later call.
	 */
	private static FirebaseDatabase firebaseDatabase;

	public static FirebaseDatabase getDatabase()
	{
		// Persistence is turned on right after getInstance, because Firebase accepts this setting
		// only before the instance is first used.
		if(firebaseDatabase == null)
		{
			firebaseDatabase = FirebaseDatabase.getInstance();
			firebaseDatabase.setPersistenceEnabled(true);
		}

		return firebaseDatabase;
	}

	/**
	 * Writes the email and a start time only when the user has no UsersOnBoarding entry, so this
	 * method never overwrites an existing onboarding start. Both writes use the same Date value.
	 */
	public static void createUserOnboardingRecords(final FirebaseUser user, final String email)
	{
		final DatabaseReference temp = getDatabase().getReference();

		temp.child("UsersOnBoarding").child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener()
		{
			@Override
			public void onDataChange(DataSnapshot dataSnapshot)
			{
				// The snapshot already points at the user's record
				if(!dataSnapshot.exists())
				{
					Date onbStartDate = new Date();
					temp.child("UsersOnBoarding").child(user.getUid()).setValue(email);
					temp.child("UsersOnBoardingTime").child(user.getUid()).setValue(onbStartDate.getTime());
					// Set only when the records are created here. setUserOnboardingTime sets the
					// same flag after its own read.
					Preferences.getInstance().setBooleanPreference("firebaseDbOnBRead", true);
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {}
		});
	}

	/**
	 * Copies the user's onboarding start time and limited-offer product from the database into
	 * preferences. When the database has no start time, it pushes a local one up instead. The
	 * registration-wall sync is started only from inside the onboarding-time callback.
	 */
	public static void setUserOnboardingTime(final DatabaseReference database, final FirebaseUser user)
	{
		try
		{
			Log.e("Test", "TESTESTEST: Before Data 111 - " + new Date().toString() + " (" + user.getUid() + ")");

			final Query query = database.child("UsersOnBoardingRegWall");
			query.keepSynced(true);

			// Writes a fixed "temp" child under UsersOnBoardingRegWall. When the write completes,
			// with or without an error, the node is read back. Both callbacks only log.
			database.child("UsersOnBoardingRegWall").child("temp").setValue("Temp", new DatabaseReference.CompletionListener()
			{
				@Override
				public void onComplete(DatabaseError error, DatabaseReference ref)
				{
					query.addListenerForSingleValueEvent(new ValueEventListener()
					{
						@Override
						public void onDataChange(DataSnapshot dataSnapshot)
						{
							Log.e("Test", "TESTESTEST: Write Success - " + new Date().toString());
						}

						@Override
						public void onCancelled(DatabaseError databaseError)
						{
							Log.e("Test", "TESTESTEST: Write Failed - " + databaseError.getMessage());
						}
					});
				}
			});

			database.child("UsersOnBoardingTime").child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener()
			{
				@Override
				public void onDataChange(DataSnapshot dataSnapshot)
				{
					try
					{
						Log.e("Test", "TESTESTEST: After Data 111 - " + new Date().toString());

						// getValue(Long.class) is null when the node is missing. A stored time is
						// copied into onboardingStartTimeMs.
						Long onbTimeLong = dataSnapshot.getValue(Long.class);
						if(onbTimeLong != null)
						{
							Date onbDate = new Date(onbTimeLong);
							Preferences.getInstance().setLongPreference("onboardingStartTimeMs", onbDate.getTime());
							// The trial-started level is written before Utils.getOnboardingLevel()
							// is called. That call's result then replaces it, so the stored level
							// ends as whatever getOnboardingLevel returns while the trial-started
							// value is in place.
							Preferences.getInstance().setIntPreference("onboardingLevel", Utils.ONBOARDING_LEVEL_TRIAL_STARTED);
							Preferences.getInstance().setIntPreference("onboardingLevel", Utils.getOnboardingLevel());
						}
						else
						{
							// If the database has no time but a positive local start time exists,
							// the local onboarding record is written back with the user's email.
							// If neither exists, nothing is written.
							if(Preferences.getInstance().getLongPreference("onboardingStartTimeMs", 0L) > 0L)
							{
								database.child("UsersOnBoarding").child(user.getUid()).setValue(user.getEmail());
								database.child("UsersOnBoardingTime").child(user.getUid()).setValue(Preferences.getInstance().getLongPreference("onboardingStartTimeMs", new Date().getTime()));
							}
						}

						// Reached after either branch, so the flag means the read finished, not
						// that a time was found. The registration-wall sync never starts if this
						// read is cancelled or throws before this point.
						Preferences.getInstance().setBooleanPreference("firebaseDbOnBRead", true);
						setUserOnboardingRegWallTime(database, user);
					}
					catch(Exception e)
					{
						Log.e("Test", "TESTESTEST: Exception Data - " + new Date().toString());
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError)
				{
					Log.e("Test", "TESTESTEST: onCancelled Data - " + new Date().toString());
				}
			});

			database.child("UsersLimitOffer").child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener()
			{
				@Override
				public void onDataChange(DataSnapshot dataSnapshot)
				{
					try
					{
						String limitOfferProduct = dataSnapshot.getValue(String.class);
						if(limitOfferProduct != null)
						{
							// The offer product becomes the purchased product only for a logged-in
							// user who has none recorded yet. Any non-null offer still sets the
							// already-registered flag.
							if(Preferences.getInstance().isLoggedIn() && (Preferences.getInstance().getStringPreference("productPurchased") == null || Preferences.getInstance().getStringPreference("productPurchased").isEmpty()))
								Preferences.getInstance().setStringPreference("productPurchased", limitOfferProduct);

							Preferences.getInstance().setBooleanPreference("limitedOfferAlreadyReg", true);
						}
					}
					catch(Exception e)
					{
						Log.e("Test", "TESTESTEST: Exception Data - " + new Date().toString());
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError)
				{
					Log.e("Test", "TESTESTEST: onCancelled Data - " + new Date().toString());
				}
			});
		}
		catch(Exception e)
		{
			Log.e("Test", "TESTESTEST: Exception 2 Data - " + new Date().toString());
		}
	}

	/**
	 * Reads the whole UsersOnBoardingRegWall node, not just the user's child. Only when that child
	 * is missing does it write a new start time to the database and to minRegistrationDateMs, so
	 * an existing time is kept.
	 */
	public static void createUserOnboardingRegWallRecord(final FirebaseUser user)
	{
		try
		{
			final DatabaseReference database = getDatabase().getReference();

			database.child("UsersOnBoardingRegWall").addListenerForSingleValueEvent(new ValueEventListener()
			{
				@Override
				public void onDataChange(DataSnapshot dataSnapshot)
				{
					if(!dataSnapshot.child(user.getUid()).exists())
					{
						Date onbRegWallStartDate = new Date();
						database.child("UsersOnBoardingRegWall").child(user.getUid()).setValue(onbRegWallStartDate.getTime());
						Preferences.getInstance().setLongPreference("minRegistrationDateMs", onbRegWallStartDate.getTime());
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError) {}
			});
		}
		catch(Exception e){}
	}

	/**
	 * Mirrors the onboarding-time sync for the registration-wall time. A remote value fills
	 * minRegistrationDateMs and recomputes the level the same way. Otherwise a positive local
	 * value is written back. firebaseDbRegWallRead is set in either case unless an exception
	 * occurs first.
	 */
	public static void setUserOnboardingRegWallTime(final DatabaseReference database, final FirebaseUser user)
	{
		try
		{
			Log.e("Test", "TESTESTEST: Before Data 222 - " + new Date().toString() + " (" + user.getUid() + ")");

			database.child("UsersOnBoardingRegWall").child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener()
			{
				@Override
				public void onDataChange(DataSnapshot dataSnapshot)
				{
					try
					{
						Log.e("Test", "TESTESTEST: After Data 222 - " + new Date().toString());

						Long onbTimeLong = dataSnapshot.getValue(Long.class);
						if(onbTimeLong != null)
						{
							Date onbDate = new Date(onbTimeLong);
							Preferences.getInstance().setLongPreference("minRegistrationDateMs", onbDate.getTime());
							Preferences.getInstance().setIntPreference("onboardingLevel", Utils.ONBOARDING_LEVEL_TRIAL_STARTED);
							Preferences.getInstance().setIntPreference("onboardingLevel", Utils.getOnboardingLevel());
						}
						else
						{
							if(Preferences.getInstance().getLongPreference("minRegistrationDateMs", 0L) > 0L)
							{
								database.child("UsersOnBoardingRegWall").child(user.getUid()).setValue(Preferences.getInstance().getLongPreference("minRegistrationDateMs", new Date().getTime()));
							}
						}

						Preferences.getInstance().setBooleanPreference("firebaseDbRegWallRead", true);
					}
					catch(Exception e)
					{
						Log.e("Test", "TESTESTEST: Exception Data 222 - " + new Date().toString());
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError)
				{
					Log.e("Test", "TESTESTEST: onCancelled Data 222 - " + new Date().toString());
				}
			});
		}
		catch(Exception e)
		{
			Log.e("Test", "TESTESTEST: Exception Data 2222 2 - " + new Date().toString());
		}
	}

	/**
	 * Stores the product under the uid of an account whose email is built from the device id.
	 * Sign-in is tried first. Only when it fails because the user does not exist is the account
	 * created, and the record is written once creation succeeds. Any other sign-in failure writes
	 * nothing.
	 */
	public static void addLimitOfferToFirebaseDb(final Context context, final String prod)
	{
		try
		{
			final String userName = Preferences.getInstance().getDeviceAndroidId();

			// A null or blank device id skips everything, since the email would then have no user
			// part.
			if(userName != null && !userName.trim().equals(""))
			{
				final String email = userName + "@publisher.example";

				final FirebaseAuth mAuth = FirebaseAuth.getInstance();

				mAuth.signInWithEmailAndPassword(email, "PASSWORD_PLACEHOLDER").addOnCompleteListener(new OnCompleteListener<AuthResult>(){
					@Override
					public void onComplete(Task<AuthResult> task)
					{
						if(task.isSuccessful())
						{
							createUserLimitOfferRecord(mAuth.getCurrentUser(), prod);
						}
						else
						{
							// Unknown device account: create it, then store the record
							if(task != null && task.getException() instanceof FirebaseAuthInvalidUserException)
							{
								mAuth.createUserWithEmailAndPassword(email, "PASSWORD_PLACEHOLDER")
										.addOnCompleteListener(new OnCompleteListener<AuthResult>() {
											@Override
											public void onComplete(Task<AuthResult> task) {
												if (task.isSuccessful()) {
													createUserLimitOfferRecord(mAuth.getCurrentUser(), prod);
												}
											}
										});
							}
						}
					}
				});
			}
		}
		catch(Exception e){}
	}

	/**
	 * Sets the local flag right after starting the write, without waiting for it to finish. A null
	 * user throws inside the try, so nothing is written and the flag stays unset.
	 */
	private static void createUserLimitOfferRecord(final FirebaseUser user, final String prod)
	{
		try
		{
			final DatabaseReference temp = getDatabase().getReference();
			temp.child("UsersLimitOffer").child(user.getUid()).setValue(prod);
			Preferences.getInstance().setBooleanPreference("limitedOfferAlreadyReg", true);
		}
		catch(Exception e){}
	}
}
