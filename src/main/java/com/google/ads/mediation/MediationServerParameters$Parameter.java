/*
 * A marker annotation allowed only on fields and kept at runtime, so reflection can find the
 * annotated fields.
 */
package com.google.ads.mediation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( {ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MediationServerParameters$Parameter {
}
