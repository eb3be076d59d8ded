package com.meiqia.core;

/**
 * Stand-in for Meiqia's MQManager (com.meiqia.core). No chat service is reached from this build.
 */
public final class MQManager {
    private MQManager() {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
