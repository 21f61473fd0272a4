package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;

/**
 * Body of the loyalty-club registration, with the signed-in user's token (read when built) so the
 * card goes to that account. affiliateCode stays null, and so is left out of the JSON, unless
 * set. birthDate is "yyyy-MM-dd".
 */
public class EnterToLoyaltyClub extends AuthToken {

    public EnterToLoyaltyClub() {
        setAuthToken();
    }

    private String name;
    private String surname;
    private String phone;
    private String street;
    private String city;
    private String zip;
    private boolean loyaltyAgreement;
    private Long affiliateCode;
    private Integer affiliateWarehouseId;
    private String birthDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public boolean isLoyaltyAgreement() {
        return loyaltyAgreement;
    }

    public void setLoyaltyAgreement(boolean loyaltyAgreement) {
        this.loyaltyAgreement = loyaltyAgreement;
    }

    public void setAffiliateCode(long affiliateCode) {
        this.affiliateCode = affiliateCode;
    }

    /**
     * -1 when no affiliate store was chosen.
     */
    public Integer getAffiliateWarehouseId() {
        return affiliateWarehouseId;
    }

    public void setAffiliateWarehouseId(Integer affiliateWarehouseId) {
        this.affiliateWarehouseId = affiliateWarehouseId;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
