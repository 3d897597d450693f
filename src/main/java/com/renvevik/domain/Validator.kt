/*
 * Checks form input field by field, each method mapping a string or flags to a ValidationResult
 * that carries a resource-backed error text on failure. The object keeps no state, so calls may
 * come in any order. Within each method, the first matching when branch decides the result.
 */
package com.renvevik.domain

import androidx.core.util.PatternsCompat
import com.obradex.R
import com.renvevik.util.StringUtilKt
import com.renvevik.util.UiText
import java.util.regex.Pattern

object Validator {
	fun validateEmail(email: String): ValidationResult {
		return when {
			email.isBlank() -> {
				ValidationResult(
					successful = false,
					errorMessage = UiText.StringResource(R.string.validation_email_error_message)
				)
			}
			// Addresses carrying an environment prefix skip the format check
			email.contains("stage-") || email.contains("debug-") || email.contains("test-") -> {
				ValidationResult(
					successful = true,
					errorMessage = UiText.DynamicString(email)
				)
			}
			// Reached only for non-blank addresses that skipped the branch above, and
			// PatternsCompat.EMAIL_ADDRESS must match the whole string.
			!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() -> {
				ValidationResult(
					successful = false,
					errorMessage = UiText.StringResource(R.string.validation_email_error_message)
				)
			}
			else -> {
				ValidationResult(true)
			}
		}
	}

	fun validatePassword(password: String): ValidationResult {
		return when {
			// Whitespace-only input fails here before the length rule, so six spaces are rejected,
			// and both failures share one message.
			password.isBlank() -> {
				ValidationResult(
					successful = false,
					errorMessage = UiText.StringResource(R.string.validation_password_error_message)
				)
			}
			// For example, "abc12" (5 chars) fails and "abc123" passes.
			password.length < 6 -> {
				ValidationResult(
					successful = false,
					errorMessage = UiText.StringResource(R.string.validation_password_error_message)
				)
			}
			else -> {
				ValidationResult(true)
			}
		}
	}

	fun validateOtp(otp: String): ValidationResult {
		val isLengthValid = otp.length == 5

		return when {
			// The || short-circuits: a 6-character code fails on length without calling
			// isOnlyDigits, and only 5-character input reaches the digit check.
			!isLengthValid || with(StringUtilKt) { otp.isOnlyDigits() }.not() -> {
				ValidationResult(
					successful = false,
					errorMessage = UiText.StringResource(R.string.validation_otp_error_message)
				)
			}
			else -> {
				ValidationResult(true)
			}
		}
	}

	fun validateCheckedTerms(displayTermsAndConditions: Boolean, checkedTerms: Boolean): ValidationResult {
		// Fails only when the terms were shown and left unchecked; with the terms hidden it passes
		// whatever checkedTerms is.
		val isCheckRequired = displayTermsAndConditions && !checkedTerms

		return when {
			isCheckRequired -> {
				ValidationResult(
					successful = false,
					errorMessage = UiText.StringResource(R.string.validation_terms_error_message)
				)
			}
			else -> {
				ValidationResult(true)
			}
		}
	}

	fun validatePhoneNumber(phoneNumber: String): ValidationResult {
		// Allows leading whitespace, then 0 and two digits, an optional hyphen, a digit 1-9 and
		// six more digits: "050-1234567" passes and "050-0234567" fails.
		val phonePattern = "^(\\s*(0\\d{2})-?[1-9]\\d{6})$"

		val isPhonePatternValid = Pattern.compile(phonePattern).matcher(phoneNumber).matches()
		val isCharactersCountValid = phoneNumber.isNotEmpty() && phoneNumber.length > 0

		return when {
			!isPhonePatternValid || !isCharactersCountValid -> {
				ValidationResult(
					successful = false,
					errorMessage = UiText.StringResource(R.string.validation_phone_error_message)
				)
			}
			else -> {
				ValidationResult(true)
			}
		}
	}

	fun validateName(name: String): ValidationResult {
		// Accepts 2 to 40 characters drawn from ASCII letters, Hebrew letters alef to tav, space,
		// hyphen and apostrophe: "O'Neil" passes, while "J" and "R2" fail.
		val startPattern = "^[-' A-Za-z\u05D0-\u05EA-]{2,40}$"

		val isPhonePatternValid = Pattern.compile(startPattern).matcher(name).matches()
		val isCharactersCountValid = name.isNotEmpty() && name.length > 0

		return when {
			!isPhonePatternValid || !isCharactersCountValid -> {
				ValidationResult(
					successful = false,
					errorMessage = UiText.StringResource(R.string.validation_name_error_message)
				)
			}
			else -> {
				ValidationResult(true)
			}
		}
	}
}
