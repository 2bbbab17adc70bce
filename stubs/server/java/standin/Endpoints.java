// Stand-in for the airline's servers: the table of endpoints (see StandInServer).
package standin;

final class Endpoints {
    private Endpoints() {
    }

    static void register(StandInServer server) {
        SessionEndpoints.register(server);
        TimeTableEndpoints.register(server);
        LoyaltyEndpoints.register(server);
        DapiEndpoints.register(server);
        ResourceEndpoints.register(server);
        UpgradeEndpoints.register(server);
        OtpEndpoints.register(server);
        NearbyAirportEndpoints.register(server);
        NotificationEndpoints.register(server);
        BagEndpoints.register(server);
        TripEndpoints.register(server);
    }
}
