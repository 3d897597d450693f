/*
 * Supplies the Popup type through Gson's TypeToken so a Popup can be read back from preferences.
 */
package com.tm.ui

import com.google.gson.reflect.TypeToken
import com.tm.objects.Popup

internal class PopupTypeToken : TypeToken<Popup>()
