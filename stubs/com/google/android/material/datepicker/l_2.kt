// Declaration-only stand-in for a Material date picker internal (R8-renamed com.google.android.material.datepicker.l_2) so merged code compiles.
package com.google.android.material.datepicker

class l_2 {
    fun q(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
