/*
 * Assembles request bodies as XML strings for several post-login web API calls. Each static
 * builder creates a fresh DOM Document and adds one root element with a fixed ver of 1.0. It
 * copies the caller's values into attributes or element text and hands the tree to
 * Helper.convertDocumentToString for serialization. Three builders share a tail of consentText,
 * deviceInfo and three base64 text elements, while the applicant builder nests certificateDetails
 * and applicantDetails instead. The last builder emits a PidOptions document in which only wadh
 * comes from the caller. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.dalvetix.empartner.webapi;

import com.dalvetix.empartner.utils.Helper;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The class has no fields and only static methods, so each call builds and serializes its own
 * Document and no data passes from one call to another.
 */
public class GeneratePostLoginRequestXml {

    // Builds the Authenticate Aadhaar Online request XML
    public static String generateAuthenticateAadhaarOnlineReqXML(String strTS, String strTXN, String strClientAppCode, 
    		String strClientAccessToken, String strAccessToken, String strPartnerID, String strUID, String strUIDType,
    		String strPIDType, String strOTPTxnID, String strConsentText, String strLanguage, String strConsentText_Version, 
    		String sKeyBase64, String dataBase64, String hmacBase64, String rdsId, String rdsVer ,
    		String dpId, String dc, String mi, String mc) {
        // Produces an authenticateForOnlineAadhar root whose request, token and identity values
        // are attributes, followed by child elements in this order: consentText, deviceInfo,
        // sKeyBase64, dataBase64, hmacBase64. Children appear in the serialized string in the
        // order appendChild is called, so moving a block changes the element order the receiver
        // sees.
        try {
            // A new factory and builder per call keeps each document independent;
            // newDocumentBuilder can throw ParserConfigurationException, which the catch at the
            // end turns into the error string.
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();
            // add elements to Document

            //root element
            Element rootElement = document.createElement("authenticateForOnlineAadhar");

            //Set the root element to document
            document.appendChild(rootElement);

            // The root ver is a literal, not a parameter; the only other ver in the document sits
            // on consentText and comes from strConsentText_Version, so the two never collide even
            // though they share a name.
            Attr ver = document.createAttribute("ver");
            ver.setValue("1.0");
            rootElement.setAttributeNode(ver);

            Attr ts = document.createAttribute("ts");
            ts.setValue(strTS);
            rootElement.setAttributeNode(ts);

            Attr txn = document.createAttribute("txn");
            txn.setValue(strTXN);
            rootElement.setAttributeNode(txn);

            Attr clientAppCode = document.createAttribute("clientAppCode");
            clientAppCode.setValue(strClientAppCode);
            rootElement.setAttributeNode(clientAppCode);

            Attr clientAccessToken = document.createAttribute("clientAccessToken");
            clientAccessToken.setValue(strClientAccessToken);
            rootElement.setAttributeNode(clientAccessToken);

            Attr accessToken = document.createAttribute("accessToken");
            accessToken.setValue(strAccessToken);
            rootElement.setAttributeNode(accessToken);

            Attr partnerId = document.createAttribute("partnerID");
            partnerId.setValue(strPartnerID);
            rootElement.setAttributeNode(partnerId);

            // uid, uidType, pidType and otpTxnId are copied verbatim; nothing here checks their
            // format or which combination of them is filled in.
            Attr uid = document.createAttribute("uid");
            uid.setValue(strUID);
            rootElement.setAttributeNode(uid);

            Attr uidType = document.createAttribute("uidType");
            uidType.setValue(strUIDType);
            rootElement.setAttributeNode(uidType);

            Attr pidType = document.createAttribute("pidType");
            pidType.setValue(strPIDType);
            rootElement.setAttributeNode(pidType);

            Attr otpTxnID = document.createAttribute("otpTxnId");
            otpTxnID.setValue(strOTPTxnID);
            rootElement.setAttributeNode(otpTxnID);

            // consentText carries its text as element content rather than as an attribute; under
            // the DOM standard, setTextContent with null or an empty string leaves the element
            // with no text node, so it serializes as an empty element.
            Element consentText = document.createElement("consentText");
            consentText.setTextContent(strConsentText);
            rootElement.appendChild(consentText);

            // Attributes are attached after consentText is already in the tree, which works
            // because the Element reference is live; setAttributeNode replaces any earlier
            // attribute of the same name on that same element.
            Attr language = document.createAttribute("language");
            language.setValue(strLanguage);
            consentText.setAttributeNode(language);

            Attr ctVer = document.createAttribute("ver");
            ctVer.setValue(strConsentText_Version);
            consentText.setAttributeNode(ctVer);

            // deviceInfo has no text, only six attributes copied straight from the last six
            // parameters; its position after consentText fixes where it appears in the output.
            Element deviceInfo = document.createElement("deviceInfo");
            rootElement.appendChild(deviceInfo);

            Attr rdsID = document.createAttribute("rdsId");
            rdsID.setValue(rdsId);
            deviceInfo.setAttributeNode(rdsID);

            Attr rdsVER = document.createAttribute("rdsVer");
            rdsVER.setValue(rdsVer);
            deviceInfo.setAttributeNode(rdsVER);

            Attr dpID = document.createAttribute("dpId");
            dpID.setValue(dpId);
            deviceInfo.setAttributeNode(dpID);

            Attr dc_attr = document.createAttribute("dc");
            dc_attr.setValue(dc);
            deviceInfo.setAttributeNode(dc_attr);

            Attr mi_attr = document.createAttribute("mi");
            mi_attr.setValue(mi);
            deviceInfo.setAttributeNode(mi_attr);

            Attr mc_attr = document.createAttribute("mc");
            mc_attr.setValue(mc);
            deviceInfo.setAttributeNode(mc_attr);

            // The three base64 values are appended last as separate text elements, in the order
            // sKeyBase64, dataBase64, hmacBase64, and are placed unchanged as element text; the
            // same tail is repeated in the quick DSC and signing builders.
            Element skeyBase64 = document.createElement("sKeyBase64");
            skeyBase64.setTextContent(sKeyBase64);
            rootElement.appendChild(skeyBase64);

            Element dataBase64_child = document.createElement("dataBase64");
            dataBase64_child.setTextContent(dataBase64);
            rootElement.appendChild(dataBase64_child);

            Element hmacBase64_child = document.createElement("hmacBase64");
            hmacBase64_child.setTextContent(hmacBase64);
            rootElement.appendChild(hmacBase64_child);

            // Serialization is delegated to Helper.convertDocumentToString; any Exception it
            // throws is caught below, so no Exception escapes this method.
            return Helper.convertDocumentToString(document);

        } catch (Exception pce) {
            // Every failure, from builder configuration through DOM name errors to serialization,
            // yields this same fixed text instead of XML; the return type stays String either way,
            // so the message itself is the only sign of failure.
            return "Something went wrong.. Please try again later";
        }

    }


