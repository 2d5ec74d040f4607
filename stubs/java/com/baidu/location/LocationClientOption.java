// Stand-in for Baidu location's LocationClientOption (com.baidu.location), which no registry
// serves: whether a location comes with its address.
package com.baidu.location;

public class LocationClientOption {

    boolean isNeedAddress;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
