// Stand-in for the app's backend (the maker's server can't be had): managing a partner's
// applications. The lists by status (paged), one application's details, whether it may go on to
// billing and payment, cancelling an open one with the applicant's OTPs, its quick tasks and the
// check-status link sent to the applicant. Applications seeded in data.json ("manageApplications")
// join those made at run time.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

class ManageEndpoints {

    private static final int PAGE_SIZE = 10;

    private final State state;
    private final ApplicationEndpoints applications;
    /** Applicants dropped with their cancelled first application, still named by its record. */
    private final List<ApplicationEndpoints.Applicant> cancelledApplicants = new java.util.ArrayList<>();

    private ManageEndpoints(State state) {
        this.state = state;
        this.applications = new ApplicationEndpoints(state);
    }

    static void register(BackendServer server) {
        ManageEndpoints e = new ManageEndpoints(server.state);
        server.state.applicants.addAll(server.state.manageApplicants);
        server.state.applications.addAll(server.state.manageApplications);
        server.route("v1_0/getApplicationList", true, e::list);
        server.route("v1_0/getApplicationDetails", true, e::details);
        server.route("v1_0/doCheckEmailVerificationStatus", true, e::emailVerification);
        server.route("v1_0/cancelExistingApplication", true, e::cancel);
        server.route("v1_0/getQuickTasksForApplication", true, e::quickTasks);
        server.route("v1_0/getCheckStatusLink", true, e::sendStatusLink);
    }

    /** "Pending", "Approved" or "Rejected" (rejected and cancelled ones), newest first. */
    private JsonObject list(Request r) {
        State.Partner p = applications.partner(r);
        String type = r.info("applicationType");
        if (!List.of("Pending", "Approved", "Rejected").contains(type)) {
            throw new ApiError("EMP-230", "Invalid application type");
        }
        int page;
        try {
            page = Integer.parseInt(r.info("pageNo"));
        } catch (NumberFormatException ex) {
            page = 0;
        }
        if (page < 1) {
            throw new ApiError("EMP-231", "Invalid page number");
        }
        List<ApplicationEndpoints.Application> mine = state.applications.stream()
                .filter(a -> a.partnerID.equals(p.partnerID) && listedAs(a).equals(type))
                .collect(Collectors.toList());
        java.util.Collections.reverse(mine);
        int pages = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            ApplicationEndpoints.Application a = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("dscApplicationID", a.id);
            item.addProperty("applicantName", applicant(a).name);
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalPage", String.valueOf(pages));
        info.addProperty("currentPage", String.valueOf(page));
        JsonObject reply = new JsonObject();
        reply.add("applicationList", list);
        reply.add("info", info);
        return reply;
    }

    private static String listedAs(ApplicationEndpoints.Application a) {
        return a.status.equals("Cancelled") ? "Rejected" : a.status;
    }

