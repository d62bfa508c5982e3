package uk.co.zaltenex.valid8;

/**
 * Made as the v8_versionParser bean by CommonCnfg; no caller uses any member of it.
 */
public class VersionParser {
}
