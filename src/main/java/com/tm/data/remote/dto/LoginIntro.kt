/*
 * Carries the optional login intro content, meaning title, body text, button labels, an enabled
 * flag kept as text, and BiData, as one java.io.Serializable object.
 */
package com.tm.data.remote.dto

import com.tm.objects.BiData
import java.io.Serializable

class LoginIntro(
    var enabled: String? = null,
    var title: String? = null,
    var text: String? = null,
    var buttonText: String? = null,
    var skipButtonText: String? = null,
    var biData: BiData? = null


) : Serializable
