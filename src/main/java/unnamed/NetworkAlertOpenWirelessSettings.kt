/*
 * Launches the system wireless settings screen through ContextCompat.startActivity with no options
 * bundle.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.content.ContextCompat

suspend fun openNetworkAlertWirelessSettings(context: Context) {
    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
    ContextCompat.startActivity(context, intent, null)
}
