package cn.syvatec.stubs.portal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the sign-in portal's user and region store: the users (token, login name, password, admin flag,
 * roles, region codes, groups, URL prefixes they may open) and the region tree (qhdm, qhmc, qhjb, fdm) of a data
 * file, and the answers of the portal's methods computed from them.
 */
public class PortalData {

    private static final String DEFAULT_FILE = "/sso-portal.json";

    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> regions = new ArrayList<>();

    /** Reads the data file; a blank name reads the module's own sso-portal.json. */
    public static PortalData load(String file) throws IOException {
        InputStream in = file == null || file.trim().isEmpty()
                ? PortalData.class.getResourceAsStream(DEFAULT_FILE) : new FileInputStream(file.trim());
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
        }
        JSONObject data = JSON.parseObject(new String(buffer.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
        PortalData portal = new PortalData();
        addAll(portal.users, data.getJSONArray("users"));
        addAll(portal.regions, data.getJSONArray("regions"));
        return portal;
    }

    /**
     * The answer of one portal method to its form parameters: JSON, "true"/"false" for validResource, "" when no user or region matches; null for a method the portal does not have.
     */
    public String answer(String method, Map<String, String> form) {
        switch (method) {
            case "validUser":
                JSONObject user = find(users, "token", form.get("token"));
                return user == null ? "" : JSON.toJSONString(userAuth(user));
            case "validResource":
                return String.valueOf(validResource(form.get("user"), form.get("token"), form.get("url")));
            case "getXzqhOne":
                JSONObject region = find(regions, "qhdm", form.get("qhdm"));
                return region == null ? "" : region.toJSONString();
            case "getXzqhNext":
                List<JSONObject> children = select(regions, "fdm", form.get("qhdm"));
                sort(children, "qhdm", false);
                return JSON.toJSONString(children);
            case "getCurruserRegion":
                JSONObject owner = find(users, "userId", form.get("userId"));
                return JSON.toJSONString(owner == null ? Collections.emptyList() : assignedRegions(owner));
            case "getCurruserGroup":
                JSONObject member = find(users, "userId", form.get("userId"));
                return member == null || member.getJSONArray("groups") == null ? "[]" : member.getJSONArray("groups").toJSONString();
            case "getRegion":
                return JSON.toJSONString(query(JSON.parseObject(text(form.get("param")).isEmpty() ? "{}" : form.get("param"))));
            case "getAllXtUser":
                List<Map<String, Object>> all = new ArrayList<>();
                for (JSONObject each : users) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("USERID", each.getString("userId"));
                    row.put("USERNAME", each.getString("userName"));
                    row.put("LOGINNAME", each.getString("username"));
                    all.add(row);
                }
                return JSON.toJSONString(all);
            default:
                return null;
        }
    }

