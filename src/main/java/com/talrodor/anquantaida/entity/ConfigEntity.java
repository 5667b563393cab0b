package com.talrodor.anquantaida.entity;

/**
 * Live broadcast configuration (live/config.do). Same one-value shape as ConfigValueEntity.
 */
public class ConfigEntity extends ConfigValueEntity {
}
