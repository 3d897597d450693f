/*
 * Holds one check's outcome: a pass flag and an optional display error text.
 */
package com.renvevik.domain

import com.renvevik.util.UiText

data class ValidationResult(
	val successful: Boolean,
	val errorMessage: UiText? = null
)
