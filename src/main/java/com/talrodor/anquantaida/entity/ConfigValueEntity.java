/*
 * Wraps a single configuration value string as a public field.
 */
package com.talrodor.anquantaida.entity;

public class ConfigValueEntity {
    public String configValue;
}
