package com.tm.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.core.app.NotificationCompat;

import com.evmevex.R;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.util.Utils;

public class PlayerNotificationReciever extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The player is shared through MainController and may be null or already released.
		MediaPlayer mediaPlayer = MainController.getInstance().mediaPlayer;
		// A fresh builder on every broadcast, so each notify replaces the whole view rather than
		// changing part of it.
		NotificationCompat.Builder basicNotificationBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.mipmap.app_icon)
				.setChannelId(context.getString(R.string.notification_player_channel));

		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		// An intent with no action makes this switch throw.
		switch(intent.getAction())
		{
			case "action_pause":
				if(mediaPlayer != null)
				{
					mediaPlayer.pause();
					// The position is saved so the play action can resume from the same point.
					Preferences.getInstance().setIntPreference("playerNotificationPosition", mediaPlayer.getCurrentPosition());
				}

				basicNotificationBuilder.setContent(Utils.getPlayerNotificationView(
						context, Preferences.getInstance().getStringPreference("playerImage"),
						Preferences.getInstance().getStringPreference("playerTitle"), false));

				// 777 is the shared id, so play, pause and stop all update or remove the same
				// notification.
				notificationManager.notify(777, basicNotificationBuilder.build());
				break;

			case "action_play":
				// Defaults to 0 when no pause has saved a position.
				int position = Preferences.getInstance().getIntPreference("playerNotificationPosition", 0);

				// Seeking happens only on a paused player that has advanced past the start.
				if(mediaPlayer != null && !mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() > 1)
				{
					// Resumes from the position saved at pause, not from the player's own
					// position.
					mediaPlayer.seekTo(position);
					mediaPlayer.start();
				}

				basicNotificationBuilder.setContent(Utils.getPlayerNotificationView(
						context, Preferences.getInstance().getStringPreference("playerImage"),
						Preferences.getInstance().getStringPreference("playerTitle"), true));

				notificationManager.notify(777, basicNotificationBuilder.build());
				break;

			case "action_stop":
			// Both actions are handled the same way.
			case "action_delete":
				// Stop fails on a player that is already released, and the empty catch swallows
				// that.
				try
				{
					// The prefs and the notification are cleared even when there is no player, but
					// a throw from stop or release skips both.
					if(mediaPlayer != null)
					{
						mediaPlayer.stop();
						mediaPlayer.release();
					}

					Utils.clearPlayerPrefs();
					notificationManager.cancel(777);
				}
				catch(Exception e){}
				break;
		}
	}
}