    // Builds the Create Aadhaar Online Applicant request XML
    public static String generateCreateAadhaarOnlineApplicantReqXML(String strTS, String strTXN, String strClientCode, 
    		String strClientToken, String strAccessToken, String strPAN, String strPIDTxnId, String strPIDResCode, String strPartnerID, 
    		String strIsExistingUser, String strSkipLogin, String strUserType, String strPRN, String strCertificateValidity, 
    		String strCertificateType, String strCertificateClass, String strCommonName, String strMobileNo, String strEmailId, String strNameInDSC,
    		String strLoginId, String strOTP_AppDTG, String strAddress, String strState, String strCountryCode, String strPostalCode, 
    		String strDOB, String strGender, String strCity, String strUIDToken, String strLoginPwd, String strChallengeCode, String strPhotoBase64, String strAadhaarLast4Digit) {
        // Produces a createAadharOnlineApplicant root with request and identity attributes, then
        // two text-less child elements: certificateDetails with three certificate attributes and
        // applicantDetails with the applicant's personal, login and photo data. Unlike the other
        // builders it adds no consentText, deviceInfo or base64 elements, and its client fields
        // are named clientCode and clientToken rather than clientAppCode and clientAccessToken.
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();

            // add elements to Document
            //root element
            Element rootElement = document.createElement("createAadharOnlineApplicant");

            //Set the root element to document
            document.appendChild(rootElement);

            Attr ver = document.createAttribute("ver");
            ver.setValue("1.0");
            rootElement.setAttributeNode(ver);

            Attr ts = document.createAttribute("ts");
            ts.setValue(strTS);
            rootElement.setAttributeNode(ts);

            Attr txn = document.createAttribute("txn");
            txn.setValue(strTXN);
            rootElement.setAttributeNode(txn);

            Attr clientCode = document.createAttribute("clientCode");
            clientCode.setValue(strClientCode);
            rootElement.setAttributeNode(clientCode);

            Attr clientToken = document.createAttribute("clientToken");
            clientToken.setValue(strClientToken);
            rootElement.setAttributeNode(clientToken);


            Attr accessToken = document.createAttribute("accessToken");
            accessToken.setValue(strAccessToken);
            rootElement.setAttributeNode(accessToken);

            // strPAN is written twice, here on the root and again as PAN on applicantDetails, so
            // within this request both attributes carry the same value.
            Attr PAN = document.createAttribute("PAN");
            PAN.setValue(strPAN);
            rootElement.setAttributeNode(PAN);

            Attr pidTransactionID = document.createAttribute("pidTransactionID");
            pidTransactionID.setValue(strPIDTxnId);
            rootElement.setAttributeNode(pidTransactionID);

            Attr pidResponseCode = document.createAttribute("pidResponseCode");
            pidResponseCode.setValue(strPIDResCode);
            rootElement.setAttributeNode(pidResponseCode);

            Attr partnerId = document.createAttribute("partnerID");
            partnerId.setValue(strPartnerID);
            rootElement.setAttributeNode(partnerId);

            Attr isExistingUser = document.createAttribute("isExistingUser");
            isExistingUser.setValue(strIsExistingUser);
            rootElement.setAttributeNode(isExistingUser);

            Attr skipLogin = document.createAttribute("skipLogin");
            skipLogin.setValue(strSkipLogin);
            rootElement.setAttributeNode(skipLogin);

            // The attribute name starts with a capital U here and in the quick DSC builder; XML
            // names are case-sensitive, so the exact spelling UserType is what reaches the
            // receiver.
            Attr userType = document.createAttribute("UserType");
            userType.setValue(strUserType);
            rootElement.setAttributeNode(userType);

            Attr purchaseReferenceNumber = document.createAttribute("purchaseReferenceNumber");
            purchaseReferenceNumber.setValue(strPRN);
            rootElement.setAttributeNode(purchaseReferenceNumber);


            // certificateDetails is appended before applicantDetails, which fixes their order in
            // the output; its attribute names begin with capitals, unlike those on
            // applicantDetails.
            Element certificateDetails = document.createElement("certificateDetails");
            rootElement.appendChild(certificateDetails);

            Attr certificateValidity = document.createAttribute("CertificateValidity");
            certificateValidity.setValue(strCertificateValidity);
            certificateDetails.setAttributeNode(certificateValidity);

            Attr certificateType = document.createAttribute("CertificateType");
            certificateType.setValue(strCertificateType);
            certificateDetails.setAttributeNode(certificateType);

            Attr certificateClass = document.createAttribute("CertificateClass");
            certificateClass.setValue(strCertificateClass);
            certificateDetails.setAttributeNode(certificateClass);

            // applicantDetails collects every applicant field as an attribute, including
            // loginPassword and photoBase64, so none of them appears as element text.
            Element applicantDetails = document.createElement("applicantDetails");
            rootElement.appendChild(applicantDetails);

            Attr commonName = document.createAttribute("commonName");
            commonName.setValue(strCommonName);
            applicantDetails.setAttributeNode(commonName);

            Attr Applicant_PAN = document.createAttribute("PAN");
            Applicant_PAN.setValue(strPAN);
            applicantDetails.setAttributeNode(Applicant_PAN);

            Attr mobileNo = document.createAttribute("mobileNo");
            mobileNo.setValue(strMobileNo);
            applicantDetails.setAttributeNode(mobileNo);

            Attr emailId = document.createAttribute("emailId");
            emailId.setValue(strEmailId);
            applicantDetails.setAttributeNode(emailId);

            Attr nameInDSC = document.createAttribute("nameInDSC");
            nameInDSC.setValue(strNameInDSC);
            applicantDetails.setAttributeNode(nameInDSC);

            Attr loginID = document.createAttribute("loginID");
            loginID.setValue(strLoginId);
            applicantDetails.setAttributeNode(loginID);

            // The otp attribute is fed from strOTP_AppDTG, so whatever the caller passes in that
            // position is what the receiver reads as otp.
            Attr otp = document.createAttribute("otp");
            otp.setValue(strOTP_AppDTG);
            applicantDetails.setAttributeNode(otp);

            Attr address = document.createAttribute("address");
            address.setValue(strAddress);
            applicantDetails.setAttributeNode(address);

            Attr state = document.createAttribute("state");
            state.setValue(strState);
            applicantDetails.setAttributeNode(state);

            Attr countryCode = document.createAttribute("countryCode");
            countryCode.setValue(strCountryCode);
            applicantDetails.setAttributeNode(countryCode);

            Attr postalCode = document.createAttribute("postalCode");
            postalCode.setValue(strPostalCode);
            applicantDetails.setAttributeNode(postalCode);

            Attr dateOfBirth = document.createAttribute("dateOfBirth");
            dateOfBirth.setValue(strDOB);
            applicantDetails.setAttributeNode(dateOfBirth);

            Attr gender = document.createAttribute("gender");
            gender.setValue(strGender);
            applicantDetails.setAttributeNode(gender);

            Attr city = document.createAttribute("city");
            city.setValue(strCity);
            applicantDetails.setAttributeNode(city);

            Attr uidToken = document.createAttribute("uidToken");
            uidToken.setValue(strUIDToken);
            applicantDetails.setAttributeNode(uidToken);

            Attr loginPassword = document.createAttribute("loginPassword");
            loginPassword.setValue(strLoginPwd);
            applicantDetails.setAttributeNode(loginPassword);

            Attr challengecode = document.createAttribute("challengecode");
            challengecode.setValue(strChallengeCode);
            applicantDetails.setAttributeNode(challengecode);

            // Because photoBase64 is an attribute value rather than element text, the whole image
            // string ends up inside the applicantDetails start tag.
            Attr photoBase64 = document.createAttribute("photoBase64");
            photoBase64.setValue(strPhotoBase64);
            applicantDetails.setAttributeNode(photoBase64);

            Attr aadhaarLast4Digit = document.createAttribute("aadhaarLast4Digit");
            aadhaarLast4Digit.setValue(strAadhaarLast4Digit);
            applicantDetails.setAttributeNode(aadhaarLast4Digit);

            return Helper.convertDocumentToString(document);

        } catch (Exception pce) {
            // Same fixed message as the other request builders on any exception.
            return "Something went wrong.. Please try again later";
        }

    }


    // Builds the Quick Individual DSC request XML
    public static String generateQuickIndDSCReqXML(String strTS, String strTXN, String strClientAppCode, String strClientAccessToken,
    		String strAccessToken, String strPartnerID, String strUID, String strUIDType, String strPIDType, String strOTPTxnID,
    		String strConsentText, String strLanguage, String strConsentText_Version, String sKeyBase64, String dataBase64, 
    		String hmacBase64, String rdsId, String rdsVer, String dpId, String dc, String mi, String mc, String strPAN, 
    		String strMobileNumber, String strMobileOTP, String strEmailID, String strEmailOTP, String strChallengeCode, 
    		String strCertificateValidity, String strCertificateType, String strCertificateClass, String strUserType) {
        // Produces a createQuickAadhaarApplicantReq root that combines the authentication
        // attributes of the first builder with PAN, mobile and email data, their OTPs and
        // challengecode, all on the root. Child order is certificateDetails, consentText,
        // deviceInfo, then the three base64 elements.
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();
            // add elements to Document

            //root element
            Element rootElement = document.createElement("createQuickAadhaarApplicantReq");

            //Set the root element to document
            document.appendChild(rootElement);

            Attr ver = document.createAttribute("ver");
            ver.setValue("1.0");
            rootElement.setAttributeNode(ver);

            Attr ts = document.createAttribute("ts");
            ts.setValue(strTS);
            rootElement.setAttributeNode(ts);

            Attr txn = document.createAttribute("txn");
            txn.setValue(strTXN);
            rootElement.setAttributeNode(txn);

            Attr clientAppCode = document.createAttribute("clientAppCode");
            clientAppCode.setValue(strClientAppCode);
            rootElement.setAttributeNode(clientAppCode);

            Attr clientAccessToken = document.createAttribute("clientAccessToken");
            clientAccessToken.setValue(strClientAccessToken);
            rootElement.setAttributeNode(clientAccessToken);

            Attr accessToken = document.createAttribute("accessToken");
            accessToken.setValue(strAccessToken);
            rootElement.setAttributeNode(accessToken);

            Attr partnerId = document.createAttribute("partnerID");
            partnerId.setValue(strPartnerID);
            rootElement.setAttributeNode(partnerId);

            Attr uid = document.createAttribute("uid");
            uid.setValue(strUID);
            rootElement.setAttributeNode(uid);

            Attr uidType = document.createAttribute("uidType");
            uidType.setValue(strUIDType);
            rootElement.setAttributeNode(uidType);

            Attr pidType = document.createAttribute("pidType");
            pidType.setValue(strPIDType);
            rootElement.setAttributeNode(pidType);

            Attr otpTxnID = document.createAttribute("otpTxnId");
            otpTxnID.setValue(strOTPTxnID);
            rootElement.setAttributeNode(otpTxnID);

            // These five attributes plus challengecode are what set this request apart from the
            // plain authenticate request; mobileOTP and emailOTP are separate attributes from
            // otpTxnId above.
            Attr panNum = document.createAttribute("PAN");
            panNum.setValue(strPAN);
            rootElement.setAttributeNode(panNum);

            Attr mobileNum = document.createAttribute("mobileNumber");
            mobileNum.setValue(strMobileNumber);
            rootElement.setAttributeNode(mobileNum);

            Attr emailId= document.createAttribute("emailID");
            emailId.setValue(strEmailID);
            rootElement.setAttributeNode(emailId);

            Attr mobileOTP = document.createAttribute("mobileOTP");
            mobileOTP.setValue(strMobileOTP);
            rootElement.setAttributeNode(mobileOTP);

            Attr emailOTP = document.createAttribute("emailOTP");
            emailOTP.setValue(strEmailOTP);
            rootElement.setAttributeNode(emailOTP);

            Attr challengecode = document.createAttribute("challengecode");
            challengecode.setValue(strChallengeCode);
            rootElement.setAttributeNode(challengecode);


            Element certificateDetails = document.createElement("certificateDetails");
            rootElement.appendChild(certificateDetails);

            Attr certificateValidity = document.createAttribute("CertificateValidity");
            certificateValidity.setValue(strCertificateValidity);
            certificateDetails.setAttributeNode(certificateValidity);

            Attr certificateType = document.createAttribute("CertificateType");
            certificateType.setValue(strCertificateType);
            certificateDetails.setAttributeNode(certificateType);

            Attr certificateClass = document.createAttribute("CertificateClass");
            certificateClass.setValue(strCertificateClass);
            certificateDetails.setAttributeNode(certificateClass);

            // UserType is placed on certificateDetails here, whereas the applicant builder puts it
            // on the root, so the same kind of value lands on a different element depending on
            // which request is built.
            Attr userType = document.createAttribute("UserType");
            userType.setValue(strUserType);
            certificateDetails.setAttributeNode(userType);


            // consentText follows certificateDetails in this request, while in the authenticate
            // and signing requests it is the first child of the root.
            Element consentText = document.createElement("consentText");
            consentText.setTextContent(strConsentText);
            rootElement.appendChild(consentText);

            Attr language = document.createAttribute("language");
            language.setValue(strLanguage);
            consentText.setAttributeNode(language);

            Attr ctVer = document.createAttribute("ver");
            ctVer.setValue(strConsentText_Version);
            consentText.setAttributeNode(ctVer);

            Element deviceInfo = document.createElement("deviceInfo");
            rootElement.appendChild(deviceInfo);

            Attr rdsID = document.createAttribute("rdsId");
            rdsID.setValue(rdsId);
            deviceInfo.setAttributeNode(rdsID);

            Attr rdsVER = document.createAttribute("rdsVer");
            rdsVER.setValue(rdsVer);
            deviceInfo.setAttributeNode(rdsVER);

            Attr dpID = document.createAttribute("dpId");
            dpID.setValue(dpId);
            deviceInfo.setAttributeNode(dpID);

            Attr dc_attr = document.createAttribute("dc");
            dc_attr.setValue(dc);
            deviceInfo.setAttributeNode(dc_attr);

            Attr mi_attr = document.createAttribute("mi");
            mi_attr.setValue(mi);
            deviceInfo.setAttributeNode(mi_attr);

            Attr mc_attr = document.createAttribute("mc");
            mc_attr.setValue(mc);
            deviceInfo.setAttributeNode(mc_attr);

            // This base64 tail matches the authenticate builder's, so renaming any of these
            // elements means editing all three builders that share it to keep the requests
            // consistent.
            Element skeyBase64 = document.createElement("sKeyBase64");
            skeyBase64.setTextContent(sKeyBase64);
            rootElement.appendChild(skeyBase64);

            Element dataBase64_child = document.createElement("dataBase64");
            dataBase64_child.setTextContent(dataBase64);
            rootElement.appendChild(dataBase64_child);

            Element hmacBase64_child = document.createElement("hmacBase64");
            hmacBase64_child.setTextContent(hmacBase64);
            rootElement.appendChild(hmacBase64_child);

            return Helper.convertDocumentToString(document);

        } catch (Exception pce) {
            return "Something went wrong.. Please try again later";
        }

    }


    // Builds the Authenticate and Sign request XML
    public static String generateAuthNSignReqXML(String strTS, String strTXN, String strClientAppCode, String strClientAccessToken, 
    		String strAccessToken, String strPartnerID, String strUID, String strUIDType, String strPIDType, 
    		String strOTPTxnID, String strConsentText, String strLanguage, String strConsentText_Version, 
    		String sKeyBase64, String dataBase64, String hmacBase64, String rdsId, String rdsVer, String dpId, 
    		String dc, String mi, String mc, String strTransactionId, String strResponseCode, String strDSCAppId, String strSigFileName) { 
        // Produces an authenticateAadhaarSigningReq root with every attribute of the authenticate
        // request plus transactionId, responseCode, dscApplicationID and sigFileName, then the
        // same consentText, deviceInfo and base64 children in the same order. No check is made
        // that the extra identifiers are filled in; whatever string is passed is copied into the
        // attribute.
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();
            // add elements to Document

            //root element
            Element rootElement = document.createElement("authenticateAadhaarSigningReq");

            //Set the root element to document
            document.appendChild(rootElement);

            Attr ver = document.createAttribute("ver");
            ver.setValue("1.0");
            rootElement.setAttributeNode(ver);

            Attr ts = document.createAttribute("ts");
            ts.setValue(strTS);
            rootElement.setAttributeNode(ts);

            Attr txn = document.createAttribute("txn");
            txn.setValue(strTXN);
            rootElement.setAttributeNode(txn);

            Attr clientAppCode = document.createAttribute("clientAppCode");
            clientAppCode.setValue(strClientAppCode);
            rootElement.setAttributeNode(clientAppCode);

            Attr clientAccessToken = document.createAttribute("clientAccessToken");
            clientAccessToken.setValue(strClientAccessToken);
            rootElement.setAttributeNode(clientAccessToken);

            Attr accessToken = document.createAttribute("accessToken");
            accessToken.setValue(strAccessToken);
            rootElement.setAttributeNode(accessToken);

            Attr partnerId = document.createAttribute("partnerID");
            partnerId.setValue(strPartnerID);
            rootElement.setAttributeNode(partnerId);

            Attr uid = document.createAttribute("uid");
            uid.setValue(strUID);
            rootElement.setAttributeNode(uid);

            Attr uidType = document.createAttribute("uidType");
            uidType.setValue(strUIDType);
            rootElement.setAttributeNode(uidType);

            Attr pidType = document.createAttribute("pidType");
            pidType.setValue(strPIDType);
            rootElement.setAttributeNode(pidType);

            Attr otpTxnID = document.createAttribute("otpTxnId");
            otpTxnID.setValue(strOTPTxnID);
            rootElement.setAttributeNode(otpTxnID);

            // These four root attributes are the only difference from
            // generateAuthenticateAadhaarOnlineReqXML; otpTxnId and transactionId are distinct
            // attributes fed from different arguments.
            Attr transactionId = document.createAttribute("transactionId");
            transactionId.setValue(strTransactionId);
            rootElement.setAttributeNode(transactionId);

            Attr responseCode = document.createAttribute("responseCode");
            responseCode.setValue(strResponseCode);
            rootElement.setAttributeNode(responseCode);

            Attr dscApplicationID = document.createAttribute("dscApplicationID");
            dscApplicationID.setValue(strDSCAppId);
            rootElement.setAttributeNode(dscApplicationID);

            Attr sigFileName = document.createAttribute("sigFileName");
            sigFileName.setValue(strSigFileName);
            rootElement.setAttributeNode(sigFileName);

            // From here on, the body is built exactly as in the authenticate builder, so both
            // requests stay structurally alike below the root attributes.
            Element consentText = document.createElement("consentText");
            consentText.setTextContent(strConsentText);
            rootElement.appendChild(consentText);

            Attr language = document.createAttribute("language");
            language.setValue(strLanguage);
            consentText.setAttributeNode(language);

            Attr ctVer = document.createAttribute("ver");
            ctVer.setValue(strConsentText_Version);
            consentText.setAttributeNode(ctVer);

            Element deviceInfo = document.createElement("deviceInfo");
            rootElement.appendChild(deviceInfo);

            Attr rdsID = document.createAttribute("rdsId");
            rdsID.setValue(rdsId);
            deviceInfo.setAttributeNode(rdsID);

            Attr rdsVER = document.createAttribute("rdsVer");
            rdsVER.setValue(rdsVer);
            deviceInfo.setAttributeNode(rdsVER);

            Attr dpID = document.createAttribute("dpId");
            dpID.setValue(dpId);
            deviceInfo.setAttributeNode(dpID);

            Attr dc_attr = document.createAttribute("dc");
            dc_attr.setValue(dc);
            deviceInfo.setAttributeNode(dc_attr);

            Attr mi_attr = document.createAttribute("mi");
            mi_attr.setValue(mi);
            deviceInfo.setAttributeNode(mi_attr);

            Attr mc_attr = document.createAttribute("mc");
            mc_attr.setValue(mc);
            deviceInfo.setAttributeNode(mc_attr);

            Element skeyBase64 = document.createElement("sKeyBase64");
            skeyBase64.setTextContent(sKeyBase64);
            rootElement.appendChild(skeyBase64);

            Element dataBase64_child = document.createElement("dataBase64");
            dataBase64_child.setTextContent(dataBase64);
            rootElement.appendChild(dataBase64_child);

            Element hmacBase64_child = document.createElement("hmacBase64");
            hmacBase64_child.setTextContent(hmacBase64);
            rootElement.appendChild(hmacBase64_child);

            return Helper.convertDocumentToString(document);

        } catch (Exception pce) {
            // Same fixed message as the other request builders on any exception.
            return "Something went wrong.. Please try again later";
        }

    }


    /**
     * Builds a PidOptions document with a fixed Opts configuration in which only wadh comes from
     * the caller, plus an empty Demo element and a CustOpts element holding one Param whose name
     * and value are empty strings. Because every other value is a literal, changing capture
     * settings means editing this method, not passing arguments.
     */
    public static String generatePIDForFPAuthReqXML(String wadh)
    {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();

            // add elements to Document
            //root element
            Element rootElement = document.createElement("PidOptions");

            //Set the root element to document
            document.appendChild(rootElement);

            // The root ver is fixed, as in the other builders, and is the only attribute on
            // PidOptions itself.
            Attr ver = document.createAttribute("ver");
            ver.setValue("1.0");
            rootElement.setAttributeNode(ver);

            // Child tags: Opts, Demo and CustOpts

            Element Opts = document.createElement("Opts");
            rootElement.appendChild(Opts);

            // Attributes of Opts Tag
            Attr env = document.createAttribute("env");
            // Every Opts value except wadh is a fixed literal, so each call yields identical
            // options apart from that one attribute.
            env.setValue("PP");
            Opts.setAttributeNode(env);

            Attr fcount = document.createAttribute("fCount");
            fcount.setValue("1"); // String value
            Opts.setAttributeNode(fcount);

            Attr ftype = document.createAttribute("fType");
            ftype.setValue("2"); // String Value
            Opts.setAttributeNode(ftype);

            Attr iCount = document.createAttribute("iCount");
            iCount.setValue("0"); // String value
            Opts.setAttributeNode(iCount);

            Attr pCount = document.createAttribute("pCount");
            pCount.setValue("0"); // String Value
            Opts.setAttributeNode(pCount);

            Attr format = document.createAttribute("format");
            format.setValue("0"); // String Value
            Opts.setAttributeNode(format);

            Attr pidver = document.createAttribute("pidVer");
            pidver.setValue("2.0");
            Opts.setAttributeNode(pidver);

            Attr timeout = document.createAttribute("timeout");
            timeout.setValue("40000");
            Opts.setAttributeNode(timeout);

            // otp is set to the empty string, so the attribute still appears in the output with no
            // value.
            Attr otp = document.createAttribute("otp");
            otp.setValue("");
            Opts.setAttributeNode(otp);

            // wadh is the single caller-supplied value in the whole document and is copied
            // unchanged into Opts.
            Attr strWadh = document.createAttribute("wadh");
            strWadh.setValue(wadh);
            Opts.setAttributeNode(strWadh);

            Attr posh = document.createAttribute("posh");
            posh.setValue("UNKNOWN");
            Opts.setAttributeNode(posh);

            // Demo gets no attributes or children and so serializes as an empty element, yet it
            // still sits between Opts and CustOpts in the child order.
            Element Demo = document.createElement("Demo");
            rootElement.appendChild(Demo);

            Element CustOpts = document.createElement("CustOpts");
            rootElement.appendChild(CustOpts);

            // Param is the only element nested below CustOpts; both of its attributes are empty
            // strings, so it is present with a blank name and value.
            Element Param = document.createElement("Param");
            CustOpts.appendChild(Param);

            // Attributes of Param Tag
            Attr Paramname = document.createAttribute("name");
            Paramname.setValue(""); // String Value
            Param.setAttributeNode(Paramname);

            Attr ParamValue = document.createAttribute("value");
            ParamValue.setValue(""); // String Value
            Param.setAttributeNode(ParamValue);

            return Helper.convertDocumentToString(document);

        } catch (Exception pce) {
            // The failure text here differs from the message the other four builders return.
            return "Error Occured";
        }
    }

}
