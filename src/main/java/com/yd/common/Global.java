package com.yd.common;

public class Global {
    /** The API base URL, set by the system property bdy.host; by default the server on this machine. */
    public static String HOST = System.getProperty("bdy.host", "http://127.0.0.1:8080/");
    /** Base of avatar and image paths. */
    public static String HeaderHOST = HOST;
}
