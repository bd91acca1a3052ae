/*
 * A stand-in for crt.sh's certificate-transparency search, for runs that can't reach crt.sh.
 * Run it as `java stubs/CrtShStub.java PORT` from the project's root (PORT 0 takes a free one).
 * It reads stubs/certificates.txt, one certificate a line with the names it holds, and answers
 * GET /?q=PATTERN&output=json with one {"name_value": ...} object for each certificate that holds a
 * name matching PATTERN, where % matches any run of characters and case is ignored.
 */
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class CrtShStub {
    public static void main(String[] args) throws Exception {
        List<String> certificates = Files.readAllLines(Path.of("stubs", "certificates.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String q = "";
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String param : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                if (param.startsWith("q=")) {
                    q = URLDecoder.decode(param.substring(2), StandardCharsets.UTF_8);
                }
            }
            String regex = Arrays.stream(q.split("%", -1)).map(Pattern::quote).collect(Collectors.joining(".*"));
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            List<String> records = new ArrayList<>();
            for (String certificate : certificates) {
                List<String> names = Arrays.asList(certificate.trim().split("\\s+"));
                if (names.stream().anyMatch(name -> pattern.matcher(name).matches())) {
                    records.add("{\"name_value\":\"" + String.join("\\n", names) + "\"}");
                }
            }
            byte[] body = ("[" + String.join(",", records) + "]").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("listening on http://localhost:" + server.getAddress().getPort());
    }
}
