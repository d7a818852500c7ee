/*
 * Stand-in server endpoints of the user's wallet, withdrawals and task centre (issue 13): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
