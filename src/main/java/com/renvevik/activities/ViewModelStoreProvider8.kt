/*
 * Returns the activity's ViewModelStore, read from the activity on each invocation, not stored.
 */
package com.renvevik.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider8(private val activity: ComponentActivity) :
    Function0<ViewModelStore> { override fun invoke(): ViewModelStore = activity.viewModelStore }
