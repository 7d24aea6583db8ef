/*
 * One saved address with id, consignee, mobile, street text, plain and _name forms of province,
 * city and district, a zipcode and a default flag, all read-only text.
 */
package com.shopping.mall.lvkang.model.data;

public class GetAddressesData {
    private String address_id;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * province, city and district sit beside province_name, city_name and district_name, so a
     * caller picks the plain field or the _name field for each use; nothing here links the two.
     */
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String zipcode;
    /**
     * is_default is text, not boolean, so checks must compare strings.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getIs_default() {
        return is_default;
    }
}
