package com.telvirel.update;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import lombok.Getter;

/**
 * The description that every upgrade package carries at its root (UPGRADE_CONFIG_FILE, a
 * properties file in UTF-8): the version it brings and the folder, below the installation folder,
 * its files go to.
 */
@Getter
public class UpgradeConfig {

    public static final String UPGRADE_CONFIG_FILE = "upgrade.properties";

    /**
     * Version the package brings (key "version").
     */
    private String version;

    /**
     * Folder below the installation folder the files go to (key "target"); empty for the
     * installation folder itself.
     */
    private String target;

    public static UpgradeConfig load(InputStream in) throws IOException {
        Properties properties = new Properties();
        properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        UpgradeConfig config = new UpgradeConfig();
        config.version = properties.getProperty("version", "").trim();
        config.target = properties.getProperty("target", "").trim();
        return config;
    }
}
