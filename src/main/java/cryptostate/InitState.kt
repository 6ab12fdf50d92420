package cryptostate

import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.concurrent.atomic.AtomicBoolean

/** The app's R8-merged copy of Tink's FIPS-only state (TinkFipsUtil). */
object InitState {
    /** True when Tink is restricted to FIPS primitives; read from the real TinkFipsUtil. */
    val restricted: AtomicBoolean
        get() = AtomicBoolean(TinkFipsUtil.useOnlyFips())
}
