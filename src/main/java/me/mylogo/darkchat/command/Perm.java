/*
 * Class annotation kept at runtime so it can be read by reflection. It carries a required string
 * value.
 */
package me.mylogo.darkchat.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Perm {

	String value();
}
