/*
 * Stand-in server endpoints of the main screen: home tab, old practice home, street ranking, user centre tab (issue 9): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
