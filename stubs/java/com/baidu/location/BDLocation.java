// Stand-in for Baidu location's BDLocation (com.baidu.location), which no registry serves: one
// reported location with its address parts (null when the address was not asked for).
package com.baidu.location;

public class BDLocation {

    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String street;

    BDLocation(String country, String province, String city, String district, String street) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public String getCountry() {
        return country;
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

    public String getStreet() {
        return street;
    }
}
