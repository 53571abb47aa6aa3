// Stand-in for the app's REST back end, kept in memory: the data (accounts, services offered,
// images, orders, reviews, help messages, the catalogue) and the JSON views of it that the app's
// DTOs parse (LoginDTO, UpdateProfileDTO, HistoryDTO, ServiceProviderDTO, StaffDTO).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {
    static final String FREELANCER = "1", CUSTOMER = "2", COMPANY = "3", STAFF = "4";
    /** Order states: pending request, accepted booking, rejected or cancelled, completed. */
    static final String PENDING = "0", ACCEPTED = "1", CANCELLED = "2", COMPLETED = "3";

    /** An account. Plain fields are kept under the request's field names (AppConstants.PN_*). */
    static final class User {
        final String id, type;
        final Map<String, String> f = new HashMap<>();
        final List<Offer> services = new ArrayList<>();
        final List<Img> certificates = new ArrayList<>(), works = new ArrayList<>();

        User(String id, String type) {
            this.id = id;
            this.type = type;
        }

        String get(String key) {
            return f.getOrDefault(key, "");
        }
    }

    /** A catalogue service with the provider's price (also a booked line of an order). */
    static final class Offer {
        final String serviceId, price, priceType;

        Offer(String serviceId, String price, String priceType) {
            this.serviceId = serviceId;
            this.price = price;
            this.priceType = priceType;
        }
    }

    /** A certificate or work photo: id (unique over both kinds) and file name under its folder. */
    static final class Img {
        final String id, file;

        Img(String id, String file) {
            this.id = id;
            this.file = file;
        }
    }

    static final class Order {
        String id, customerId, providerId, date, time, addressType, address, lat, lng, billAmount;
        String status = PENDING, cancelBy = "";
        final List<Offer> lines = new ArrayList<>();
    }

    static final class Review {
        String id, reviewerId, targetId, orderId, comment, type;
        float rating;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Map<String, String>> helpMessages = new ArrayList<>();
    /** Catalogue entries {id, category, sub_category}, in file order. */
    final List<Map<String, String>> catalogue = new ArrayList<>();
    /** Uploaded files by "folder/name", folder one of userimage, workimage, certificateimage. */
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    Store() {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/stubserver/catalogue.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("services")) {
                JsonObject o = e.getAsJsonObject();
                catalogue.add(Map.of("id", o.get("id").getAsString(), "category", o.get("category").getAsString(),
                        "sub_category", o.get("sub_category").getAsString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/catalogue.json is not on the class path", e);
        }
        for (Map<String, String> c : catalogue) nextId = Math.max(nextId, Integer.parseInt(c.get("id")) + 1);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    Map<String, String> service(String id) {
        for (Map<String, String> c : catalogue) if (c.get("id").equals(id)) return c;
        return null;
    }

    /** Keeps an upload under folder and returns its file name. */
    String save(String folder, Req.Upload up) {
        String name = newId() + "_" + up.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(folder + "/" + name, up.bytes);
        return name;
    }

    /** True when one of the images already holds exactly these bytes (the app re-sends its picks). */
    boolean holds(String folder, List<Img> imgs, byte[] bytes) {
        for (Img i : imgs) if (Arrays.equals(files.get(folder + "/" + i.file), bytes)) return true;
        return false;
    }

    List<User> byEmail(String email) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (u.get("email").equalsIgnoreCase(email.trim())) out.add(u);
        return out;
    }

    User byEmailAndType(String email, String type) {
        for (User u : byEmail(email)) if (u.type.equals(type)) return u;
        return null;
    }

    // ---- derived values ----

    static String name(User u) {
        if (u == null) return "";
        return COMPANY.equals(u.type) ? u.get("company_name") : (u.get("firstname") + " " + u.get("lastname")).trim();
    }

    static String typeLabel(User u) {
        if (u == null) return "";
        switch (u.type) {
            case FREELANCER: return "Freelancer";
            case COMPANY: return "Company";
            case STAFF: return "Staff";
            default: return "Customer";
        }
    }

    static String policyText(String code) {
        return "1".equals(code) ? "Flexible" : "2".equals(code) ? "Strict" : "3".equals(code) ? "Moderate" : "";
    }

    static String acceptanceText(String code) {
        return "0".equals(code) ? "Instant" : "1".equals(code) ? "Pre-approve" : "";
    }

    /** Company name shown for an account: its own, or for staff the name of its company. */
    String companyName(User u) {
        if (STAFF.equals(u.type)) return name(users.get(u.get("company_id")));
        return u.get("company_name");
    }

    static String imageUrl(String host, String folder, String file) {
        return file == null || file.isEmpty() ? "" : "http://" + host + "/" + folder + "/" + file;
    }

    static String userImage(User u, String host) {
        return u == null ? "" : imageUrl(host, "userimage", u.get("image"));
    }

    /** Average of the ratings given to this account, rounded to one decimal; 0 when none. */
    float rating(String userId) {
        float sum = 0;
        int n = 0;
        for (Review r : reviews) if (r.targetId.equals(userId)) { sum += r.rating; n++; }
        return n == 0 ? 0f : Math.round(sum / n * 10) / 10f;
    }

    static String age(String dob) {
        try {
            Date d = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(dob);
            LocalDate birth = d.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            return String.valueOf(Period.between(birth, LocalDate.now()).getYears());
        } catch (Exception e) {
            return "";
        }
    }

    // ---- JSON views ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** LoginDTO.Data: the session user. country_code answers the ISO name code, phone_code the dial code. */
    Map<String, Object> loginData(User u, String host) {
        String address = COMPANY.equals(u.type) || CUSTOMER.equals(u.type) ? u.get("address") : u.get("provider_address");
        return obj("user_id", u.id, "user_type", u.type, "firstname", u.get("firstname"), "lastname", u.get("lastname"),
                "company_name", companyName(u), "user_image", userImage(u, host), "availability", u.get("availability"),
                "email", u.get("email"), "mobile_number", u.get("mobile"), "dob", u.get("dob"), "about", u.get("about"),
                "gender", u.get("gender"), "country_code", u.get("phone_code"), "phone_code", u.get("country_code"),
                "address", address, "reg_number", u.get("reg_number"),
                "id", u.id, "is_sms", u.get("is_sms"), "is_email", u.get("is_email"));
    }

    /** A provider's services as UpdateProfileDTO.Data.Service, limited to ids when that list is not empty. */
    List<Object> offers(User u, List<String> ids) {
        List<Object> out = new ArrayList<>();
        for (Offer s : u.services) {
            Map<String, String> c = service(s.serviceId);
            if (c == null || (!ids.isEmpty() && !ids.contains(s.serviceId))) continue;
            out.add(obj("id", s.serviceId, "category", c.get("category"), "sub_category", c.get("sub_category"),
                    "price", s.price, "pricetype", s.priceType));
        }
        return out;
    }

    /** UpdateProfileDTO.Data (Freelancer/profile_get, Order/ProviderDetail). */
    Map<String, Object> profile(User u, String host, List<String> ids) {
        Review last = null;
        for (Review r : reviews) if (r.targetId.equals(u.id)) last = r;
        User reviewer = last == null ? null : users.get(last.reviewerId);
        Map<String, Object> latest = obj("id", last == null ? "" : last.id, "comment", last == null ? "" : last.comment,
                "first_name", reviewer == null ? "" : reviewer.get("firstname"),
                "last_name", reviewer == null ? "" : reviewer.get("lastname"),
                "rating", last == null ? 0f : last.rating, "user_image", userImage(reviewer, host));
        List<Object> certs = new ArrayList<>(), works = new ArrayList<>();
        for (Img i : u.certificates)
            certs.add(obj("id", i.id, "image", i.file, "status", "1", "about", u.get("about_certificate"), "approve_status", "1"));
        for (Img i : u.works) works.add(obj("id", i.id, "image", i.file, "status", "1", "type", "image", "about", ""));
        String image = userImage(u, host);
        return obj("user_id", u.id, "user_type", typeLabel(u), "company_id", u.get("company_id"),
                "company_name", companyName(u), "first_name", u.get("firstname"), "last_name", u.get("lastname"),
                "full_name", name(u), "email", u.get("email"), "mobile", u.get("mobile"), "dob", u.get("dob"),
                "image", image, "country_code", u.get("phone_code"), "phone_code", u.get("country_code"),
                "gender", u.get("gender"), "age", age(u.get("dob")), "experience", u.get("experience"),
                "acceptance", acceptanceText(u.get("acceptance")), "availability", u.get("availability"),
                "canceling_policy", policyText(u.get("cancel_policy")),
                "current_workplace", u.get("current_workplace"), "previous_workplace", u.get("previous_workplace"),
                "about", u.get("about"), "provider_mobileno", u.get("mobile"),
                "provider_address", u.get("provider_address"), "rating", rating(u.id),
                "provider_email", u.get("email"), "provider_lat", u.get("provider_latitude"),
                "provider_long", u.get("provider_longitude"), "show_position", u.get("show_position"),
                "area_address", obj("area_address", u.get("area_address"), "area_lat", u.get("area_lat"),
                        "area_long", u.get("area_lng")),
                "user_image", image, "latestReview", latest, "user_Performed", works, "user_certificate", certs,
                "user_services", offers(u, ids));
    }

    /** HistoryDTO.Data: one order as seen by its customer (the other party is the provider) or by the provider side. */
    Map<String, Object> row(Order o, boolean forCustomer, String host) {
        User customer = users.get(o.customerId), provider = users.get(o.providerId);
        User other = forCustomer ? provider : customer;
        List<Object> lines = new ArrayList<>();
        for (Offer s : o.lines) {
            Map<String, String> c = service(s.serviceId);
            lines.add(obj("service_id", s.serviceId, "sub_category", c == null ? "" : c.get("sub_category"),
                    "price", s.price, "price_type", s.priceType));
        }
        boolean reviewed = false;
        for (Review r : reviews) reviewed |= r.orderId.equals(o.id) && r.reviewerId.equals(o.customerId);
        return obj("order_id", o.id, "customer_id", o.customerId, "freelancer_id", o.providerId,
                "customer_name", name(customer), "full_name", name(other), "user_type", typeLabel(other),
                "user_image", userImage(other, host), "gender", other == null ? "" : other.get("gender"),
                "rating", rating(forCustomer ? o.providerId : o.customerId), "date", o.date, "time", o.time,
                "address", o.address, "order_address", o.address, "review_status", reviewed ? "1" : "0",
                "service", lines, "service_details", lines);
    }

    /** ServiceProviderDTO.ServiceData: a provider found by Order/search. */
    Map<String, Object> providerCard(User u, String host, List<String> ids) {
        List<Object> details = new ArrayList<>();
        for (Object s : offers(u, ids)) details.add(obj("sub_category", ((Map<?, ?>) s).get("sub_category")));
        return obj("user_id", u.id, "name", name(u), "user_type", typeLabel(u), "company_name", companyName(u),
                "user_image", userImage(u, host), "acceptance", acceptanceText(u.get("acceptance")),
                "rating", String.valueOf(rating(u.id)), "service_details", details, "live_lat", u.get("provider_latitude"),
                "live_lng", u.get("provider_longitude"), "live_address", u.get("provider_address"));
    }

    /** StaffDTO.Data: a staff member of a company. */
    Map<String, Object> staff(User u, String host) {
        return obj("user_detail", obj("user_id", u.id, "first_name", u.get("firstname"), "last_name", u.get("lastname"),
                "mobile", u.get("mobile"), "email", u.get("email"), "address", u.get("provider_address"),
                "user_image", userImage(u, host)));
    }
}
