/*
 * Holds five mutable nullable strings, Java-serializable, each defaulting to null so all are
 * optional.
 */
package com.tm.objects

import java.io.Serializable

class BiData(
    var bidataJson: String? = null,
    var bidataAction1Json: String? = null,
    var bidataAction1aJson: String? = null,
    var bidataAction2Json: String? = null,
    var bidataAction2aJson: String? = null,
) : Serializable
