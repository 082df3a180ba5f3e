/*
 * Class annotation kept at runtime. It names which kind of command sender a class accepts and
 * defaults to ANY.
 */
package me.mylogo.darkchat.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Sender {

	SenderType sender() default SenderType.ANY;
}
