/*
 * Pairs a piece of text with a no-argument callback to run for it.
 */
package com.ai.enhance.models.common

data class ClickableText(
    val text: String,
    val action: () -> Unit
)
