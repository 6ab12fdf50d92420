package app.startup

import com.ai.enhance.service.initial.InitialService

/** Makes the view model's InitialService on first use. */
internal object InitialServiceFactory : () -> InitialService {
    override fun invoke(): InitialService = InitialService()
}
