/*
 * Runs bootstrap() on each bootstrap service, then start() on each startable service, both in list
 * order; neither method calls the other, so the caller orders the two phases.
 */
package app.bootstrap

public class ServiceBootstrapper(
    private val _bootstrapServices: List<BootstrapService>,
    private val _startableServices: List<StartableService>
) {
    public fun bootstrap() {
        for (service in _bootstrapServices) {
            service.bootstrap()
        }
    }

    public fun start() {
        for (service in _startableServices) {
            service.start()
        }
    }
}
