/*
 * Stand-in back end, card gateway of the payment SDK (paths of its ApiEndpoints): answers from the
 * request alone, with no real charging.
 */
package stub.server;

final class Gateway {

    private final StubServer s;

    Gateway(StubServer s) {
        this.s = s;
    }

    void routes() {
    }
}
