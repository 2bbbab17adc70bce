package controller;

import app.destination.Destination;
import app.searchhelper.RouteInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The route-sale airports and routes loaded for the search page's country (null until loaded). */
public final class RouteSaleCache {
    private static ArrayList<Destination> airports;
    private static HashMap<String, Object> routes = new HashMap<>();

    private RouteSaleCache() {
    }

    public static ArrayList<Destination> getAirports() {
        return airports;
    }

    /** The routes by departure code, each a List of RouteInfo. */
    public static HashMap<String, Object> getRoutes() {
        return routes;
    }

    public static void set(ArrayList<Destination> airports, Map<String, ? extends List<RouteInfo>> routes) {
        RouteSaleCache.airports = airports;
        RouteSaleCache.routes = new HashMap<>(routes);
    }
}
