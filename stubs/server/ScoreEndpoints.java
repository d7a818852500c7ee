/*
 * Stand-in server endpoints of practice score centre, ranking and points shop (issue 8): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class ScoreEndpoints {

    private ScoreEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
