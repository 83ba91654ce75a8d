// Part of the stand-in for the app's own backend (see BackendStandIn): the mining (PAP) part: machines, purchases, activation, rewards, burns, pools and ranks.
package mb.tianxundai.com.toptoken.backend;

final class MiningHandlers {

    private MiningHandlers() {
    }

    static void register() {
    }
}
