/*
 * Serializable enum of index names, each encoded by its SerialName string, not its constant name.
 */
package com.renvevik.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Index {
    @SerialName("autocomplete")
    AUTOCOMPLETE,

    @SerialName("recipes_autocomplete")
    RECIPES_AUTOCOMPLETE,

    @SerialName("authors")
    AUTHORS,

    /**
     * RECIPES maps to recipe_articles, which differs from the constant's name.
     */
    @SerialName("recipe_articles")
    RECIPES,
}
