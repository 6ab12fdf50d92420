package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A navigation action with its arguments (androidx.navigation's NavDirections) as the app's
 * direction classes write it: the arguments come from toBundle().
 */
interface NavArgs : NavDirections {
    fun toBundle(): Bundle

    override val arguments: Bundle
        get() = toBundle()
}
