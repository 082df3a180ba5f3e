/*
 * Field annotation kept at runtime so it can be read by reflection. It carries an optional string
 * value that is empty by default.
 */
package me.mylogo.darkchat.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Inject {

	String value() default "";
}
