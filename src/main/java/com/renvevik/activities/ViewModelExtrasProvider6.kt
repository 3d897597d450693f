/*
 * Supplies CreationExtras for building a ViewModel: the producer's result when a producer is
 * given, otherwise the activity's default creation extras.
 */
package com.renvevik.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider6(
   private val extrasProducer: (() -> CreationExtras)?,
   private val activity: ComponentActivity
) : Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
      return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
   }
}
