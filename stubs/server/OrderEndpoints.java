/*
 * Stand-in server endpoints of practice service orders and their categories (issue 7): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