    private JsonObject details(Request r) {
        State.Partner p = applications.partner(r);
        ApplicationEndpoints.Application app = application(p, r.info("dscApplicationID"));
        ApplicationEndpoints.Applicant a = applicant(app);
        JsonObject cert = new JsonObject();
        String validity = Request.text(app.certificate, "CertificateValidity");
        boolean foreign = "FOREIGN".equals(app.kycType);
        cert.addProperty("dscApplicationId", app.id);
        cert.addProperty("displayApplicationID", app.displayID);
        cert.addProperty("userTypeId", Request.text(app.certificate, "UserType"));
        cert.addProperty("userType", foreign ? "Foreign - Individual" : "Individual");
        cert.addProperty("scheme", "Paperless");
        cert.addProperty("statusID", app.status);
        cert.addProperty("certificateClass", "Class " + Request.text(app.certificate, "ClassType"));
        cert.addProperty("certificateType", app.certificateTypeName());
        cert.addProperty("validity", validity);
        cert.addProperty("couponCode", "");
        cert.addProperty("newDSCApplicationIds", "");
        cert.addProperty("reissuedDSCApplicationIds", "");
        cert.addProperty("Certificateserialno", app.status.equals("Approved") ? app.id.replaceAll("\\D", "") + "A1" : "");
        JsonObject productKey = productKey(p, app);
        cert.addProperty("isPkAvailable", productKey == null ? "0" : "1");

        JsonObject who = new JsonObject();
        who.addProperty("commonName", a.name);
        who.addProperty("dob", a.dob);
        who.addProperty("gender", a.gender.equalsIgnoreCase("f") ? "1" : a.gender.equalsIgnoreCase("m") ? "0" : "2");
        who.addProperty("isdCode", a.isdCode);
        who.addProperty("mobileNumber", a.mobile);
        who.addProperty("emailId", a.email);
        who.addProperty("pan", a.PAN);
        who.addProperty("aadhaarNo", "");
        who.addProperty("KycType", a.kycType);
        who.addProperty("department", "");
        who.addProperty("organisationType", "");
        who.addProperty("organization", "");
        who.addProperty("nationality", foreign ? a.country : "Indian");
        who.addProperty("countryName", foreign ? a.country : "India");
        who.addProperty("locality", a.city);
        who.addProperty("state", a.state);
        who.addProperty("pincode", a.postalCode);
        who.addProperty("address", a.address);
        who.addProperty("emailVerificationStatus", emailVerified(a) ? "1" : "0");
        who.addProperty("videorecordingstatus", app.steps.contains("video recorded") ? "1" : "0");

        JsonArray history = new JsonArray();
        for (int i = 0; i < app.steps.size(); i++) {
            JsonObject item = new JsonObject();
            // as the app shows an application's time
            item.addProperty("dateTime", CreditsEndpoints.reformat(app.stepTimes.get(i), "dd-MMM-yyyy (hh:mm a)"));
            item.addProperty("originator", p.name);
            item.addProperty("originatorDetails", p.partnerID);
            item.addProperty("status", app.steps.get(i));
            history.add(item);
        }

        JsonObject billing = new JsonObject();
        billing.addProperty("name", a.name);
        billing.addProperty("address", a.address);
        billing.addProperty("state", a.state);
        billing.addProperty("locality", a.city);
        billing.addProperty("pincode", a.postalCode);
        billing.addProperty("gstin", "");

        double price = price(app);
        JsonObject payment = new JsonObject();
        payment.addProperty("balanceAmount", String.valueOf(p.walletBalance));
        payment.addProperty("isStockAvailable", productKey == null ? "0" : "1");
        payment.addProperty("isSpecialUser", "0");
        // A key is handed to an application at payment (getProductKey); none is held before that.
        payment.addProperty("productKey", "");
        // the price in whole rupees; the taxes as rates in per cent, which the app applies
        long gst = state.purchases.get("gstPercent").getAsLong();
        payment.addProperty("certificatePrice", String.valueOf(Math.round(price)));
        payment.addProperty("supportPrice", "");
        payment.addProperty("serviceMax", "0");
        payment.addProperty("cgst", String.valueOf(gst / 2));
        payment.addProperty("sgst", String.valueOf(gst / 2));
        payment.addProperty("igst", String.valueOf(gst));
        payment.addProperty("verificationcharges", "0");

        JsonObject actions = new JsonObject();
        boolean open = app.status.equals("Pending");
        actions.addProperty("isApproveEnabled", open ? "1" : "0");
        actions.addProperty("isManageEnabled", open ? "1" : "0");
        actions.addProperty("isDisplayTechnicalFee", "0");

        JsonObject reply = new JsonObject();
        reply.add("certificateDetails", cert);
        reply.add("applicantDetails", who);
        reply.add("applicantStatusList", history);
        reply.add("billingDetails", billing);
        reply.add("paymentDetails", payment);
        reply.add("actions", actions);
        return reply;
    }

    /**
     * Before approval: a pending application whose applicant proved the e-mail ID goes on to its
     * billing details (no message); otherwise the partner is told and may go on to payment.
     */
    private JsonObject emailVerification(Request r) {
        State.Partner p = applications.partner(r);
        ApplicationEndpoints.Application app = application(p, r.info("dscApplicationId"));
        if (!app.status.equals("Pending")) {
            throw new ApiError("EMP-232", "Only a pending application can be approved");
        }
        ApplicationEndpoints.Applicant a = applicant(app);
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("message", emailVerified(a) ? ""
                : "The applicant's e-mail ID " + a.email + " is not verified yet. Proceed to payment?");
        JsonObject reply = new JsonObject();
        reply.add("confirmation", confirmation);
        return reply;
    }

