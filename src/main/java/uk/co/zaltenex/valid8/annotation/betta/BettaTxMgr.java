package uk.co.zaltenex.valid8.annotation.betta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.transaction.annotation.Transactional;

/**
 * This annotation can be applied to a method to ensure it is executed
 * within a transaction managed by the Betta transaction manager. It can
 * also be applied to a class, in which case all methods within that
 * class are wrapped in a transaction.
 * <p>
 * This annotation is shorthand for the following
 * {@code}
 * 
 * <code>@Transactional</code>("v8_betta_transactionManager")
 * 
 * {@code}
 *
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Transactional("v8_betta_transactionManager")
public @interface BettaTxMgr
{
}
