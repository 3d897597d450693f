/*
 * Carries up to five optional JSON strings, each null by default, in a mutable holder that
 * implements java.io.Serializable.
 */
package com.renvevik.objects

import java.io.Serializable

class BiData(
    var bidataJson: String? = null,
    var bidataAction1Json: String? = null,
    var bidataAction1aJson: String? = null,
    var bidataAction2Json: String? = null,
    var bidataAction2aJson: String? = null
) : Serializable
