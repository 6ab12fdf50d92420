/*
 * Home entry with optional title and description, two image ids, process type, binder and optional
 * looping images.
 */
package com.ai.enhance.models.adapterModel

import binder.HomeItemBinder
import com.ai.enhance.utils.enums.ProcessType

data class HomeItem(val title: String?, val desc: String?, val imageOne: Int, val imageTwo: Int, val type: ProcessType, val binder: HomeItemBinder, var loopImages: List<Int>?)
