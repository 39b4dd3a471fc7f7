/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant for code to reference.
 */
package com.telvavia.spellingbee;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.telvavia.spellingbee.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}
