package com.ellavik.neiquan.huawuyuan.util.encryptutils;

/**
 * Settings of the encrypted order data the app and the backend exchange.
 */
public class Constants {
    /** The system property that names the DES key of the order data. */
    public static final String TRANSFER_KEY_SETTING = "huawuyuan.transferKey";
    /** The development key, the same one the stand-in backend uses when the setting is absent. */
    public static final String DEFAULT_TRANSFER_KEY = "devkey01";

    /** The DES key of the order data (its first 8 bytes are used), read once from the setting. */
    public static final String TRANSFER_KEY = System.getProperty(TRANSFER_KEY_SETTING, DEFAULT_TRANSFER_KEY);
}
