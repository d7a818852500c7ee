/*
 * Stand-in server endpoints of circle moments, posts, comments, follows and blocks (issue 11): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class CircleEndpoints {

    private CircleEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
