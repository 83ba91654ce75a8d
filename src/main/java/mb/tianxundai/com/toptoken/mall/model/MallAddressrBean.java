/*
 * Serializable record of one address entry: a name, phone, district and address, plus an id and a
 * token, all kept as strings.
 */
package mb.tianxundai.com.toptoken.mall.model;

import java.io.Serializable;

public class MallAddressrBean implements Serializable {

    private String address;
    private String district;
    private String id;
    private String name;
    private String phone;
    private String token;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * id has no setter here, so it is set only when fields are filled directly, as Java
     * deserialisation does.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * token can be written but never read back through any method shown.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
