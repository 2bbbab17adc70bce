// Stand-in for the airline's servers: the table of endpoints (see StandInServer).
package standin;

final class Endpoints {
    private Endpoints() {
    }

    static void register(StandInServer server) {
        SessionEndpoints.register(server);
        TimeTableEndpoints.register(server);
        FlightStatusEndpoints.register(server);
        LoyaltyEndpoints.register(server);
        DapiEndpoints.register(server);
        ResourceEndpoints.register(server);
        UpgradeEndpoints.register(server);
        OtpEndpoints.register(server);
        NearbyAirportEndpoints.register(server);
        NotificationEndpoints.register(server);
        BagEndpoints.register(server);
        TripEndpoints.register(server);
        HomeEndpoints.register(server);
        EbtEndpoints.register(server);
        BookingEndpoints.register(server);
        AppTokenEndpoints.register(server);
        WebEndpoints.register(server);
        PasswordEndpoints.register(server);
        ProfileEndpoints.register(server);
        CheckinEndpoints.register(server);
        DcsEndpoints.register(server);
    }
}