    /** With the OTPs sent to the applicant's mobile number and e-mail ID (getMobileOTP/getEmailOTP). */
    private JsonObject cancel(Request r) {
        State.Partner p = applications.partner(r);
        ApplicationEndpoints.Application app = application(p, r.info("dscApplicationID"));
        ApplicationEndpoints.Applicant a = applicant(app);
        if (!app.status.equals("Pending")) {
            throw new ApiError("EMP-233", "Only a pending application can be cancelled");
        }
        if (!a.mobile.equals(r.info("mobileNumber")) || !a.PAN.equalsIgnoreCase(r.info("applicantPAN"))) {
            throw new ApiError("EMP-234", "The applicant's details do not match the application");
        }
        String mobile = r.info("isdCode").replaceAll("[^0-9]", "") + a.mobile;
        if (!kept(mobile, r.info("mobileOTP"))) {
            throw new ApiError("EMP-108", "Invalid mobile OTP");
        }
        if (!kept(a.email, r.info("emailOTP"))) {
            throw new ApiError("EMP-108", "Invalid e-mail OTP");
        }
        state.checkOtp(mobile, r.info("mobileOTP"));
        state.checkOtp(a.email, r.info("emailOTP"));
        app.status = "Cancelled";
        app.step("cancelled");
        if (app.id.equals(a.applicationID)) {
            a.applicationID = "";
            if (!a.kycApprovalStatus.equals("2")) {
                state.applicants.remove(a);
                cancelledApplicants.add(a);
            }
        }
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("message", "Application " + app.displayID + " is cancelled");
        JsonObject reply = new JsonObject();
        reply.add("confirmation", confirmation);
        return reply;
    }

    /** A pending application's tasks: the applicant's check-status link, and approval. */
    private JsonObject quickTasks(Request r) {
        State.Partner p = applications.partner(r);
        ApplicationEndpoints.Application app = application(p, r.info("dscApplicationId"));
        boolean open = app.status.equals("Pending");
        JsonObject info = new JsonObject();
        info.addProperty("checkStatusLink", open ? statusLink(app) : "");
        JsonObject task = new JsonObject();
        task.addProperty("showApprove", open ? "1" : "0");
        JsonObject reply = new JsonObject();
        reply.add("info", info);
        reply.add("quickTasksList", task);
        return reply;
    }

    /** Sends the check-status link to the applicant (the mail gateway's stand-in prints it). */
    private JsonObject sendStatusLink(Request r) {
        State.Partner p = applications.partner(r);
        ApplicationEndpoints.Application app = application(p, r.info("dscApplicationId"));
        if (!app.status.equals("Pending")) {
            throw new ApiError("EMP-235", "The application is not open");
        }
        ApplicationEndpoints.Applicant a = applicant(app);
        app.step("status link sent");
        System.out.println("Status link for " + a.email + ": " + statusLink(app));
        return ApplicationEndpoints.message("The check-status link is sent to " + a.email);
    }

    // ---------------------------------------------------------------- helpers

    private static String statusLink(ApplicationEndpoints.Application app) {
        return "https://ces.service.example/status?application=" + app.id + "&ref="
                + UUID.nameUUIDFromBytes(app.id.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Whether the OTP sent (plain or sealed) is the one kept for who, without using it up. */
    private boolean kept(String who, String sent) {
        String otp = state.otps.get(who);
        return otp != null && (otp.equals(sent) || otp.equals(state.unseal(sent)));
    }

    /** By its ID, or by the ID's digits as the search box takes them. */
    private ApplicationEndpoints.Application application(State.Partner p, String id) {
        return state.applications.stream()
                .filter(a -> a.partnerID.equals(p.partnerID) && (a.id.equalsIgnoreCase(id) || a.id.replaceAll("\\D", "").equals(id)))
                .findFirst().orElseThrow(() -> new ApiError("EMP-219", "No such application"));
    }

    private ApplicationEndpoints.Applicant applicant(ApplicationEndpoints.Application app) {
        return java.util.stream.Stream.concat(state.applicants.stream(), cancelledApplicants.stream())
                .filter(a -> app.applicantKey.equals(a.PAN.isEmpty() ? a.isdCode + a.mobile : a.PAN))
                .findFirst().orElseThrow(() -> new ApiError("EMP-236", "The application's applicant is not found"));
    }

    /** An applicant who set credentials did so with the OTP sent to the e-mail ID. */
    private static boolean emailVerified(ApplicationEndpoints.Applicant a) {
        return !a.userName.isEmpty();
    }

    private String productID(ApplicationEndpoints.Application app) {
        return String.format(Locale.ROOT, "DSC-C%s-IND-%sY", Request.text(app.certificate, "ClassType"), Request.text(app.certificate, "CertificateValidity"));
    }

    private double price(ApplicationEndpoints.Application app) {
        for (var product : state.products) {
            if (Request.text(product.getAsJsonObject(), "productID").equals(productID(app))) {
                return product.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return 0;
    }

    private JsonObject productKey(State.Partner p, ApplicationEndpoints.Application app) {
        for (var key : p.productKeys) {
            if (Request.text(key.getAsJsonObject(), "productID").equals(productID(app))) {
                return key.getAsJsonObject();
            }
        }
        return null;
    }
}
