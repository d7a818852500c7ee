/*
 * Stand-in server endpoints of practice positions (sub-streets) and their details (issue 6): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class StreetEndpoints {

    private StreetEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
