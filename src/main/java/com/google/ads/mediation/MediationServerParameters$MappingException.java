/*
 * A checked exception that carries no message or cause.
 */
package com.google.ads.mediation;

public final class MediationServerParameters$MappingException extends Exception {
  public MediationServerParameters$MappingException() {
  }
}
