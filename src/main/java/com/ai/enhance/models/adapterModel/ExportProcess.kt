/*
 * Mutable export step entry: icon id, process type, optional title and its current state.
 */
package com.ai.enhance.models.adapterModel

import com.ai.enhance.utils.enums.ExportProcessType
import com.ai.enhance.utils.enums.ProcessType

data class ExportProcess(var icon: Int, var type: ProcessType, var title: String?, var state: ExportProcessType)
