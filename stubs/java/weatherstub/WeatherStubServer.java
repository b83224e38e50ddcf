/*
 * Stand-in for the weather server that app.weather3.WeatherApi talks to (the real one can't be
 * had). It runs on the JDK's own HTTP server and answers WeatherApi's paths from a data folder:
 *   GET /weather?location=ID        data/weather/ID.json as is (404 when there is none)
 *   GET /city/search?keyword=K      cities whose name or adm contains K
 *   GET /city/lookup?name=N         the city named N
 *   GET /city/nearest?lat=..&lon=.. the listed city nearest to the point
 * Cities come from data/cities.csv (id,name,adm,lat,lon per line) and are answered as
 * {"code":"200","location":[{"name","adm","id","lat","lon"}...]}.
 * Start: java stubs/java/weatherstub/WeatherStubServer.java PORT DATA_DIR
 */
package weatherstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WeatherStubServer {
    private final HttpServer server;
    private final Path dataDir;
    private final List<String[]> cities = new ArrayList<>();

    public WeatherStubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String line : Files.readAllLines(dataDir.resolve("cities.csv"), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split(",");
            if (parts.length == 5) cities.add(parts);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        WeatherStubServer stub = new WeatherStubServer(Integer.parseInt(args[0]), Path.of(args[1]));
        stub.start();
        System.out.println("Weather stand-in on " + stub.baseUrl() + " serving " + args[1]);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give WeatherApi, e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        try {
            switch (path) {
                case "/weather": {
                    String id = query.getOrDefault("location", "");
                    Path file = dataDir.resolve("weather").resolve(id + ".json");
                    if (!id.matches("[0-9A-Za-z_]+") || !Files.isRegularFile(file)) {
                        send(exchange, 404, "{\"code\":\"404\"}");
                    } else {
                        send(exchange, 200, Files.readString(file, StandardCharsets.UTF_8));
                    }
                    return;
                }
                case "/city/search": {
                    String keyword = query.getOrDefault("keyword", "").trim();
                    List<String[]> found = new ArrayList<>();
                    for (String[] city : cities) {
                        if (!keyword.isEmpty() && (city[1].contains(keyword) || city[2].contains(keyword))) found.add(city);
                    }
                    send(exchange, 200, locations(found));
                    return;
                }
                case "/city/lookup": {
                    String name = query.getOrDefault("name", "").trim();
                    List<String[]> found = new ArrayList<>();
                    for (String[] city : cities) {
                        if (city[1].equals(name)) found.add(city);
                    }
                    send(exchange, 200, locations(found));
                    return;
                }
                case "/city/nearest": {
                    double lat = Double.parseDouble(query.get("lat"));
                    double lon = Double.parseDouble(query.get("lon"));
                    String[] nearest = null;
                    double best = Double.MAX_VALUE;
                    for (String[] city : cities) {
                        double distance = distanceKm(lat, lon, Double.parseDouble(city[3]), Double.parseDouble(city[4]));
                        if (distance < best) {
                            best = distance;
                            nearest = city;
                        }
                    }
                    send(exchange, 200, locations(nearest == null ? List.of() : List.<String[]>of(nearest)));
                    return;
                }
                default:
                    send(exchange, 404, "{\"code\":\"404\"}");
            }
        } catch (RuntimeException e) {
            // Missing or malformed parameters.
            send(exchange, 400, "{\"code\":\"400\"}");
        }
    }

    /** Great-circle distance. */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static String locations(List<String[]> found) {
        StringBuilder json = new StringBuilder("{\"code\":\"200\",\"location\":[");
        for (int i = 0; i < found.size(); i++) {
            String[] city = found.get(i);
            if (i > 0) json.append(',');
            json.append("{\"name\":\"").append(city[1]).append("\",\"adm\":\"").append(city[2])
                    .append("\",\"id\":\"").append(city[0]).append("\",\"lat\":\"").append(city[3])
                    .append("\",\"lon\":\"").append(city[4]).append("\"}");
        }
        return json.append("]}").toString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
