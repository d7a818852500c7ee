/*
 * Stand-in server endpoints of practice volunteers, sign-up, organisation picker and teams (issue 5): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class VolunteerEndpoints {

    private VolunteerEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