    /** The signed-in user as the programs' UserAuthDTO reads it; the password stays in the portal. */
    private Map<String, Object> userAuth(JSONObject user) {
        Map<String, Object> xtUser = new LinkedHashMap<>();
        xtUser.put("userId", user.getString("userId"));
        xtUser.put("userName", user.getString("userName"));
        xtUser.put("loginName", user.getString("username"));
        List<Map<String, Object>> userRegions = new ArrayList<>();
        for (JSONObject region : assignedRegions(user)) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("qhdm", region.getString("qhdm"));
            entry.put("qhmc", region.getString("qhmc"));
            entry.put("level", region.getString("qhjb"));
            entry.put("fdm", region.getString("fdm"));
            userRegions.add(entry);
        }
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("username", user.getString("username"));
        auth.put("isAdmin", user.getBooleanValue("isAdmin"));
        auth.put("roles", user.getJSONArray("roles") == null ? new JSONArray() : user.getJSONArray("roles"));
        auth.put("regions", userRegions);
        auth.put("xtUser", xtUser);
        return auth;
    }

    /**
     * True when the token is signed in, belongs to the given user (user id or login name; blank: any) and the user
     * is an administrator or the URL's path starts with one of the user's resources.
     */
    private boolean validResource(String userKey, String token, String url) {
        JSONObject user = find(users, "token", token);
        if (user == null || !text(userKey).isEmpty()
                && !text(userKey).equals(text(user.get("userId"))) && !text(userKey).equals(text(user.get("username")))) {
            return false;
        }
        if (user.getBooleanValue("isAdmin")) {
            return true;
        }
        String path = text(url);
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        JSONArray resources = user.getJSONArray("resources");
        if (resources != null && !path.isEmpty()) {
            for (Object resource : resources) {
                if (path.startsWith(text(resource))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The regions named in the user's "regions", in that order. */
    private List<JSONObject> assignedRegions(JSONObject user) {
        List<JSONObject> result = new ArrayList<>();
        JSONArray codes = user.getJSONArray("regions");
        if (codes != null) {
            for (Object code : codes) {
                JSONObject region = find(regions, "qhdm", text(code));
                if (region != null) {
                    result.add(region);
                }
            }
        }
        return result;
    }

    /**
     * getRegion: "userid" keeps the regions the user governs (an administrator: all; else the user's regions and
     * those under them), "orderBy<Field>...<Asc|Desc>":"true" orders by those fields, and every other key keeps the
     * regions whose field of that name equals its value.
     */
    private List<JSONObject> query(JSONObject query) {
        List<JSONObject> candidates = regions;
        if (query.containsKey("userid")) {
            JSONObject user = find(users, "userId", query.getString("userid"));
            candidates = user == null ? new ArrayList<JSONObject>() : governed(user);
        }
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject region : candidates) {
            boolean match = true;
            for (Map.Entry<String, Object> condition : query.entrySet()) {
                String key = condition.getKey();
                if (!"userid".equals(key) && !key.startsWith("orderBy")
                        && !text(condition.getValue()).equals(text(region.get(key)))) {
                    match = false;
                }
            }
            if (match) {
                result.add(region);
            }
        }
        for (Map.Entry<String, Object> condition : query.entrySet()) {
            String key = condition.getKey();
            if (key.startsWith("orderBy") && "true".equalsIgnoreCase(text(condition.getValue()))) {
                boolean desc = key.endsWith("Desc");
                String fields = key.substring("orderBy".length()).replaceAll("(Asc|Desc)$", "");
                String[] names = fields.split("(?=[A-Z])");
                for (int i = names.length - 1; i >= 0; i--) {
                    if (!names[i].isEmpty()) {
                        sort(result, names[i].toLowerCase(), desc);
                    }
                }
            }
        }
        return result;
    }

    /** The user's regions and every region below them; all regions for an administrator. */
    private List<JSONObject> governed(JSONObject user) {
        if (user.getBooleanValue("isAdmin")) {
            return regions;
        }
        Set<String> codes = new HashSet<>();
        for (JSONObject region : assignedRegions(user)) {
            codes.add(region.getString("qhdm"));
        }
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject region : regions) {
            JSONObject step = region;
            for (int depth = 0; step != null && depth <= regions.size(); depth++) {
                if (codes.contains(step.getString("qhdm"))) {
                    result.add(region);
                    break;
                }
                step = text(step.get("fdm")).isEmpty() ? null : find(regions, "qhdm", step.getString("fdm"));
            }
        }
        return result;
    }

    /** Stable sort by one field's text, so sorting by the last field first gives a sort by all of them. */
    private static void sort(List<JSONObject> list, final String field, boolean desc) {
        Comparator<JSONObject> byField = Comparator.comparing(o -> text(o.get(field)));
        list.sort(desc ? byField.reversed() : byField);
    }

    private static JSONObject find(List<JSONObject> list, String field, String value) {
        List<JSONObject> found = select(list, field, value);
        return text(value).isEmpty() || found.isEmpty() ? null : found.get(0);
    }

    private static List<JSONObject> select(List<JSONObject> list, String field, String value) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject item : list) {
            if (text(item.get(field)).equals(text(value))) {
                result.add(item);
            }
        }
        return result;
    }

    private static void addAll(List<JSONObject> target, JSONArray source) {
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                target.add(source.getJSONObject(i));
            }
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value).trim();
    }
}
