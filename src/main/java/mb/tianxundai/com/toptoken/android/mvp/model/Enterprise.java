/*
 * Holds a company's registration record as read-only values: approval date and status, a reject
 * reason, company details and the URLs of uploaded document images. No setter or constructor
 * writes these fields, so they are filled from outside this class, and a missing int
 * approvalStatus stays 0. The one piece of logic is a static check on a nation string that needs
 * no instance.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class Enterprise implements Serializable {

    private String approvalDate;
    private int approvalStatus;
    private String rejectReason;
    private String address;
    private String businessLicenseUrl;
    private String companyName;
    private String idCardNo;
    private String idCardNoUrlA;
    private String idCardNoUrlB;
    private String idCardNoUrlC;
    private String legalPerson;
    private String nation;
    private String passportUrl;
    private String region;
    private String taxNo;

    public String getApprovalDate() {
        return approvalDate;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardNoUrlA() {
        return idCardNoUrlA;
    }

    public String getIdCardNoUrlB() {
        return idCardNoUrlB;
    }

    public String getIdCardNoUrlC() {
        return idCardNoUrlC;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getNation() {
        return nation;
    }

    public String getPassportUrl() {
        return passportUrl;
    }

    public String getRegion() {
        return region;
    }

    public String getTaxNo() {
        return taxNo;
    }

    /** The country picker hands over its name, so a domestic (Chinese) company has "China". */
    public static boolean isDomesticEnterprise(String nation) {
        // Putting the constants first makes a null nation return false. The English name matches
        // in any case ("CHINA" and "china" both pass), but the Chinese name matches only exactly.
        return "China".equalsIgnoreCase(nation) || "中国".equals(nation);
    }
}
