/*
 * Generic wrapper adding selected and loading flags to an optional item, defaulting to false and
 * null.
 */
package com.ai.enhance.models.adapterModel

data class SelectionItem<T>(var selected: Boolean = false, var item: T? = null, var isLoading: Boolean = false)
