package com.tm.data.model

import androidx.lifecycle.ViewModel

/**
 * The activity-scoped view model that the reading-list alerts bind to.
 */
class NotificationViewModel : ViewModel()
