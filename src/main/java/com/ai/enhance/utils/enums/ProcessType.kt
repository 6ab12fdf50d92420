/*
 * Five process kinds; ordinals follow declaration order, ENHANCE 0 to CHANGE_BACKGROUND 4.
 */
package com.ai.enhance.utils.enums

enum class ProcessType {
    ENHANCE,
    COLORIZE,
    REMOVE_OBJECT,
    REMOVE_BACKGROUND,
    CHANGE_BACKGROUND
}
