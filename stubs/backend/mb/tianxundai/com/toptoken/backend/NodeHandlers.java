// Part of the stand-in for the app's own backend (see BackendStandIn): the node, POS and quantization part.
package mb.tianxundai.com.toptoken.backend;

final class NodeHandlers {

    private NodeHandlers() {
    }

    static void register() {
    }
}
