// Part of the stand-in for the app's own backend (see BackendStandIn): the red packet and discover part: packets, claims, the small-change wallet, news and banners.
package mb.tianxundai.com.toptoken.backend;

final class PacketHandlers {

    private PacketHandlers() {
    }

    static void register() {
    }
}
