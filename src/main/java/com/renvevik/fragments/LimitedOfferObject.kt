/*
 * Holds a limited offer's sticky flag and three display texts.
 */
package com.renvevik.fragments

import androidx.compose.runtime.Stable

@Stable
data class LimitedOfferObject(val isSticky: Boolean, val title: String, val subtitle: String, val button: String)
