/*
 * Stand-in server endpoints of practice service projects: list, detail, apply, comments, search (issue 4): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class ProjectEndpoints {

    private ProjectEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
