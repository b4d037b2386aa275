// Stand-in for the app's backend (the maker's server can't be had): applying for a certificate
// with only the applicant's mobile number. The partner starts an application (the certificate
// choice may be left to the applicant); the applicant gets a link by SMS (printed on the console
// here) and fills in the rest on their own. Applications are kept per partner in the state; the
// list filters them by dates and by mobile number or application ID, ten to a page; a pending one
// may be cancelled.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class MobileApplyEndpoints {

    public static class MobileApplication {
        String id;
        String applicationID;
        String partnerID;
        String mobile;
        String certificateType;
        String certificateValidity;
        String isEditable;
        /** yyyy-MM-dd HH:mm:ss */
        String dateAndTime;
        String status = PENDING;
    }

    static final String PENDING = "Pending with applicant";
    static final String CANCELLED = "Cancelled";
    private static final int PAGE_SIZE = 10;
    static final String[] TYPES = {"", "Signature", "Encryption", "Signature and Encryption"};

    private final State state;

    private MobileApplyEndpoints(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        MobileApplyEndpoints e = new MobileApplyEndpoints(server.state);
        server.route("v2_0/applyDSCUsingMobileNumber", true, e::apply);
        server.route("v2_0/getDSCListApplyiedUsingMobile", true, e::list);
        server.route("v2_0/cancelDSCApplyiedUsingMobileNumber", true, e::cancel);
    }

    /** Certificate type and validity "0" leave the choice to the applicant; else both are 1 to 3. */
    private JsonObject apply(Request r) {
        State.Partner p = partner(r);
        MobileApplication a = new MobileApplication();
        a.mobile = r.info("mobileNumber");
        a.certificateType = r.info("certificateType");
        a.certificateValidity = r.info("certificateValidity");
        a.isEditable = r.info("isEditable");
        if (!a.mobile.matches("[6-9]\\d{9}")) {
            throw new ApiError("EMP-230", "Invalid mobile number");
        }
        boolean chosen = !a.certificateType.equals("0") || !a.certificateValidity.equals("0");
        if (chosen && !(a.certificateType + a.certificateValidity).matches("[1-3][1-3]")) {
            throw new ApiError("EMP-231", "Invalid certificate type or validity");
        }
        for (MobileApplication o : state.mobileApplications) {
            if (o.partnerID.equals(p.partnerID) && o.mobile.equals(a.mobile) && o.status.equals(PENDING)) {
                throw new ApiError("EMP-232", "An application for this mobile number is already pending");
            }
        }
        int n = state.mobileApplications.size();
        a.id = "AWM" + (1001 + n);
        a.applicationID = String.valueOf(700001 + n);
        a.partnerID = p.partnerID;
        a.dateAndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        state.mobileApplications.add(a);
        System.out.println("SMS to +91" + a.mobile + ": " + p.name + " has started your DSC application " + a.applicationID
                + ": https://ces.service.example/apply?ref=" + a.id);
        return ApplicationEndpoints.message("Application " + a.applicationID + " started. A link has been sent to the applicant's mobile number.");
    }

    /** applicantType "A": by mobile number (filterType), "B": by application ID, else all; within the dates. */
    private JsonObject list(Request r) {
        State.Partner p = partner(r);
        SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        day.setLenient(false);
        Date from;
        Date to;
        try {
            from = day.parse(r.info("fromDate"));
            to = new Date(day.parse(r.info("toDate")).getTime() + 24 * 3600_000L - 1);
        } catch (ParseException e) {
            throw new ApiError("EMP-233", "Invalid date");
        }
        if (from.after(to)) {
            throw new ApiError("EMP-234", "From date must not be after to date");
        }
        String mode = r.info("applicantType").toUpperCase(Locale.ROOT);
        String value = r.info("filterType");
        int page = r.info("pageNumber").matches("[1-9]\\d*") ? Integer.parseInt(r.info("pageNumber")) : 1;
        List<MobileApplication> found = new ArrayList<>();
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        for (MobileApplication a : state.mobileApplications) {
            Date at;
            try {
                at = stamp.parse(a.dateAndTime);
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            if (a.partnerID.equals(p.partnerID) && !at.before(from) && !at.after(to)
                    && (!mode.equals("A") || a.mobile.equals(value)) && (!mode.equals("B") || a.applicationID.equals(value))) {
                found.add(0, a);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            MobileApplication a = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("slNo", String.valueOf(i + 1));
            row.addProperty("id", a.id);
            row.addProperty("applicationID", a.applicationID);
            row.addProperty("applicantMobile", a.mobile);
            row.addProperty("dateAndTime", a.dateAndTime);
            row.addProperty("certificateDetails", a.certificateType.equals("0") ? "Chosen by the applicant"
                    : "Class 3 " + TYPES[Integer.parseInt(a.certificateType)] + ", " + a.certificateValidity
                    + (a.certificateValidity.equals("1") ? " year" : " years") + (a.isEditable.equals("1") ? " (editable)" : ""));
            row.addProperty("applicationStatus", a.status);
            row.addProperty("action", a.status.equals(PENDING) ? "Cancel" : "");
            row.addProperty("displayCancel", a.status.equals(PENDING) ? "1" : "0");
            row.addProperty("displayManage", "0");
            rows.add(row);
        }
        JsonObject list = new JsonObject();
        list.addProperty("totalCount", found.size());
        list.add("mobileReport", rows);
        return ApplicationEndpoints.section("DSCUsingMobileNumberList", list);
    }

    private JsonObject cancel(Request r) {
        State.Partner p = partner(r);
        MobileApplication a = state.mobileApplications.stream()
                .filter(x -> x.id.equals(r.info("id")) && x.partnerID.equals(p.partnerID))
                .findFirst().orElseThrow(() -> new ApiError("EMP-235", "No such application"));
        if (!a.status.equals(PENDING)) {
            throw new ApiError("EMP-236", "This application can no longer be cancelled");
        }
        a.status = CANCELLED;
        return ApplicationEndpoints.message("Application " + a.applicationID + " cancelled");
    }

    static String describe(State state, String partnerID) {
        JsonArray list = new JsonArray();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        state.mobileApplications.stream().filter(a -> a.partnerID.equals(partnerID)).forEach(a -> list.add(gson.toJsonTree(a)));
        return list.toString();
    }

    private State.Partner partner(Request r) {
        String sent = r.info("partnerID");
        if (!sent.isEmpty() && !sent.equals(r.session.partnerID)) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Invalid access token");
        }
        return state.partner(r.session.partnerID);
    }
}
