// Declaration-only stand-in for an R8-renamed Gson class (n_2 = Gson) so merged code compiles.
package com.google.gson

class n_2
