package mb.tianxundai.com.toptoken.android.mvp.dto;

import java.io.Serializable;

import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;

public class EnterpriseAuthDto implements Serializable {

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardNoUrlA() {
        return idCardNoUrlA;
    }

    public void setIdCardNoUrlA(String idCardNoUrlA) {
        this.idCardNoUrlA = idCardNoUrlA;
    }

    public String getIdCardNoUrlB() {
        return idCardNoUrlB;
    }

    public void setIdCardNoUrlB(String idCardNoUrlB) {
        this.idCardNoUrlB = idCardNoUrlB;
    }

    public String getIdCardNoUrlC() {
        return idCardNoUrlC;
    }

    public void setIdCardNoUrlC(String idCardNoUrlC) {
        this.idCardNoUrlC = idCardNoUrlC;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPassportUrl() {
        return passportUrl;
    }

    public void setPassportUrl(String passportUrl) {
        this.passportUrl = passportUrl;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    /** Pre-fills the form from a company already submitted. */
    public void inflateByEnterprise(Enterprise enterprise) {
        address = enterprise.getAddress();
        businessLicenseUrl = enterprise.getBusinessLicenseUrl();
        companyName = enterprise.getCompanyName();
        idCardNo = enterprise.getIdCardNo();
        idCardNoUrlA = enterprise.getIdCardNoUrlA();
        idCardNoUrlB = enterprise.getIdCardNoUrlB();
        idCardNoUrlC = enterprise.getIdCardNoUrlC();
        legalPerson = enterprise.getLegalPerson();
        nation = enterprise.getNation();
        passportUrl = enterprise.getPassportUrl();
        region = enterprise.getRegion();
        taxNo = enterprise.getTaxNo();
    }
}
