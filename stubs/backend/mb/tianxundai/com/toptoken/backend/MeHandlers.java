// Part of the stand-in for the app's own backend (see BackendStandIn): the Me tab's part: profile, share link, fans, feedback, income records and partner locks.
package mb.tianxundai.com.toptoken.backend;

final class MeHandlers {

    private MeHandlers() {
    }

    static void register() {
    }
}
