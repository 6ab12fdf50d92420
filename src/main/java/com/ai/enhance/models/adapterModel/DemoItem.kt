/*
 * Pairs an original image string with recreated variants and a mutable size.
 */
package com.ai.enhance.models.adapterModel

data class DemoItem(
    val original: String,
    val recreated: List<String>,
    var width: Int,
    var height: Int,
)
