/*
 * Stand-in server endpoints of campaigns and registration (issue 12): part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 */
package server;

final class CampaignEndpoints {

    private CampaignEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
