// Declaration-only stand-in for an R8-renamed Google measurement internal (com.google.android.gms.internal.measurement.W1_2) so merged library code compiles.
package com.google.android.gms.internal.measurement

import app.services.Wrapper

open class W1_2(wrapper: Wrapper)
