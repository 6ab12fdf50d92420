// Declaration-only stand-in for a merged library internal (an ads SDK flag) named by CallableDispatcher kind 5 and StateHolder; no app job reaches it.
package com.google.android.gms.internal.ads

class F8_2
