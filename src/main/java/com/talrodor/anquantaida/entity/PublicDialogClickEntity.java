/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.talrodor.anquantaida.entity;

public class PublicDialogClickEntity {
}
