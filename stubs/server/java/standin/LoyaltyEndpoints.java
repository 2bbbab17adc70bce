// Stand-in for the loyalty programme's enrolment services: the ALMS enrolment calls (master data,
// states, cities, enrolMember) and the membership calls of enrolment and activation (one-time codes,
// new members, security questions, personal details, account activation). Answers come from the
// request, stubs/server/data/loyalty/*.json and the members of stubs/server/data/session/members.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class LoyaltyEndpoints {
    private static final String ALMS = "/merciClientWS/alms/";
    private static final Map<StandInServer, LoyaltyEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** A one-time code waiting to be checked. */
    private record PendingCode(String code, int attemptsLeft) {
    }

    private final StandInServer server;
    /** One-time codes sent and not yet used: person id to code. */
    private final Map<String, PendingCode> pendingCodes = new ConcurrentHashMap<>();
    /** Codes sent so far per person, which makes each new code differ from the last. */
    private final Map<String, AtomicInteger> codesSent = new ConcurrentHashMap<>();
    /** Members enrolled since the server started: card number to their details. */
    private final Map<String, JsonObject> enrolled = new ConcurrentHashMap<>();
    /** Saved security answers: card number to (question id, answer). */
    private final Map<String, JsonObject> securityAnswers = new ConcurrentHashMap<>();
    /** Personal details saved through UpdatePersonal: card number to the saved fields. */
    private final Map<String, JsonObject> updatedDetails = new ConcurrentHashMap<>();
    /** Cards whose account has been activated. */
    private final Map<String, Boolean> activated = new ConcurrentHashMap<>();
    private final AtomicInteger enrolments = new AtomicInteger();

    private LoyaltyEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        LoyaltyEndpoints e = new LoyaltyEndpoints(s);
        BY_SERVER.put(s, e);
        s.route(ALMS + "config", e::config);
        s.route(ALMS + "stateByCountry", e::states);
        s.route(ALMS + "cityByCountryState", e::cities);
        s.route(ALMS + "enrollMember", e::enrollMember);
        s.route("/membership/enrollment", e::enrollment);
        s.route("/membership/registration", e::registration);
        s.route("/membership/otp-outbox", e::otpOutbox);
    }

    /**
     * A member enrolled here, in the shape of session/members.json (USER_ID, PERSON_ID, profile; the
     * password is kept by PasswordEndpoints), for the login: null when no member enrolled with the
     * e-mail address or card number [id].
     */
    static JsonObject loginMember(StandInServer s, String id) {
        LoyaltyEndpoints e = BY_SERVER.get(s);
        JsonObject m = e == null ? null : e.enrolled.containsKey(id) ? e.enrolled.get(id) : e.enrolledBy(id);
        if (m == null) return null;
        JsonObject profile = new JsonObject();
        profile.addProperty("USER_ID", str(m, "emailAddress"));
        profile.addProperty("EMAIL", str(m, "emailAddress"));
        profile.addProperty("NUMBER_OF_PROFILES", "1");
        profile.addProperty("TYPE_1", "ADT");
        profile.addProperty("TITLE_1", str(m, "title"));
        profile.addProperty("FIRST_NAME_1", str(m, "firstName"));
        profile.addProperty("LAST_NAME_1", str(m, "lastName"));
        profile.addProperty("NATIONALITY_1", str(m, "nationality"));
        profile.addProperty("CONTACT_POINT_EMAIL_1", str(m, "emailAddress"));
        profile.addProperty("PREF_AIR_FREQ_NUMBER_1_1", str(m, "activeCardNo"));
        profile.addProperty("CONTACT_POINT_MOBILE_1", str(m, "mobile"));
        JsonObject member = new JsonObject();
        member.addProperty("USER_ID", str(m, "emailAddress"));
        member.addProperty("PERSON_ID", Integer.parseInt(str(m, "personID")));
        member.add("profile", profile);
        return member;
    }

    /**
     * The Types of POST /membership/managepassword that belong to enrolment (GetSecurityMaster,
     * AddSecurityQuestion, UpdatePersonal), for the handler of that route once it has checked the
     * key and the channel.
     */
    static StandInServer.Reply managePassword(StandInServer s, String type, JsonObject body) throws IOException {
        LoyaltyEndpoints e = BY_SERVER.get(s);
        if (e == null) return message(400, "Unsupported Type '" + type + "'");
        JsonObject inner = obj(body, type);
        if (inner == null) return nok(type + " missing");
        return switch (type) {
            case "GetSecurityMaster" -> e.securityMaster(inner);
            case "AddSecurityQuestion" -> e.addSecurityQuestion(inner);
            case "UpdatePersonal" -> e.updatePersonal(inner);
            default -> message(400, "Unsupported Type '" + type + "'");
        };
    }

    // --- GET /merciClientWS/alms/config?LANGUAGE&SITE[&ENV]: the enrolment master data

    private StandInServer.Reply config(StandInServer.Request r) throws IOException {
        JsonObject config = data("loyalty/alms-config.json");
        String problem = checkSite(r, config);
        if (problem != null) return nok(problem);
        String lang = language(r, config);
        JsonObject out = ok();
        out.addProperty("site", r.query().getOrDefault("SITE", "").toUpperCase(Locale.ROOT));
        out.addProperty("language", lang);
        out.add("titles", choices(config.getAsJsonArray("titles"), lang, config));
        out.add("suffixes", choices(config.getAsJsonArray("suffixes"), lang, config));
        out.add("genders", choices(config.getAsJsonArray("genders"), lang, config));
        JsonArray countries = choices(config.getAsJsonArray("countries"), lang, config);
        out.add("countries", countries);
        out.add("nationalities", countries.deepCopy());
        // The phone-country field shows "<country> (+<code>)" and keeps the dialling code as name
        JsonArray phoneCountries = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("code", translated(c.getAsJsonObject("name"), lang, config) + " (+" + str(c, "dialCode") + ")");
            item.addProperty("name", str(c, "dialCode"));
            phoneCountries.add(item);
        }
        out.add("phoneCountries", phoneCountries);
        out.add("passwordValidation", config.getAsJsonObject("passwordValidation").deepCopy());
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- GET /merciClientWS/alms/stateByCountry?COUNTRY&LANGUAGE&SITE[&ENV]

    private StandInServer.Reply states(StandInServer.Request r) throws IOException {
        JsonObject config = data("loyalty/alms-config.json");
        String problem = checkSite(r, config);
        if (problem == null) problem = checkCountry(r, config);
        if (problem != null) return nok(problem);
        String country = r.query().get("COUNTRY").toUpperCase(Locale.ROOT);
        JsonElement states = data("loyalty/states.json").get(country);
        // A country without states is refused, and the page then loads its cities by country.
        if (states == null) return nok("No states in " + country);
        JsonObject out = ok();
        out.add("stateList", sortedByName(states.getAsJsonArray()));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- GET /merciClientWS/alms/cityByCountryState?COUNTRY[&STATE]&LANGUAGE&SITE[&ENV]

    private StandInServer.Reply cities(StandInServer.Request r) throws IOException {
        JsonObject config = data("loyalty/alms-config.json");
        String problem = checkSite(r, config);
        if (problem == null) problem = checkCountry(r, config);
        if (problem != null) return nok(problem);
        String country = r.query().get("COUNTRY").toUpperCase(Locale.ROOT);
        String state = r.query().getOrDefault("STATE", "").trim().toUpperCase(Locale.ROOT);
        JsonObject byState = obj(data("loyalty/cities.json"), country);
        JsonArray list = new JsonArray();
        if (!state.isEmpty()) {
            JsonElement cities = byState == null ? null : byState.get(state);
            if (cities == null) return nok("No state '" + state + "' in " + country);
            list.addAll(cities.getAsJsonArray());
        } else if (byState != null) {
            for (Map.Entry<String, JsonElement> e : byState.entrySet()) list.addAll(e.getValue().getAsJsonArray());
        }
        JsonObject out = ok();
        out.add("cityList", sortedByName(list));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /merciClientWS/alms/enrollMember {personId, persons[], email, phone, profile}

    private StandInServer.Reply enrollMember(StandInServer.Request r) throws IOException {
        if (!"POST".equalsIgnoreCase(r.method())) return message(405, "POST only");
        JsonObject body = body(r);
        if (body == null) return nok("The body must be a JSON object");
        String personId = str(body, "personId");
        String email = str(body, "email").trim();
        if (personId.isEmpty() && email.isEmpty()) return nok("Give a person id or an e-mail address");
        if (!personId.isEmpty() && memberBy("personID", personId) == null) return nok("No person with id '" + personId + "'");
        if (!email.isEmpty()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return nok("'" + email + "' is not an e-mail address");
            if (memberBy("emailAddress", email) != null || enrolledBy(email) != null) return nok("A member with the e-mail address " + email + " exists already");
        }
        JsonObject profile = obj(body, "profile");
        if (profile != null) {
            // An enrolment with the member's profile creates the member; its id is the new card number.
            Object enrolledOrFailure = enrol(enrolmentFields(profile, email.isEmpty() ? str(first(profile, "emails"), "email") : email));
            if (enrolledOrFailure instanceof String failure) return nok(failure);
            JsonObject out = ok();
            out.addProperty("id", str((JsonObject) enrolledOrFailure, "activeCardNo"));
            return StandInServer.Reply.json(200, out.toString());
        }
        JsonObject enrolment = data("loyalty/enrolment.json");
        JsonObject out = ok();
        out.addProperty("id", str(enrolment, "enrolmentIdPrefix") + String.format(Locale.ROOT, "%06d", enrolments.incrementAndGet()));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- GET /membership/otp-outbox?personId: the code in the last e-mail sent to the person and not yet used

    private StandInServer.Reply otpOutbox(StandInServer.Request r) {
        PendingCode pending = pendingCodes.get(r.query().getOrDefault("personId", ""));
        if (pending == null) return message(404, "No code is waiting for this person");
        JsonObject out = new JsonObject();
        out.addProperty("code", pending.code());
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /membership/enrollment {Channel, Type: SentOTP | ValidateOTP | EnrollMembers, <Type>: {...}}

    private StandInServer.Reply enrollment(StandInServer.Request r) throws IOException {
        JsonObject body = membershipBody(r);
        if (body == null) return checkMembership(r);
        String type = str(body, "Type");
        JsonObject inner = obj(body, type);
        if (inner == null) return nok(type.isEmpty() ? "Type missing" : type + " missing");
        return switch (type) {
            case "SentOTP" -> sendCode(inner);
            case "ValidateOTP" -> validateCode(inner);
            case "EnrollMembers" -> enrollMembers(inner);
            default -> message(400, "Unsupported Type '" + type + "'");
        };
    }

    private StandInServer.Reply sendCode(JsonObject in) throws IOException {
        JsonObject otp = data("loyalty/otp.json");
        String personId = str(in, "personId");
        JsonObject member = memberBy("personID", personId);
        String failure = null;
        if (member == null) failure = "No member with person id '" + personId + "'";
        else if (!contains(otp.getAsJsonArray("eventCodes"), str(in, "EventCode"))) failure = "Unknown event '" + str(in, "EventCode") + "'";
        else if (!contains(otp.getAsJsonArray("deliveryChannels"), str(in, "dliveryChannelCode"))) failure = "Unknown delivery channel '" + str(in, "dliveryChannelCode") + "'";
        else if (!str(in, "mobileOrEmail").trim().equalsIgnoreCase(str(member, "emailAddress"))) failure = "The e-mail address is not the member's";
        JsonObject meta = new JsonObject();
        if (failure != null) {
            meta.addProperty("status", "failure");
            meta.addProperty("message", failure);
        } else {
            int n = codesSent.computeIfAbsent(personId, k -> new AtomicInteger()).incrementAndGet();
            String code = code(str(otp, "secret"), personId + ":" + n, otp.get("digits").getAsInt());
            pendingCodes.put(personId, new PendingCode(code, 3));
            System.out.println("[stand-in] one-time code for person " + personId + ": " + code);
            meta.addProperty("status", "success");
            meta.addProperty("message", "A code was sent to " + maskEmail(str(member, "emailAddress")));
        }
        JsonObject inner = new JsonObject();
        inner.add("metaData", meta);
        JsonObject out = ok();
        out.add("SentOTP", inner);
        return StandInServer.Reply.json(200, out.toString());
    }

    private StandInServer.Reply validateCode(JsonObject in) {
        String personId = str(in, "personId");
        String typed = str(in, "OtpValue").trim();
        PendingCode pending = pendingCodes.get(personId);
        String failure = null;
        if (pending == null) failure = "No code is waiting for this member. Ask for a new one";
        else if (!pending.code().equals(typed)) {
            if (pending.attemptsLeft() <= 1) {
                pendingCodes.remove(personId);
                failure = "The code is not correct. Ask for a new one";
            } else {
                pendingCodes.put(personId, new PendingCode(pending.code(), pending.attemptsLeft() - 1));
                failure = "The code is not correct";
            }
        }
        JsonObject inner = new JsonObject();
        if (failure != null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", failure);
            inner.add("ErrorMessage", error);
        } else {
            pendingCodes.remove(personId);
            JsonObject data = new JsonObject();
            data.addProperty("personId", personId);
            data.addProperty("verified", true);
            inner.add("data", data);
        }
        JsonObject out = ok();
        out.add("ValidateOTP", inner);
        return StandInServer.Reply.json(200, out.toString());
    }

    private StandInServer.Reply enrollMembers(JsonObject in) throws IOException {
        Object enrolledOrFailure = enrol(in);
        JsonObject inner = new JsonObject();
        if (enrolledOrFailure instanceof String failure) {
            JsonObject error = new JsonObject();
            error.addProperty("message", failure);
            inner.add("ErrorMessage", error);
        } else {
            JsonObject item = new JsonObject();
            item.add("content", ((JsonObject) enrolledOrFailure).deepCopy());
            JsonArray data = new JsonArray();
            data.add(item);
            inner.add("data", data);
        }
        JsonObject out = ok();
        // The reply comes under the request's Type, EnrollMembers.
        out.add("EnrollMembers", inner);
        return StandInServer.Reply.json(200, out.toString());
    }

    /**
     * Checks the new member's details [in] (the EnrollMembers fields) and enrols them with their
     * password: the new member, or why they can't be enrolled.
     */
    private Object enrol(JsonObject in) throws IOException {
        JsonObject enrolment = data("loyalty/enrolment.json");
        JsonObject config = data("loyalty/alms-config.json");
        String failure = null;
        for (JsonElement field : enrolment.getAsJsonArray("required")) {
            if (str(in, field.getAsString()).trim().isEmpty()) {
                failure = "'" + field.getAsString() + "' is required";
                break;
            }
        }
        String email = str(in, "emailAddress").trim();
        if (failure == null && (memberBy("emailAddress", email) != null || enrolledBy(email) != null)) {
            failure = "A member with the e-mail address " + email + " exists already";
        }
        if (failure == null && !Pattern.compile(str(config.getAsJsonObject("passwordValidation"), "regex")).matcher(str(in, "password")).matches()) {
            failure = "The password does not meet the password rules";
        }
        if (failure == null) {
            try {
                int age = Period.between(LocalDate.parse(str(in, "dob")), LocalDate.now()).getYears();
                if (age < enrolment.get("minimumAge").getAsInt()) failure = "Members must be at least " + enrolment.get("minimumAge").getAsInt() + " years old";
            } catch (DateTimeParseException e) {
                failure = "'dob' must be a date (yyyy-MM-dd)";
            }
        }
        for (String key : new String[] {"nationality", "countryCode"}) {
            String code = str(in, key);
            if (failure == null && !code.isEmpty() && country(config, code) == null) failure = "Unknown country code '" + code + "' in '" + key + "'";
        }
        String isd = str(in, "isdCode").replaceAll("\\D", "");
        if (failure == null && !str(in, "contactNo").isEmpty() && isd.isEmpty()) failure = "The phone number has no dialling code";
        if (failure != null) return failure;
        String card = str(enrolment, "cardPrefix") + String.format(Locale.ROOT, "%05d", enrolments.incrementAndGet());
        JsonObject member = new JsonObject();
        member.addProperty("activeCardNo", card);
        member.addProperty("activeStatus", "P");
        for (String key : new String[] {"title", "firstName", "lastName", "nameSuffix", "emailAddress", "nationality", "countryCode"}) {
            member.addProperty(key, str(in, key));
        }
        member.addProperty("birthDate", str(in, "dob"));
        member.addProperty("mobile", str(in, "contactNo").isEmpty() ? "" : isd + str(in, "contactNo"));
        member.addProperty("personID", String.valueOf(200000 + enrolments.get()));
        enrolled.put(card, member);
        PasswordEndpoints.setPassword(server, email, str(in, "password"));
        return member;
    }

    /**
     * The EnrollMembers fields of the profile an ALMS enrolment carries (the form's UserData: title,
     * countries and nationality by name or code, the password as the suffix of type PIN_NUMBER).
     */
    private JsonObject enrolmentFields(JsonObject profile, String email) throws IOException {
        JsonObject config = data("loyalty/alms-config.json");
        JsonObject in = new JsonObject();
        in.addProperty("title", codeOf(config.getAsJsonArray("titles"), str(profile, "title")));
        in.addProperty("firstName", str(profile, "firstName"));
        in.addProperty("lastName", str(profile, "lastName"));
        in.addProperty("nameSuffix", codeOf(config.getAsJsonArray("suffixes"), str(profile, "suffix")));
        in.addProperty("emailAddress", email);
        in.addProperty("nationality", codeOf(config.getAsJsonArray("countries"), str(profile, "nationality")));
        in.addProperty("countryCode", codeOf(config.getAsJsonArray("countries"), str(first(profile, "addresses"), "country")));
        in.addProperty("isdCode", str(first(profile, "phones"), "isdCode"));
        in.addProperty("contactNo", str(first(profile, "phones"), "phoneNumber"));
        in.addProperty("dob", str(profile, "birthDate"));
        JsonElement suffixes = profile.get("suffixes");
        for (JsonElement e : suffixes != null && suffixes.isJsonArray() ? suffixes.getAsJsonArray() : new JsonArray()) {
            if ("PIN_NUMBER".equals(str(e.getAsJsonObject(), "type"))) in.addProperty("password", str(e.getAsJsonObject(), "code"));
        }
        return in;
    }

    /** The code of the entry whose code or name (in any language) is [value]; [value] itself when none is. */
    private static String codeOf(JsonArray entries, String value) {
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            boolean named = false;
            for (Map.Entry<String, JsonElement> name : entry.getAsJsonObject("name").entrySet()) named |= name.getValue().getAsString().equalsIgnoreCase(value);
            if (named || str(entry, "code").equalsIgnoreCase(value)) return str(entry, "code");
        }
        return value;
    }

    private static JsonObject first(JsonObject parent, String key) {
        JsonElement list = parent.get(key);
        return list != null && list.isJsonArray() && !list.getAsJsonArray().isEmpty() ? list.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
    }

    // --- POST /membership/registration {Channel, Type: ActivateAccount, ActivateAccount: {...}}

    private StandInServer.Reply registration(StandInServer.Request r) throws IOException {
        JsonObject body = membershipBody(r);
        if (body == null) return checkMembership(r);
        String type = str(body, "Type");
        if (!"ActivateAccount".equals(type)) return message(400, "Unsupported Type '" + type + "'");
        JsonObject in = obj(body, type);
        if (in == null) return nok("ActivateAccount missing");
        JsonObject config = data("loyalty/alms-config.json");
        String card = str(in, "activeCardNo").trim();
        JsonObject member = memberBy("activeCardNo", card);
        String response;
        if (member == null) response = "No member with card " + card;
        else if (!str(member, "personID").equals(str(in, "personID").trim())) response = "The person id does not match the card";
        else if (!str(member, "emailAddress").equalsIgnoreCase(str(in, "email").trim())) response = "The e-mail address does not match the card";
        else if (!datePart(str(member, "birthDate")).equals(datePart(str(in, "dateOfBirth")))) response = "The date of birth does not match the card";
        else if (!Pattern.compile(str(config.getAsJsonObject("passwordValidation"), "regex")).matcher(str(in, "password")).matches()) response = "The password does not meet the password rules";
        else if (activated.putIfAbsent(card, Boolean.TRUE) != null) response = "The account is already active";
        else {
            response = "Account activated successfully";
            PasswordEndpoints.setPassword(server, str(member, "emailAddress"), str(in, "password"));
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("Response", response);
        JsonObject out = ok();
        out.add("ActivateAccount", inner);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- managepassword Types

    private StandInServer.Reply securityMaster(JsonObject in) throws IOException {
        String status = str(in, "status").isEmpty() ? "Y" : str(in, "status");
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement e : data("loyalty/security-questions.json").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (status.equalsIgnoreCase(str(q, "status"))) questions.add(q);
        }
        switch (str(in, "orderBy")) {
            case "1" -> questions.sort(Comparator.comparingInt(q -> Integer.parseInt(str(q, "questionId"))));
            case "2" -> questions.sort(Comparator.comparing(q -> str(q, "question")));
            default -> { }
        }
        JsonArray data = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject item = new JsonObject();
            item.addProperty("questionId", str(q, "questionId"));
            item.addProperty("question", str(q, "question"));
            data.add(item);
        }
        JsonObject inner = new JsonObject();
        inner.add("data", data);
        JsonObject out = ok();
        out.add("GetSecurityMaster", inner);
        return StandInServer.Reply.json(200, out.toString());
    }

    private StandInServer.Reply addSecurityQuestion(JsonObject in) throws IOException {
        String card = str(in, "activeCardNumber").trim();
        String questionId = str(in, "questionId").trim();
        String answer = str(in, "answer").trim();
        boolean known = false;
        for (JsonElement e : data("loyalty/security-questions.json").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            known |= str(q, "questionId").equals(questionId) && "Y".equalsIgnoreCase(str(q, "status"));
        }
        String response;
        if (memberBy("activeCardNo", card) == null) response = "No member with card " + card;
        else if (!known) response = "No security question " + questionId;
        else if (answer.length() < 2) response = "The answer must have at least 2 characters";
        else {
            JsonObject saved = new JsonObject();
            saved.addProperty("questionId", questionId);
            saved.addProperty("answer", answer);
            securityAnswers.put(card, saved);
            response = "Saved successfully";
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("response", response);
        JsonObject out = ok();
        out.add("AddSecurityQuestion", inner);
        return StandInServer.Reply.json(200, out.toString());
    }

    private StandInServer.Reply updatePersonal(JsonObject in) throws IOException {
        JsonObject config = data("loyalty/alms-config.json");
        String card = str(in, "activeCardNo").trim();
        JsonObject member = memberBy("activeCardNo", card);
        String failure = null;
        if (member == null) failure = "No member with card " + card;
        else if (!str(member, "personID").equals(str(in, "personID").trim())) failure = "The person id does not match the card";
        else if (str(in, "firstName").trim().isEmpty() || str(in, "lastName").trim().isEmpty()) failure = "First and last name are required";
        else if (!str(in, "title").isEmpty() && !hasCode(config.getAsJsonArray("titles"), str(in, "title"))) failure = "Unknown title '" + str(in, "title") + "'";
        else if (!str(in, "nameSuffix").isEmpty() && !hasCode(config.getAsJsonArray("suffixes"), str(in, "nameSuffix"))) failure = "Unknown suffix '" + str(in, "nameSuffix") + "'";
        else {
            for (String key : new String[] {"nationality", "countryOfResidence"}) {
                String code = str(in, key);
                if (failure == null && !code.isEmpty() && country(config, code) == null) failure = "Unknown country code '" + code + "' in '" + key + "'";
            }
        }
        JsonObject inner = new JsonObject();
        if (failure != null) {
            JsonObject error = new JsonObject();
            error.addProperty("ErrorMessage", failure);
            inner.add("Response", error);
        } else {
            updatedDetails.put(card, in.deepCopy());
            inner.addProperty("Response", "Saved successfully");
        }
        JsonObject out = ok();
        out.add("UpdatePersonal", inner);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- helpers

    /** The request's body when its x-api-key and Channel are the membership service's; else null. */
    private JsonObject membershipBody(StandInServer.Request r) throws IOException {
        JsonObject config = data("session/membership.json");
        if (!str(config, "apiKey").equals(r.headers().getOrDefault("x-api-key", ""))) return null;
        JsonObject body = body(r);
        if (body == null || !str(config, "channel").equals(str(body, "Channel"))) return null;
        return body;
    }

    /** Why [membershipBody] refused the request. */
    private StandInServer.Reply checkMembership(StandInServer.Request r) throws IOException {
        JsonObject config = data("session/membership.json");
        if (!str(config, "apiKey").equals(r.headers().getOrDefault("x-api-key", ""))) return message(403, "Wrong x-api-key");
        JsonObject body = body(r);
        if (body == null) return message(400, "Body must be JSON");
        return message(400, "Unknown Channel '" + str(body, "Channel") + "'");
    }

    /**
     * Null when SITE, if given, is one of the config's sites and ENV, if given, is UAT; else what is
     * wrong. (A local backend's URLs carry LANGUAGE only.)
     */
    private static String checkSite(StandInServer.Request r, JsonObject config) {
        String site = r.query().getOrDefault("SITE", "").toUpperCase(Locale.ROOT);
        if (!site.isEmpty() && !contains(config.getAsJsonArray("sites"), site)) return "Unknown site '" + site + "'";
        String env = r.query().get("ENV");
        if (env != null && !env.equalsIgnoreCase("UAT")) return "Unknown ENV '" + env + "'";
        return null;
    }

    private static String checkCountry(StandInServer.Request r, JsonObject config) {
        String country = r.query().getOrDefault("COUNTRY", "").trim();
        if (country.isEmpty()) return "COUNTRY missing";
        return country(config, country) == null ? "Unknown country '" + country + "'" : null;
    }

    /** LANGUAGE when the config has names in it, else the default language. */
    private static String language(StandInServer.Request r, JsonObject config) {
        String lang = r.query().getOrDefault("LANGUAGE", "").toUpperCase(Locale.ROOT);
        JsonObject sample = config.getAsJsonArray("titles").get(0).getAsJsonObject().getAsJsonObject("name");
        return sample.has(lang) ? lang : str(config, "defaultLanguage");
    }

    /** The entries as {code, name}, each name in [lang]. */
    private static JsonArray choices(JsonArray entries, String lang, JsonObject config) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("code", str(entry, "code"));
            item.addProperty("name", translated(entry.getAsJsonObject("name"), lang, config));
            out.add(item);
        }
        return out;
    }

    private static String translated(JsonObject names, String lang, JsonObject config) {
        return names.has(lang) ? str(names, lang) : str(names, str(config, "defaultLanguage"));
    }

    private static JsonObject country(JsonObject config, String code) {
        for (JsonElement e : config.getAsJsonArray("countries")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean hasCode(JsonArray entries, String code) {
        for (JsonElement e : entries) if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return true;
        return false;
    }

    private static JsonArray sortedByName(JsonArray list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparing(o -> str(o, "name")));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** The membership details of a member of session/members.json, or of one enrolled here, whose [key] is [value]. */
    private JsonObject memberBy(String key, String value) throws IOException {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : data("session/members.json").getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().getAsJsonObject("membership");
            if (m != null && str(m, key).equalsIgnoreCase(value)) return m;
        }
        for (JsonObject m : enrolled.values()) {
            if (str(m, key).equalsIgnoreCase(value)) return m;
        }
        return null;
    }

    private JsonObject enrolledBy(String email) {
        for (JsonObject m : enrolled.values()) if (str(m, "emailAddress").equalsIgnoreCase(email)) return m;
        return null;
    }

    private static String datePart(String date) {
        String d = date.trim();
        return d.length() >= 10 ? d.substring(0, 10) : d;
    }

    private static String maskEmail(String email) {
        int at = email.indexOf('@');
        return at < 2 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    /** A [digits]-digit code from HMAC-SHA256 of [text] under [secret]. */
    private static String code(String secret, String text, int digits) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] h = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            long n = ((h[0] & 0x7fL) << 24) | ((h[1] & 0xffL) << 16) | ((h[2] & 0xffL) << 8) | (h[3] & 0xffL);
            return String.format(Locale.ROOT, "%0" + digits + "d", n % (long) Math.pow(10, digits));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(server.readData(name)).getAsJsonObject();
    }

    private static JsonObject body(StandInServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject obj(JsonObject parent, String key) {
        JsonElement e = parent == null ? null : parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return out;
    }

    /** The services' own refusal: HTTP 200 with status NOK and the reason as processMessage. */
    private static StandInServer.Reply nok(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "NOK");
        out.addProperty("processMessage", text);
        return StandInServer.Reply.json(200, out.toString());
    }

    private static StandInServer.Reply message(int status, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return StandInServer.Reply.json(status, out.toString());
    }
}
