// Part of the stand-in for the app's own backend (see BackendStandIn): the settings and security part: rebinding, passwords, identity and enterprise verification, payment methods.
package mb.tianxundai.com.toptoken.backend;

final class SecurityHandlers {

    private SecurityHandlers() {
    }

    static void register() {
    }
}
