// Stand-in for Baidu's location result BDLocation: the app only declares a field of this type and never fills it.
package com.baidu.location;

/**
 * Empty, unlike Baidu's class, which has position getters.
 */
public class BDLocation {
}
