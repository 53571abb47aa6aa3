// Stand-in for the app's REST back end (api/APIInterface.kt), kept in memory: a small HTTP server
// on this machine that does the real work of each endpoint the app calls (accounts, catalogue,
// search, profiles, images, orders, reviews, staff, help, settings). Every endpoint is a POST under
// the interface's path; every answer is HTTP 200 JSON {"success":1|0,"message":"..."} plus data.
// Uploaded images are served back by GET /userimage/<file>, /workimage/<file>, /certificateimage/<file>.
// Tests make a server fault with POST stub/answer_next (path, status, body): the next POST to that path
// is answered with that HTTP status and raw body instead.
// Start: StubServer.start(port) in-process, or main (port from args[0], -Ddratara.port, default 8089).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import stubserver.Store.Img;
import stubserver.Store.Offer;
import stubserver.Store.Order;
import stubserver.Store.Review;
import stubserver.Store.User;

import static stubserver.Store.ACCEPTED;
import static stubserver.Store.CANCELLED;
import static stubserver.Store.COMPANY;
import static stubserver.Store.COMPLETED;
import static stubserver.Store.CUSTOMER;
import static stubserver.Store.FREELANCER;
import static stubserver.Store.PENDING;
import static stubserver.Store.STAFF;
import static stubserver.Store.obj;

public final class StubServer {
    private static StubServer running;

    private final int port;
    private final HttpServer http;
    private final Store db = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();
    private final Map<String, Req> nextAnswers = new HashMap<>();

