// Part of the stand-in for the app's own backend (see BackendStandIn): the mall and price-guess part: goods, cart, orders, addresses, markets, guesses and the game wallet.
package mb.tianxundai.com.toptoken.backend;

final class MallHandlers {

    private MallHandlers() {
    }

    static void register() {
    }
}
