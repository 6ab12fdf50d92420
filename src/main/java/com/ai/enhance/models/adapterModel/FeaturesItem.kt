/*
 * Immutable feature entry pairing an icon id with an optional title.
 */
package com.ai.enhance.models.adapterModel

data class FeaturesItem(val icon: Int, val title: String?)
