/*
 * Stand-in server endpoints of news columns and news details (issue 10): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class NewsEndpoints {

    private NewsEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
