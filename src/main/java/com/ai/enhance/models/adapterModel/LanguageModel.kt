/*
 * Mutable language entry pairing a display title with its code.
 */
package com.ai.enhance.models.adapterModel

data class LanguageModel(var title: String, var code: String)
