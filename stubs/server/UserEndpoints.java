/*
 * Stand-in server endpoints of the user's account: messages, password, login and binding, invites, scoop (issue 14): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
