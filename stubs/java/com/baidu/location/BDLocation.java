// Stand-in for Baidu location's BDLocation (com.baidu.location), which no registry serves: one
// reported location with its city (null when the address was not asked for).
package com.baidu.location;

public class BDLocation {

    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
