/**
 * Registers IntAsMultipliedDoubleType under that name, so entities in this package can refer to it
 * by name.
 */
@TypeDefs(@TypeDef(name = "IntAsMultipliedDoubleType", typeClass = IntAsMultipliedDoubleType.class))
package uk.co.zaltenex.valid8.domain;

import org.hibernate.annotations.TypeDef;
import org.hibernate.annotations.TypeDefs;

import uk.co.zaltenex.valid8.hibernate.IntAsMultipliedDoubleType;