    /**
     * Starts the server on port, or returns the one already running there. When the port is held
     * by a stub server this class does not own (another class loader of the same test run, or a
     * separate process), that server is used and null is returned.
     */
    public static synchronized StubServer start(int port) {
        if (running != null && running.port == port) return running;
        stop();
        try {
            running = new StubServer(port);
        } catch (BindException e) {
            if (!answers(port)) throw new UncheckedIOException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return running;
    }

    /** True when a stub server answers the catalogue call on port. */
    private static boolean answers(int port) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/Service").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write('=');
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"category\"");
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("dratara.port", 8089);
        start(port);
        System.out.println("stub server listening on http://localhost:" + port + "/");
    }

    private StubServer(int port) throws IOException {
        this.port = port;
        // accounts
        routes.put("Registration/login", this::login);
        routes.put("Registration/multiAccountLogin", this::multiAccountLogin);
        routes.put("Registration/forget_password", this::forgotPassword);
        routes.put("Registration/logout", this::logout);
        routes.put("Registration/change_password", this::changePassword);
        routes.put("Registration/availability_setting", this::availability);
        routes.put("Freelancer/SwitchTo", this::switchTo);
        routes.put("Setting/get_user_stting", this::getSettings);
        routes.put("Setting/user_setting", this::setSettings);
        // sign-up and profiles
        routes.put("Registration", r -> signUp(r, CUSTOMER));
        routes.put("Registration/company", r -> signUp(r, COMPANY));
        routes.put("Registration/individual_registration", r -> signUp(r, r.get("user_type")));
        routes.put("Registration/profile_update", this::updateProfile);
        routes.put("Company/profile_update", this::updateProfile);
        routes.put("Freelancer/freelancer_profile_update", this::updateProfile);
        routes.put("Freelancer/basic_update", this::updateProfile);
        routes.put("Freelancer/Other_BasicUpdate", this::updateWorkplace);
        routes.put("Service/update_services", this::updateServices);
        routes.put("Freelancer/profile_get", this::profileGet);
        routes.put("Registration/certificate", this::addCertificates);
        routes.put("Freelancer/CertificateImageDelete", this::deleteImage);
        // catalogue and search
        routes.put("Service", this::catalogue);
        routes.put("Service/add_anothercategory", this::addCategory);
        routes.put("Order/search", this::search);
        routes.put("Order/ProviderDetail", this::providerDetail);
        // orders
        routes.put("Order/book", this::book);
        routes.put("Order/order_list_booking", r -> orders(r, "user_id", true, o -> !o.status.equals(CANCELLED) && !o.status.equals(COMPLETED)));
        routes.put("Order/customer_order", r -> orders(r, "user_id", true, o -> o.status.equals(COMPLETED)));
        routes.put("Order/service_request_list", r -> orders(r, "provider_id", false, o -> o.status.equals(PENDING)));
        routes.put("Freelancer/bookingCalander", r -> orders(r, "provider_id", false, o -> o.status.equals(ACCEPTED)));
        routes.put("Freelancer/bookingHistory", r -> orders(r, "provider_id", false, o -> o.status.equals(COMPLETED)));
        routes.put("Company/service_request_list", r -> orders(r, "company_id", false, o -> o.status.equals(PENDING)));
        routes.put("Company/CompanyBookingCalander", r -> orders(r, "company_id", false, o -> o.status.equals(ACCEPTED)));
        routes.put("Company/CompanyBookingHistory", r -> orders(r, "company_id", false, o -> o.status.equals(COMPLETED)));
        routes.put("Order/OrderRequestResponse", this::respondToOrder);
        routes.put("Order/cancel_booking_order", this::cancelOrder);
        routes.put("Order/book_service_prise", this::completeOrder);
        // reviews, staff, help
        routes.put("Order/review", this::addReview);
        routes.put("Review/reviews", this::reviews);
        routes.put("Company/company_member_list", this::staffList);
        routes.put("Company/delete_member", this::deleteMember);
        routes.put("Review/need_help", this::help);
        routes.put("stub/answer_next", r -> { nextAnswers.put(r.get("path"), r); return ok("Armed"); });

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file = db.files.get(path);
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                String name = path.toLowerCase();
                ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, file.length);
                ex.getResponseBody().write(file);
                return;
            }
            Req fault = nextAnswers.remove(path);
            if (fault != null) {
                ex.getRequestBody().readAllBytes();
                byte[] out = fault.get("body").getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(Integer.parseInt(fault.get("status")), out.length == 0 ? -1 : out.length);
                ex.getResponseBody().write(out);
                return;
            }
            Map<String, Object> answer;
            try {
                Function<Req, Map<String, Object>> route = routes.get(path);
                if (route == null) System.out.println("stub server: unknown endpoint " + path);
                answer = route == null ? fail("Unknown endpoint " + path) : route.apply(new Req(ex, port));
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail("Bad request: " + e.getMessage());
            }
            byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    // ---- helpers ----

    private static Map<String, Object> ok(String message, Object... more) {
        Map<String, Object> m = obj("success", 1, "message", message);
        m.putAll(obj(more));
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return obj("success", 0, "message", message);
    }

    private static JsonArray array(String text) {
        JsonElement e = text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<String> ids(JsonObject json, String key) {
        List<String> out = new ArrayList<>();
        if (json.has(key) && json.get(key).isJsonArray())
            for (JsonElement e : json.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private static boolean isProvider(User u) {
        return u != null && (FREELANCER.equals(u.type) || STAFF.equals(u.type));
    }

    private List<Object> multi(List<User> accounts) {
        List<Object> out = new ArrayList<>();
        for (User u : accounts) out.add(obj("id", u.id, "user_type", u.type, "email", u.get("email")));
        return out;
    }

    private static final List<String> PROFILE_FIELDS = List.of("firstname", "lastname", "company_name", "reg_number",
            "address", "mobile", "dob", "gender", "about", "country_code", "phone_code", "experience",
            "current_workplace", "previous_workplace", "cancel_policy", "acceptance", "address_acceptance",
            "provider_address", "provider_latitude", "provider_longitude", "latitude", "longitude",
            "about_certificate", "show_position", "availability");

    /** Copies the profile fields a request carries onto the account; returns an error text or null. */
    private String apply(User u, Req r) {
        if (r.has("email") || u.get("email").isEmpty()) {
            String email = r.get("email").trim();
            if (email.isEmpty()) return "Please enter your email";
            User other = db.byEmailAndType(email, u.type);
            if (other != null && other != u) return "This email is already registered";
            u.f.put("email", email);
        }
        for (String k : PROFILE_FIELDS)
            if (r.has(k) && !(k.equals("availability") && r.get(k).isEmpty())) u.f.put(k, r.get(k));
        // service areas arrive as JSON text [{"area_address","area_lat","area_lng"}]; a pick of the provider's own
        // place is listed there too, so the first entry that is not that place is kept (else the first)
        for (String k : List.of("area", "customer_address")) {
            if (!r.has(k)) continue;
            JsonArray areas = array(r.get(k));
            JsonObject first = areas.size() > 0 ? areas.get(0).getAsJsonObject() : new JsonObject();
            for (JsonElement e : areas) {
                if (str(e.getAsJsonObject(), "area_address").equals(u.get("provider_address"))) continue;
                first = e.getAsJsonObject();
                break;
            }
            u.f.put("area_address", str(first, "area_address"));
            u.f.put("area_lat", str(first, "area_lat"));
            u.f.put("area_lng", str(first, "area_lng"));
        }
        if (r.has("service_rate")) setServices(u, array(r.get("service_rate")));
        List<Req.Upload> image = r.uploads("image");
        if (!image.isEmpty()) u.f.put("image", db.save("userimage", image.get(0)));
        return null;
    }

    /** Replaces the services a provider offers with [{"service_id","price","pricetype"}]. */
    private void setServices(User u, JsonArray rates) {
        u.services.clear();
        for (JsonElement e : rates) {
            JsonObject o = e.getAsJsonObject();
            String price = str(o, "price").isEmpty() ? "0" : str(o, "price");
            String type = str(o, "pricetype").isEmpty() ? "0" : str(o, "pricetype");
            if (db.service(str(o, "service_id")) != null) u.services.add(new Offer(str(o, "service_id"), price, type));
        }
    }

    /** Keeps uploaded certificates and work photos (part names may be numbered), skipping repeats. */
    private void addImages(User u, Req r) {
        for (Req.Upload up : r.uploads("certificate_image"))
            if (!db.holds("certificateimage", u.certificates, up.bytes))
                u.certificates.add(new Img(db.newId(), db.save("certificateimage", up)));
        for (Req.Upload up : r.uploads("work_image"))
            if (!db.holds("workimage", u.works, up.bytes)) u.works.add(new Img(db.newId(), db.save("workimage", up)));
    }

    // ---- accounts ----

    private Map<String, Object> login(Req r) {
        String email = r.get("email").trim(), password = r.get("password");
        if (email.isEmpty() || password.isEmpty()) return fail("Please enter your email and password");
        List<User> accounts = db.byEmail(email);
        if (accounts.isEmpty()) return fail("This email is not registered");
        List<User> matching = new ArrayList<>();
        for (User u : accounts) if (u.get("password").equals(password)) matching.add(u);
        if (matching.isEmpty()) return fail("Incorrect password");
        for (User u : matching) {
            u.f.put("device_token", r.get("device_token"));
            u.f.put("device_type", r.get("device_type"));
        }
        if (matching.size() > 1) return ok("This email has several accounts, please choose one", "multi_user", multi(matching));
        return ok("success", "data", db.loginData(matching.get(0), r.host));
    }

    private Map<String, Object> multiAccountLogin(Req r) {
        User u = db.users.get(r.get("id"));
        if (u == null) return fail("Account not found");
        u.f.put("device_token", r.get("device_token"));
        return ok("success", "data", db.loginData(u, r.host));
    }

    private Map<String, Object> forgotPassword(Req r) {
        List<User> accounts = new ArrayList<>();
        if ("MultiEmail".equals(r.get("tag"))) {
            User u = db.users.get(r.get("user_id"));
            if (u != null) accounts.add(u);
        } else {
            accounts = db.byEmail(r.get("email"));
        }
        if (accounts.isEmpty()) return fail("This email is not registered");
        if (accounts.size() > 1) return ok("This email has several accounts, please choose one", "multi_user", multi(accounts));
        User u = accounts.get(0);
        System.out.println("stub server: password reset link for " + u.get("email") + " (account " + u.id + ")");
        return ok("Please Check your Email inbox or spam");
    }

    private Map<String, Object> logout(Req r) {
        User u = db.users.get(r.get("user_id"));
        if (u == null) return fail("Account not found");
        u.f.remove("device_token");
        return ok("Logged out successfully");
    }

    private Map<String, Object> changePassword(Req r) {
        User u = db.users.get(r.get("id"));
        if (u == null) return fail("Account not found");
        if (!u.get("password").equals(r.get("old_password"))) return fail("Old password is incorrect");
        if (r.get("new_password").isEmpty()) return fail("Please enter a new password");
        if (!r.get("new_password").equals(r.get("confirm_password")))
            return fail("New password and confirm password do not match");
        u.f.put("password", r.get("new_password"));
        return ok("Password changed successfully");
    }

    private Map<String, Object> availability(Req r) {
        User u = db.users.get(r.get("id"));
        if (u == null) return fail("Account not found");
        if (!r.get("value").equals("1") && !r.get("value").equals("0")) return fail("Availability must be 1 or 0");
        u.f.put("availability", r.get("value"));
        return ok(r.get("value").equals("1") ? "You are available" : "You are not available", "data", db.loginData(u, r.host));
    }

    /** Switches between the freelancer ("1") and consumer ("2") accounts of one e-mail. */
    private Map<String, Object> switchTo(Req r) {
        boolean toProvider = "1".equals(r.get("switch_user_type"));
        String what = toProvider ? "freelancer" : "consumer";
        User current = db.byEmailAndType(r.get("email"), r.get("currenty_user_type"));
        User target = db.byEmailAndType(r.get("email"), toProvider ? FREELANCER : CUSTOMER);
        if (current == null) return fail("Account not found");
        if (target == null) return fail("Please Sign Up! User is not found as a " + what);
        if (!target.get("password").equals(current.get("password")))
            return ok("Please Enter password! User is found as a " + what);
        return ok("Switched to your " + what + " account", "data", db.loginData(target, r.host));
    }

    private Map<String, Object> getSettings(Req r) {
        User u = db.users.get(r.get("user_id"));
        if (u == null) return fail("Account not found");
        return ok("success", "data", obj("id", u.id, "is_sms", u.get("is_sms"), "is_email", u.get("is_email")));
    }

    private Map<String, Object> setSettings(Req r) {
        User u = db.users.get(r.get("id"));
        if (u == null) return fail("Account not found");
        if (r.has("isSms")) u.f.put("is_sms", r.get("isSms"));
        if (r.has("isEmail")) u.f.put("is_email", r.get("isEmail"));
        return ok("Settings saved");
    }

    // ---- sign-up and profiles ----

    private Map<String, Object> signUp(Req r, String type) {
        if (!List.of(FREELANCER, CUSTOMER, COMPANY, STAFF).contains(type)) return fail("Unknown account type");
        if (r.get("password").isEmpty()) return fail("Please enter a password");
        if (r.has("confirm_password") && !r.get("confirm_password").equals(r.get("password")))
            return fail("Password and confirm password do not match");
        if (STAFF.equals(type)) {
            User company = db.users.get(r.get("company_id"));
            if (company == null || !COMPANY.equals(company.type)) return fail("Company not found");
        }
        User u = new User(db.newId(), type);
        u.f.putAll(Map.of("availability", "1", "is_sms", "1", "is_email", "1"));
        String error = apply(u, r);
        if (error != null) return fail(error);
        for (String k : List.of("password", "company_id", "device_token", "device_type")) u.f.put(k, r.get(k));
        addImages(u, r);
        db.users.put(u.id, u);
        return ok("Registration successful", "data", db.loginData(u, r.host));
    }

    private Map<String, Object> updateProfile(Req r) {
        User u = db.users.get(r.get("user_id"));
        if (u == null) return fail("Account not found");
        String error = apply(u, r);
        if (error != null) return fail(error);
        return ok("Profile updated successfully", "data", db.loginData(u, r.host));
    }

    private Map<String, Object> updateWorkplace(Req r) {
        User u = db.users.get(r.get("provider_id"));
        if (u == null) return fail("Account not found");
        apply(u, r);
        return ok("Profile updated successfully", "data", db.loginData(u, r.host));
    }

    private Map<String, Object> updateServices(Req r) {
        User u = db.users.get(r.get("user_id"));
        if (!isProvider(u)) return fail("Provider not found");
        setServices(u, r.json.has("ActualService") ? r.json.getAsJsonArray("ActualService") : new JsonArray());
        return ok("Services updated successfully");
    }

    private Map<String, Object> profileGet(Req r) {
        User u = db.users.get(r.get("user_id"));
        if (u == null) return fail("Account not found");
        return ok("success", "data", db.profile(u, r.host, List.of()));
    }

    private Map<String, Object> addCertificates(Req r) {
        User u = db.users.get(r.get("user_id"));
        if (u == null) return fail("Account not found");
        if (!r.get("about_certificate").isEmpty()) u.f.put("about_certificate", r.get("about_certificate"));
        addImages(u, r);
        return ok("Uploaded successfully");
    }

    private Map<String, Object> deleteImage(Req r) {
        User u = db.users.get(r.get("user_id"));
        if (u == null) return fail("Account not found");
        for (List<Img> list : List.of(u.certificates, u.works)) {
            for (Img i : list) {
                if (!i.id.equals(r.get("image_id"))) continue;
                list.remove(i);
                db.files.remove((list == u.works ? "workimage/" : "certificateimage/") + i.file);
                return ok("Image deleted successfully");
            }
        }
        return fail("Image not found");
    }

    // ---- catalogue and search ----

    private Map<String, Object> catalogue(Req r) {
        List<Object> categories = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, String> c : db.catalogue) {
            if (seen.contains(c.get("category"))) continue;
            seen.add(c.get("category"));
            categories.add(obj("category", c.get("category")));
        }
        return ok("success", "category", categories, "data", db.catalogue);
    }

    private Map<String, Object> addCategory(Req r) {
        String category = r.get("category").trim(), sub = r.get("subCategory").trim();
        if (category.isEmpty() || sub.isEmpty()) return fail("Please enter a category and a sub-category");
        Map<String, String> entry = null;
        for (Map<String, String> c : db.catalogue)
            if (c.get("category").equalsIgnoreCase(category) && c.get("sub_category").equalsIgnoreCase(sub)) entry = c;
        if (entry == null) {
            entry = Map.of("id", db.newId(), "category", category, "sub_category", sub);
            db.catalogue.add(entry);
        }
        return ok("Service added", "data", obj("id", entry.get("id"), "category", entry.get("category"),
                "sub_category", entry.get("sub_category"), "price", "0", "price_type", "0"));
    }

    /** Available providers (freelancers and staff) offering any of services_id, with those services. */
    private Map<String, Object> search(Req r) {
        List<String> wanted = ids(r.json, "services_id");
        if (wanted.isEmpty()) return fail("Please select at least one service");
        List<Object> found = new ArrayList<>();
        for (User u : db.users.values()) {
            if (!isProvider(u) || !u.get("availability").equals("1") || u.id.equals(r.get("customer_id"))) continue;
            if (!db.offers(u, wanted).isEmpty()) found.add(db.providerCard(u, r.host, wanted));
        }
        if (found.isEmpty()) return fail("No service provider is available for the selected services");
        return ok("success", "data", found);
    }

    private Map<String, Object> providerDetail(Req r) {
        User u = db.users.get(r.get("user_id"));
        if (u == null) return fail("Provider not found");
        return ok("success", "data", db.profile(u, r.host, ids(r.json, "service_id")));
    }

    // ---- orders ----

    private Map<String, Object> book(Req r) {
        User provider = db.users.get(r.get("provider_id"));
        if (!isProvider(provider)) return fail("Provider not found");
        if (db.users.get(r.get("customer_id")) == null) return fail("Customer not found");
        Order o = new Order();
        if (r.json.has("order_service"))
            for (JsonElement e : r.json.getAsJsonArray("order_service")) {
                JsonObject s = e.getAsJsonObject();
                String price = str(s, "price").isEmpty() ? "0" : str(s, "price");
                if (db.service(str(s, "service_id")) != null)
                    o.lines.add(new Offer(str(s, "service_id"), price, str(s, "price_type")));
            }
        if (o.lines.isEmpty()) return fail("Please select at least one service");
        if (r.get("date").isEmpty() || r.get("time").isEmpty()) return fail("Please choose a date and time");
        o.id = db.newId();
        o.customerId = r.get("customer_id");
        o.providerId = provider.id;
        o.date = r.get("date");
        o.time = r.get("time");
        o.addressType = r.get("address_type");
        o.address = r.get("address").isEmpty() ? provider.get("provider_address") : r.get("address");
        o.lat = r.get("lat");
        o.lng = r.get("lng");
        o.billAmount = r.get("bill_amount");
        // a provider with instant acceptance ("0") takes the booking at once; others get a request
        o.status = "0".equals(provider.get("acceptance")) ? ACCEPTED : PENDING;
        db.orders.put(o.id, o);
        return ok(o.status.equals(ACCEPTED) ? "Your booking is confirmed" : "Your booking request has been sent");
    }

    /** One role's order list: the customer's (by user_id), a provider's (provider_id) or a company's (company_id). */
    private Map<String, Object> orders(Req r, String key, boolean forCustomer, Predicate<Order> state) {
        String id = r.get(key);
        if (db.users.get(id) == null) return fail("Account not found");
        List<Object> rows = new ArrayList<>();
        for (Order o : db.orders.values()) {
            User provider = db.users.get(o.providerId);
            boolean mine = key.equals("user_id") ? o.customerId.equals(id)
                    : key.equals("provider_id") ? o.providerId.equals(id)
                    : o.providerId.equals(id) || (provider != null && provider.get("company_id").equals(id));
            if (mine && state.test(o)) rows.add(db.row(o, forCustomer, r.host));
        }
        return ok("success", "data", rows);
    }

    /** Accept ("1") or reject/cancel ("2") by the provider or the provider's company. */
    private Map<String, Object> respondToOrder(Req r) {
        Order o = db.orders.get(r.get("order_id"));
        if (o == null) return fail("Order not found");
        User provider = db.users.get(o.providerId);
        String actor = r.get("freelancer_id");
        if (!o.providerId.equals(actor) && (provider == null || !provider.get("company_id").equals(actor)))
            return fail("This order is not yours");
        if ("1".equals(r.get("status"))) {
            if (!o.status.equals(PENDING)) return fail("This request is no longer pending");
            o.status = ACCEPTED;
            return ok("Order accepted");
        }
        if (!"2".equals(r.get("status"))) return fail("Unknown status");
        if (!o.status.equals(PENDING) && !o.status.equals(ACCEPTED)) return fail("This order can no longer be cancelled");
        boolean wasPending = o.status.equals(PENDING);
        o.status = CANCELLED;
        o.cancelBy = r.get("cancelby");
        return ok(wasPending ? "Order rejected" : "Order cancelled");
    }

    private Map<String, Object> cancelOrder(Req r) {
        Order o = db.orders.get(r.get("order_id"));
        if (o == null) return fail("Order not found");
        if (!o.status.equals(PENDING) && !o.status.equals(ACCEPTED)) return fail("This order can no longer be cancelled");
        o.status = CANCELLED;
        o.cancelBy = r.has("cancelby") ? r.get("cancelby") : "Cancel By Customer";
        return ok("Your booking has been cancelled");
    }

    private Map<String, Object> completeOrder(Req r) {
        Order o = db.orders.get(r.get("order_id"));
        if (o == null) return fail("Order not found");
        if (!o.status.equals(ACCEPTED)) return fail("Only an accepted booking can be completed");
        o.status = COMPLETED;
        return ok("Service completed");
    }

    // ---- reviews, staff, help ----

    private Map<String, Object> addReview(Req r) {
        Order o = db.orders.get(r.get("order_id"));
        String reviewer = r.get("customer_id"), target = r.get("provider_id");
        if (o == null) return fail("Order not found");
        if (db.users.get(reviewer) == null || db.users.get(target) == null) return fail("Account not found");
        if (!o.status.equals(COMPLETED)) return fail("Only a completed order can be reviewed");
        for (Review x : db.reviews)
            if (x.orderId.equals(o.id) && x.reviewerId.equals(reviewer)) return fail("You have already reviewed this order");
        float rating;
        try {
            rating = Math.max(0f, Math.min(5f, Float.parseFloat(r.get("rating"))));
        } catch (NumberFormatException e) {
            return fail("Please give a rating");
        }
        Review v = new Review();
        v.id = db.newId();
        v.reviewerId = reviewer;
        v.targetId = target;
        v.orderId = o.id;
        v.comment = r.get("comment");
        v.type = r.get("type");
        v.rating = rating;
        db.reviews.add(v);
        return ok("Thank you for your review");
    }

    private Map<String, Object> reviews(Req r) {
        if (db.users.get(r.get("provider_id")) == null) return fail("Provider not found");
        List<Object> list = new ArrayList<>();
        for (Review v : db.reviews) {
            if (!v.targetId.equals(r.get("provider_id"))) continue;
            User by = db.users.get(v.reviewerId);
            list.add(0, obj("id", v.id, "first_name", by == null ? "" : by.get("firstname"),
                    "last_name", by == null ? "" : by.get("lastname"), "comment", v.comment,
                    "user_image", Store.userImage(by, r.host), "rating", String.valueOf(v.rating)));
        }
        return ok("success", "reviews", list);
    }

    private Map<String, Object> staffList(Req r) {
        User company = db.users.get(r.get("company_id"));
        if (company == null || !COMPANY.equals(company.type)) return fail("Company not found");
        List<Object> list = new ArrayList<>();
        for (User u : db.users.values())
            if (STAFF.equals(u.type) && u.get("company_id").equals(company.id)) list.add(db.staff(u, r.host));
        return ok("success", "data", list);
    }

    private Map<String, Object> deleteMember(Req r) {
        User u = db.users.get(r.get("member_id"));
        if (u == null || !STAFF.equals(u.type)) return fail("Staff member not found");
        db.users.remove(u.id);
        for (Order o : db.orders.values())
            if (o.providerId.equals(u.id) && (o.status.equals(PENDING) || o.status.equals(ACCEPTED))) {
                o.status = CANCELLED;
                o.cancelBy = "Cancel By Provider";
            }
        return ok("Staff member deleted");
    }

    private Map<String, Object> help(Req r) {
        if (r.get("message").trim().isEmpty()) return fail("Please write your message");
        db.helpMessages.add(Map.of("user_id", r.get("user_id"), "user_name", r.get("user_name"),
                "contact", r.get("contact"), "message", r.get("message")));
        System.out.println("stub server: help message from " + r.get("user_name") + ": " + r.get("message"));
        return ok("Your message has been sent to our support team");
    }
}
