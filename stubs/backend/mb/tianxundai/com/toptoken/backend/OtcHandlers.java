// Part of the stand-in for the app's own backend (see BackendStandIn): the OTC part: merchants, ads, buy and sell orders, release, cancel and appeal.
package mb.tianxundai.com.toptoken.backend;

final class OtcHandlers {

    private OtcHandlers() {
    }

    static void register() {
    }
}
