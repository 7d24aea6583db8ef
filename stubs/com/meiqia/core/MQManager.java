// Stand-in for the Meiqia customer-service SDK's MQManager: no chat service here, so the debug switch changes nothing.
package com.meiqia.core;

public class MQManager {

    public static void setDebugMode(boolean debugMode) {
    }
}
