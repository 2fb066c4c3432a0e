// Stand-in for the translation server that TranslateFragment's TranslateTask calls at
// AppConfig.translateUrl, which no machine here reaches. A small local HTTP server: it reads sl, tl
// and text from the query string and answers one line of JSON, "sentences" (each sentence's "orig"
// and "trans") and, for a single known word, "dict" (an entry a part of speech, with its "terms").
// It translates word by word from words.txt beside it, leaving words it doesn't know as they are.
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationServer {
    private static final Pattern SENTENCE = Pattern.compile("[^.!?।]+[.!?।]*\\s*|[.!?।]+\\s*");
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}']+");

    /** Each line of words.txt: from, to, part of speech, word, translation. */
    private final List<String[]> words = new ArrayList<>();
    private final HttpServer server;

    /** Starts serving on this machine's loopback address; port 0 takes any free port. */
    public TranslationServer(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                TranslationServer.class.getResourceAsStream("words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    words.add(line.split("\t"));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate_a/t", this::answer);
        server.start();
    }

    /** The address to set as the app's translation address. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/t";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        byte[] body;
        try {
            body = translate(language(query.get("sl")), language(query.get("tl")),
                    query.getOrDefault("text", "")).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The language part of a locale code: "en_US" gives "en". */
    private static String language(String code) {
        return code == null ? "" : code.split("_")[0].toLowerCase(Locale.ROOT);
    }

    private JSONObject translate(String from, String to, String text) throws JSONException {
        JSONArray sentences = new JSONArray();
        Matcher sentence = SENTENCE.matcher(text);
        while (sentence.find()) {
            String orig = sentence.group();
            StringBuffer trans = new StringBuffer();
            Matcher word = WORD.matcher(orig);
            while (word.find()) {
                List<String[]> meanings = meanings(from, to, word.group());
                String translated = meanings.isEmpty() ? word.group() : meanings.get(0)[1];
                if (Character.isUpperCase(word.group().charAt(0))) {
                    translated = translated.substring(0, 1).toUpperCase(Locale.ROOT) + translated.substring(1);
                }
                word.appendReplacement(trans, Matcher.quoteReplacement(translated));
            }
            word.appendTail(trans);
            sentences.put(new JSONObject().put("trans", trans.toString()).put("orig", orig));
        }
        JSONObject answer = new JSONObject().put("sentences", sentences);
        List<String[]> meanings = WORD.matcher(text.trim()).matches()
                ? meanings(from, to, text.trim()) : new ArrayList<String[]>();
        if (!meanings.isEmpty()) {
            Map<String, JSONArray> terms = new LinkedHashMap<>();
            for (String[] meaning : meanings) {
                if (!terms.containsKey(meaning[0])) {
                    terms.put(meaning[0], new JSONArray());
                }
                terms.get(meaning[0]).put(meaning[1]);
            }
            JSONArray dict = new JSONArray();
            for (Map.Entry<String, JSONArray> entry : terms.entrySet()) {
                dict.put(new JSONObject().put("pos", entry.getKey()).put("terms", entry.getValue()));
            }
            answer.put("dict", dict);
        }
        return answer;
    }

    /** Each known meaning of a word between two languages, in either direction: {pos, translation}. */
    private List<String[]> meanings(String from, String to, String word) {
        List<String[]> found = new ArrayList<>();
        for (String[] line : words) {
            if (line[0].equals(from) && line[1].equals(to) && line[3].equalsIgnoreCase(word)) {
                found.add(new String[]{line[2], line[4]});
            } else if (line[0].equals(to) && line[1].equals(from) && line[4].equalsIgnoreCase(word)) {
                found.add(new String[]{line[2], line[3]});
            }
        }
        return found;
    }
}
