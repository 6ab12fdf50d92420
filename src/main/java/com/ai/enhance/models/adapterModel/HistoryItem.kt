/*
 * Wraps a History record together with a mutable isBottom flag.
 */
package com.ai.enhance.models.adapterModel

import com.ai.enhance.models.dbEntity.History

data class HistoryItem(var history: History, var isBottom: Boolean)
