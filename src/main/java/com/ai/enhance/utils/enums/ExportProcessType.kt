/*
 * Three export paths with no attached values: AD, PREMIUM and SUBS.
 */
package com.ai.enhance.utils.enums

enum class ExportProcessType{
    AD,
    PREMIUM,
    SUBS
}
