// Part of the stand-in for the app's own backend (see BackendStandIn): the legacy v1 screens' form posts and the SDK entries (authorisation and payment for other apps).
package mb.tianxundai.com.toptoken.backend;

final class LegacyHandlers {

    private LegacyHandlers() {
    }

    static void register() {
    }
}
